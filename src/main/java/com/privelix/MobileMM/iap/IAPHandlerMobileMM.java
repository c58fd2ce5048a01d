/*
 * Wraps an SMS billing SDK behind a lazily created singleton. getInstance reads the app key and id
 * from the shared purchase info JSON, InitPurchase hands them to SMSPurchase together with a new
 * IAPListener, and the static order method later places a charge through that same listener and
 * purchase object. Static fields hold the current and main Activity, so SetContext,
 * GoBackToMainContext and the screens started here all share one context.
 */
package com.privelix.MobileMM.iap;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.privelix.passport.impl.WYDPurchase;

import java.util.ArrayList;
import java.util.HashMap;

import mm.sms.purchasesdk.SMSPurchase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * MM短代接口处理
 *
 */
public class IAPHandlerMobileMM {
	private static IAPHandlerMobileMM instance = null;

	public static Activity activity = null;
	
	/**
	 * Only channelID has an explicit initializer; appkey and appid are filled by getInstance and
	 * stay null if the JSON lacks them.
	 */
	public static String appkey, appid, channelID = null;

	public Intent intent;

	public JSONArray jsonArray;

	// 联网更新需要使用到的 ProgressDialog
	public ProgressDialog processDia;
	// 联网更新需要使用到的url
	public String urlStr;
	// 联网更新需要使用到的jsonObj
	public JSONObject jsonObj;

	public static Activity activityMain;
	public boolean isOpenUrl = true;
	public int index;

	public ArrayList timerArrayList = new ArrayList();

	public HashMap<String, String> extInfo = new HashMap<String, String>();
	public ArrayList arrayList = new ArrayList();

    public static SMSPurchase purchase;
    public static IAPListener mListener;
    
	// iapinfo集合
	public JSONObject iapInfo = null;
	public JSONObject iapInfo2 =null;
	public long SmsReceiverTime0 = 0;
	public long SmsReceiverTime = 0;
	
	
	private IAPHandlerMobileMM() {
	}

	/**
	 * Key loading runs once, on first creation; a parse failure is only printed, so the instance
	 * is still returned with appkey and appid left null.
	 */
	public static IAPHandlerMobileMM getInstance() {

		if (instance == null) {
			instance = new IAPHandlerMobileMM();
			// 从iap信息中读取appkey和appid
			try 
			{
				JSONObject obj = new JSONObject(WYDPurchase.strIapInfo);
				if(obj.has("appkey"))
				{
					appkey = obj.getString("appkey");
				}
				
				if(obj.has("appid"))
				{
					appid = obj.getString("appid");
				}
			} 
			catch (JSONException e) 
			{
				e.printStackTrace();
			}
		}

		return instance;
	}

	/**
	 * 设置当前context
	 */
	public void SetContext(Object ct) {
		activity = (Activity) ct;
	}

	/**
	 * 切回主context
	 */
	public void GoBackToMainContext() {
		activity = activityMain;
	}

	/**
	 * 获取当前context
	 */
	public Activity GetContext() {
		return activity;
	}
	

	/**
	 * Records the given context as both current and main Activity so GoBackToMainContext can
	 * return to it later; the loading dialog and fetch only happen while iapInfo is still null.
	 */
	public void InitSDK(Object context, String url) {
		
		SetContext(context);
		activityMain = activity;
		
		Log.e("JF", "ZZZ: InitSDK 1" + url);
		this.urlStr = url;

		if (iapInfo == null) {
			// 显示联网更新ProgressDialog
			showProcessDia();
			try {
				HttpGetJSON();
			} catch (JSONException e1) {
				e1.printStackTrace();
			}
			// 取消联网更新ProgressDialog
			cancelProcessDia();
		}

	}
	
	public void HttpGetJSON() throws JSONException{
		
	}
	/**
	 * Must follow getInstance, since it passes the static appid and appkey read there; it also
	 * sets the static purchase and mListener that order depends on.
	 */
	public void InitPurchase(Context ctx,IAPHandler handler){
		
        // 初始化listener
        mListener = new IAPListener(ctx,handler);
        // 初始化purchase
        purchase = SMSPurchase.getInstance();

        // 设置appInfo
        try {
        	purchase.setAppInfo(appid, appkey);
        	System.out.println("rrrrrrrrrrrrrrrrrrrrrrrrrrrrrr  appid="+appid);
        } catch (Exception e) {
            e.printStackTrace();           
        }       
        purchase.smsInit(ctx, mListener);
	}
	
	/**
	 * 显示商品列表
	 */	
	public void ShowMoneySelectActivity() {

		Log.e("JF", "IAPHandlerMobileMM activity :" + activity +"className="+BuyMoneySelectActivity.class.getName());

		intent = new Intent(activity, BuyMoneySelectActivity.class);
		// CLEAR_TOP finishes any activities above an existing selection screen in the task rather
		// than stacking a new screen on top of them.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

		activity.startActivity(intent);		

	}	

	/**
	 * 联网更新自定义求显示ProgressDialog
	 */
	public void showProcessDia() {

		processDia = new ProgressDialog(activity);
		// 设置ProgressDialog显示文本内容
		processDia.setMessage("内容读取中...");
		processDia.setIndeterminate(true);
		processDia.setCancelable(true);

		// 显示联网文本请等待
		processDia.show();
	}

	/**
	 * 联网更新自定义求取消ProgressDialog
	 */
	public void cancelProcessDia() {

		// 取消联网请等待对话框
		processDia.cancel();
	}	
	
	   /**
	    * Uses the static listener and purchase set by InitPurchase and the order serial currently
	    * held by WYDPurchase; the serial is copied into the listener first so the billing callback
	    * can report it. Any exception, including one from calling before InitPurchase, becomes a
	    * purchase-failed notice to the passport delegate when one is set.
	    */
	   public static void order(Context ctx,String mPaycode){
			try
			{
				String cooOrderSerial = WYDPurchase.cooOrderSerial;

				Log.e("Iap","------------ cooOrderSerial:"+cooOrderSerial+",IAPHandlerMobileMM.order,mPaycode="+mPaycode+",mListener="+mListener+",ctx="+ctx);
				
				mListener.setCooOrderSerial(cooOrderSerial);
				
				purchase.smsOrder(ctx, mPaycode,
				        mListener,
				        cooOrderSerial);		
			}
			catch(Exception e)
			{
				e.printStackTrace();
				
				System.out.println("IAPHandlerMobileMM.order()");
		        if(IAPListener.ippDelegate!=null)
		        {
		        	IAPListener.ippDelegate.onProductPurchaseFailed(null);
		        }	        						

			}
	    	
	    }	
}
