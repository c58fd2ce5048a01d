/*
 * Adapts an ad network whose view is added full-screen to the Activity at init, using params[0] as
 * its id for both the view and the score calls. The class is its own ad-view and score listener,
 * turning those events into the inherited callbacks; dismissing the screen releases the view, and
 * the next show rebuilds it from the saved type and params.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;
import android.widget.LinearLayout;

import c.i.s.au;
import c.i.s.aul;
import c.i.s.iv;
import c.i.s.ll;

public class AdLM extends AdBaseInterface implements ll, aul
{
	private iv imViewCoin = null;
	private int m_adType = E_AdType_Interstitial;
	private String[] m_params = null;
	
	public AdLM(Context ct, Activity ac) 
	{
		super(ct, ac);
	}
	
	public void init(int adType, String[] params)  {
		// Requires exactly two parameters; otherwise nothing is stored or created.
		if( params.length != 2)
		{
			return;
		}
		
		m_adType = adType;
		m_params = params;
		
		imViewCoin = new iv(ct,m_params[0]);
		imViewCoin.setAdListener(this);
		
        LinearLayout.LayoutParams params2  =  new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,   
        		LinearLayout.LayoutParams.FILL_PARENT);   
		ac.addContentView(imViewCoin, params2);
    }

	public void show() {			
		if( imViewCoin != null ) 
			imViewCoin.display();
		else
		{
			// Rebuilds the view after a release, then calls show again to display it.
			init(m_adType, m_params);
			show();
		}
	}

	//查询此id所拥有的积分
	public void queryScore() {
		au.getScore( m_params[0], ct, this, null);
	}

	//扣除此id所拥有的积分
	public void reduceScore(int score) {
		au.reducScore(m_params[0], ct, this, score, null);
	}	
	
	//查询、扣除积分成功的回调
	public void onReceiveScore(int type, int score) {
		switch( type )
		{
		case 1://查询积分成功
			invokeOnGetScore(true,score);
			break;
		case 2://扣除积分成功
			invokeOnReduceScore(true);
			break;
			
		default:
			break;
		}
	}

	public void onReceiveScoreFailed(int type, int score) {
		switch( type )
		{
		case 1://查询积分失败
			invokeOnGetScore(false,0);
			break;
		case 2://扣除积分失败
			invokeOnReduceScore(false);
			break;
			
		default:
			break;
		}
	}	
	
	
	
	public void onAdReceived(iv adView) {
		invokeInitCallBack(true);
	}

	public void onDismissScreen(iv adView) {
		invokeOnClose();
		release();
	}

	public void onFailedToReceiveAd(iv adView, int errorCode) {
		invokeInitCallBack(false);
	}

	/**
	 * Leaving the application is what gets reported as a click.
	 */
	public void onLeaveApplication(iv adView) 
	{
		invokeOnClick();
	}

	public void onPresentScreen(iv adView) {
	}

	public void release() {
		if( imViewCoin != null )
		{
			imViewCoin.destroy();
			imViewCoin = null;
		}
	}

	public void reload() {
	}
}
