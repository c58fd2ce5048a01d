/*
 * Receives the SMS billing SDK's init and billing results. Init results are forwarded as an
 * INIT_FINISH message to the IAPHandler given at construction, while billing results go to the
 * static passport delegate and, when isPostPayResult is set, are posted to a payment server with
 * the order serial stored via setCooOrderSerial.
 */
package com.privelix.MobileMM.iap;

import android.content.Context;
import android.os.Message;
import android.util.Log;

import com.privelix.delegate.IPassportDelegate;

import java.io.IOException;
import java.util.HashMap;

import mm.sms.purchasesdk.OnSMSPurchaseListener;
import mm.sms.purchasesdk.SMSPurchase;

import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.methods.PostMethod;

/**
 * 短代回调接口(支付结果)
 */
public class IAPListener implements
        OnSMSPurchaseListener
{
    private IAPHandler iapHandler;
    private final String TAG = "IAPListener";   
    private BuyMoneySelectActivity context;
    
	/**
	 * Static, so a delegate set through any listener instance is seen by all of them and by
	 * IAPHandlerMobileMM.order.
	 */
	public static IPassportDelegate ippDelegate;
	private String cooOrderSerial; 
	/**
	 * Off by default; only when true does a successful billing send the order serial, trade id and
	 * paycode to the server.
	 */
	public static boolean isPostPayResult= false;  
    
    public IAPListener(Context context, IAPHandler iapHandler)
    {
        this.iapHandler = iapHandler;
    }
    
	/** 设置Passport代理监听器 */
	public void setPassportDelegate(IPassportDelegate del)
	{
		ippDelegate = del;
	}    
    
    //初始化计费
	public void onInitFinish(int code) 				
	{
        Log.d(TAG, "Init finish, status code = " + code);
        System.out.println("=================================  onInitFinish");
        // 返回码用以判定初始化操作执行状态
        String result = "初始化结果：" + SMSPurchase.getReason(code);
        // The reason text travels as the message object, so whoever handles INIT_FINISH gets a
        // readable status instead of the raw code.
        Message text = iapHandler.obtainMessage(IAPHandler.INIT_FINISH);
        text.obj = result;
        text.sendToTarget();
    }

	//消费扣费
    public void onBillingFinish(int code, HashMap orderInfo)		
    {
        Log.d(TAG, "billing finish, status code = " + code);
        String result = "订购结果：订购成功";
        // 返回码用以判定订购操作的执行状态
        if (code == 1001 || code == 1214) {
        	 // Only codes 1001 and 1214 count as success; the delegate is told before the order
        	 // info is read, so it is notified even when orderInfo is null.
        	 if (ippDelegate != null) 
	        {
					        	
	            ippDelegate.onCompleteTransaction(null);
	        }
        	
            // 可以从订购结果中取得部分订单信息
            if (orderInfo != null) {
                String paycode = (String) orderInfo.get("Paycode");
                // Blank or missing fields are left out of the summary, so result only gains the
                // parts the SDK actually returned.
                if ( paycode != null && paycode.trim().length() != 0) {
                    result = result + ",Paycode:" + paycode;
                }
                String tradeID = (String) orderInfo.get("TradeID");
                if (tradeID != null && tradeID.trim().length() != 0) {
                    result = result + ",tradeid:" + tradeID;
                }
               
	           	Log.e("支付成功的","OrderSerial:"+cooOrderSerial);
	           	Log.e("支付成功的","tradeID:"+tradeID);
	           	Log.e("支付成功的","paycode:"+paycode);
            
	           	// The three values go into the URL's query string rather than a request body; a
	           	// null serial, trade id or paycode appears as the text null, and a network error
	           	// is only printed.
	           	if( isPostPayResult)	  
	           	{
		           	String url = "http://pay.example/wydpay/mMQueryServlet";
		           	
		    		StringBuffer dataValue = new StringBuffer();
		    		dataValue.append(url);
		    		dataValue.append("?"+"OrderSerial="+cooOrderSerial+"&");
		    		dataValue.append("tradeID="+tradeID+"&");
		    		dataValue.append("paycode="+paycode);
		    		
		    		HttpClient client = new HttpClient();
		    		PostMethod postMethod = new PostMethod(dataValue.toString());
		    		
		           	Log.e("支付成功的","dataValue:"+dataValue);

		    		try {
		    			client.executeMethod(postMethod);
		    		} catch (HttpException e) {
		    			e.printStackTrace();
		    		} catch (IOException e) {
		    			e.printStackTrace();
		    		} 
	            }
           }
        }
        else
        {
        	// Every other code is treated as a failure and reported to the delegate with a null
        	// argument.
        	result = "订购结果：" + SMSPurchase.getReason(code);  
        	
        	
        	System.out.println("onBillingFinish(int code, HashMap orderInfo),订购失败");
        	
        	if (ippDelegate != null) 
        	{
            	
            	ippDelegate.onProductPurchaseFailed(null);
            }
        }
        
        System.out.println(result);
    }   
    
    public String getCooOrderSerial() {
		return cooOrderSerial;
	}

	public void setCooOrderSerial(String cooOrderSerial) {
		this.cooOrderSerial = cooOrderSerial;
	}    
    
}
