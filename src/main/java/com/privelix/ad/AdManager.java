/*
 * Static entry point for ad operations. CreateAdInstance picks a wrapper by class name using the
 * context and activity stored through setContext and setActivity, and every other operation except
 * setPointer wraps its arguments in an action and hands it to the shared IAPHandler through
 * ASynDoAdAction instead of calling the ad object directly.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;

import com.privelix.ad.AdActions.InitAction;
import com.privelix.ad.AdActions.QueryScoreAction;
import com.privelix.ad.AdActions.ReduceScoreAction;
import com.privelix.ad.AdActions.ReleaseAction;
import com.privelix.ad.AdActions.ReloadAction;
import com.privelix.ad.AdActions.ShowAction;
import com.privelix.iap.IAPHandler;

public class AdManager
{
	public static final String ADCLASS_YOUMI = "AdYouMi";
	public static final String ADCLASS_LIMEI = "AdLiMei";
	public static final String ADCLASS_DUOMENG = "AdDomob";
	public static final String ADCLASS_TENCENT = "AdTencent";
	
	private static Context ct = null;
	private static Activity ac = null;
	
	/**
	 * Names must match exactly; an unknown name returns null. setContext and setActivity must come
	 * first, since the wrapper captures whatever ct and ac hold at creation.
	 */
	public static AdBaseInterface CreateAdInstance(String className)
	{
		AdBaseInterface pAd = null;
		if(className.compareTo(ADCLASS_YOUMI) == 0)
		{
			pAd = new AdYM(ct,ac);
		}
		else if(className.compareTo(ADCLASS_LIMEI) == 0)
		{
			pAd = new AdLM(ct,ac);
		}
		else if(className.compareTo(ADCLASS_DUOMENG) == 0)
		{
			pAd = new AdDM(ct,ac);
		}
		else if(className.compareTo(ADCLASS_TENCENT) == 0)
		{
			pAd = new AdTC(ct,ac);
		}
		
		return pAd;
	}
	
	public static void setContext(Context theContext)
	{
		AdManager.ct = theContext;
	}	
	
	public static void setActivity(Activity theActivity)
	{
		AdManager.ac = theActivity;
	}	

	public static Context getContext()
	{
		return ct;
	}
	
	public static Activity getActivity()
	{
		return ac;
	}	
	
	public static void init(AdBaseInterface obj, int adType, String[] params) 
	{
		InitAction actionMessage = new InitAction(obj,adType,params);
		IAPHandler.getShareHandle().ASynDoAdAction(actionMessage);
	}	

	public static void show(AdBaseInterface obj) 
	{
		ShowAction actionMessage = new ShowAction(obj);
		IAPHandler.getShareHandle().ASynDoAdAction(actionMessage);
	}
	public static void queryScore(AdBaseInterface obj) 
	{
		QueryScoreAction actionMessage = new QueryScoreAction(obj);
		IAPHandler.getShareHandle().ASynDoAdAction(actionMessage);
	}	
	public static void reduceScore(AdBaseInterface obj,int score) 
	{
		ReduceScoreAction actionMessage = new ReduceScoreAction(obj, score);
		IAPHandler.getShareHandle().ASynDoAdAction(actionMessage);
	}
	public static void reload(AdBaseInterface obj)
	{
		ReloadAction actionMessage = new ReloadAction(obj);
		IAPHandler.getShareHandle().ASynDoAdAction(actionMessage);
	}
	public static void release(AdBaseInterface obj)
	{
		ReleaseAction actionMessage = new ReleaseAction(obj);
		IAPHandler.getShareHandle().ASynDoAdAction(actionMessage);
	}
	
	/**
	 * Runs immediately rather than through the handler, so callbacks fired after this call carry
	 * the new pointer.
	 */
	public static void setPointer(AdBaseInterface obj, int pointer) 
	{
		obj.setPointer(pointer);
	}
	
}
