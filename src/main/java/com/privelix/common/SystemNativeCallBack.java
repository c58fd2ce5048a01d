/*
 * Declares static native methods that pass lifecycle events, loading end, app id, wall score, SIM
 * operator code and SMS capability to native code.
 */
package com.privelix.common;

public class SystemNativeCallBack {
	public static native void nativeEndLoading();
	public static native void nativeOnStart();
	public static native void nativeOnStop();
	public static native void nativeSetAppId(int nAppid);
	
	public static native void nativeSetWallScore(int nPoints);
	
	public static native void nativeSetSimOperator(int iSimOperCode);
	
	//0:不能    1:能
	public static native void nativeSetIsCanSendSMS(int iFalg);
}
