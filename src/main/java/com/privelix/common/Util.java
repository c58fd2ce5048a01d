/*
 * Static helpers: device id strings returned as char arrays, URL requests posted to a main-thread
 * Handler, and purchase flags copied into IAPHandler and IAPListener. mainHandler and the id
 * strings are static fields that other code must fill before use. ASynBrowUrl and
 * ASynBrowUrlWebView throw if mainHandler is still null.
 */
package com.privelix.common;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.privelix.MobileMM.iap.IAPListener;
import com.privelix.iap.IAPHandler;

public class Util {
	
	public static Activity m_activity = null;
	public static Handler mainHandler = null;// 代表UI线程里的handler
	
	static public String m_strDeviceIDOld = new String();
	static public String m_strDeviceID = new String();
	static public String m_strMacAddr = new String();
	static public String m_strIMEIID = new String();
	
	public static char[] getUUID(){
		return m_strDeviceID.toCharArray();
	}
	
	public static char[] GetOldUDID(){
		return m_strDeviceIDOld.toCharArray();
	}
	
	public static char[] getMacAddr(){
		System.out.println("getMacAddr : " + m_strMacAddr);
		return m_strMacAddr.toCharArray();
	}

	/**
	 * 交给UI线程的handler打开浏览器
	 * @param url 浏览器地址
	 */
	public static void  ASynBrowUrl(String url){
		Log.e("","ASynBrowUrl");
		Message msg = Message.obtain();
		// Only the what code differs between the two URL helpers, so the main-thread handler must
		// branch on it to choose the action; the URL travels in msg.obj.
		msg.what = 11;
		msg.obj = url;
		mainHandler.sendMessage(msg);
	}
	
	public static void  ASynBrowUrlWebView(String url){
		Log.e("","ASynBrowUrlWebView");
		Message msg = Message.obtain();
		msg.what = 12;
		msg.obj = url;
		mainHandler.sendMessage(msg);
	}
	
	public static void setSystemFlag(int nSdkType , boolean bIsPostPayResult){
		System.out.println("setPurchaseSDK :" + nSdkType + ",isPostPayResult=" + bIsPostPayResult);
		IAPHandler.sdkType = nSdkType;
		IAPHandler.isPostPayResult = bIsPostPayResult;
		IAPListener.isPostPayResult = bIsPostPayResult;
	}
}
