package com.privelix.ad;

public class NativeCallBack {
	/**
	 * 	初始化回调
	 * @param adType		广告类型
	 * @param initState		广告状态：true 或	false
	 */
	public native void initCallBack( int adType, boolean initState );

	/**
	 * 	关闭回调
	 * @param adType	广告类型
	 */
	public native void onClose( int adType );

	/**
	 * 
	 * @param adType			广告类型
	 * @param actionState		状态：true 或	false
	 * @param score				当前积分点
	 */
	public native void onGetScore( int adType, boolean actionState, int score );
	
	/**
	 * 
	 * @param adType			广告类型
	 * @param actionState		状态：true 或	false
	 */
	public native void onReduceScore( int adType, boolean actionState );
	
	/**
	 * 
	 * @param adType			广告类型
	 */
	public native void onClick( int adType );

}
