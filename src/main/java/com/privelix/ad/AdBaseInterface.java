/*
 * Base for ad network wrappers: subclasses implement the lifecycle and score operations and report
 * outcomes through the protected invoke methods, which pass the stored pointer to NativeCallBack
 * so each callback can be matched to its caller.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;

public abstract class AdBaseInterface
{
	protected Context ct;
	protected Activity ac;
	/**
	 * Stays 0 until setPointer is called, so callbacks fired earlier carry 0.
	 */
	protected int m_cppPointer = 0;
	protected NativeCallBack callback = new NativeCallBack();
	
	public void setPointer(int pointer)
	{
		m_cppPointer = pointer;
	}
	
	/**
	 * 广告类型
	 * E_AdType_Interstitial:插屏
	 * E_AdType_ScoreWall:积分墙
	 * **/
	public final static int E_AdType_Interstitial = 0;
	public final static int E_AdType_ScoreWall = 1;
	/**
	 * Count of ad types, one past the last valid value.
	 */
	public final static int E_AdType_Max = 2;
	

    public AdBaseInterface()
    {
    	ct = null;
    	ac = null;
    }
    
    /**
     * Subclasses use ct to build network managers and views, and ac where an Activity is needed to
     * show or attach them.
     */
    public AdBaseInterface(Context ct,Activity ac)
    {
    	this.ct = ct;
    	this.ac = ac;
    }
    
    //默认有:初始化
    public abstract void init(int adType,String[] params);
    
    //默认有:显示
    public abstract void show();
	    
	//特定广告商才有查积分和扣积分
	public abstract void queryScore();
	
	public abstract void reduceScore(int score);

	//默认有:广告释放
	public abstract void release();

	//默认有:广告刷新加载
	public abstract void reload();
	
	//调用初始化的回调
	protected void invokeInitCallBack(boolean success)
	{
		callback.initCallBack(m_cppPointer, success);
	}
	
	//调用查询分数的回调
	protected void invokeOnGetScore(boolean success,int score)
	{
		callback.onGetScore(m_cppPointer, success, score);
	}

	//调用扣除积分的回调
	protected void invokeOnReduceScore(boolean success)
	{
		callback.onReduceScore(m_cppPointer, success);
	}
	
    //调用已经点击广告的回调
	protected void invokeOnClick()
	{
		callback.onClick(m_cppPointer);
	}

    protected void invokeOnClose()
	{
		callback.onClose(m_cppPointer);
	}
    
}
