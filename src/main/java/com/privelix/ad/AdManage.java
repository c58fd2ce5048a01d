/*
 * Forwards app lifecycle calls to YoumiAdHandle; setContext must run first, since init and exit do
 * nothing while the stored context is null.
 */
package com.privelix.ad;

import android.app.Activity;
import android.content.Context;

import com.privelix.ad.youmi.YoumiAdHandle;

public class AdManage {
	public static boolean ifUseYoumiAd = true;
	public static Context ct = null;

	/**
	 * Copies both references into YoumiAdHandle, whose methods check them before using the SDK.
	 */
	public static void setContext(Context theContext, Activity theActivity){
		ct = theContext;
		YoumiAdHandle.ct = ct;
		YoumiAdHandle.ac = theActivity;
	}
	
	public static void init(){
		if (ct != null)
			YoumiAdHandle.init();
	}
	
	public static void exit(){
		if (ct != null)
			YoumiAdHandle.exit();	
	}
	
	public static void pause(){
		if (ct == null){}
		
	}
	
	public static void resume(){
		if (ct == null){}
	}
}
