/*
 * Purchase module that keeps MM settings in static fields and starts the MM handler. PPHandler
 * calls initSDK with the "Purchase" section of the passport JSON.
 */
package com.privelix.passport.impl;

import android.app.Activity;

import com.privelix.MobileMM.iap.IAPHandlerMobileMM;

import org.json.JSONException;
import org.json.JSONObject;

public class WYDPurchase
{
	/** 当前订单号 */
	public static String cooOrderSerial = "";
	/** iap信息(appid与appkey) */
	public static String strIapInfo = "";

	private Activity activity;

	public WYDPurchase(Activity activity)
	{
		this.activity = activity;
	}

	/** 保存iapInfo并启动MM模块 */
	public void initSDK(JSONObject purchase) throws JSONException
	{
		// Stored before "url" is read, so if "url" is missing the JSONException comes after
		// strIapInfo has already changed, and the MM handler is never started.
		strIapInfo = purchase.getString("iapInfo");
		// The purchase test expects the handler's urlStr to hold this "url" value after start.
		IAPHandlerMobileMM.getInstance().InitSDK(activity, purchase.getString("url"));
	}
}
