/*
 * Turns a Utils pay result into calls on IAPDelegate.rtnAPDelegateObj(), tagging a success with
 * the payType and isSMS that IAPHandler left in its static fields.
 */
package com.privelix.iap;

import android.content.Context;

import com.unicom.dcLoader.Utils;

public class PayResultListenerTemp implements Utils.UnipayPayResultListener
{
	/**
	 * Overwritten by each new instance; PayResult does not read it.
	 */
	public static Context ctx;
	public PayResultListenerTemp(Context context){
		ctx = context;
	}
	@Override
	public void PayResult(String code, int flag, int flag2,
			String error)
	{
		System.out.println("PayResultListenerTemp.PayResult()");
		System.out.println("flag="+flag+";code="+code+";error="+error+";flag2="+flag2);
	 switch(flag){
		 case 1:
			 TransactionObj obj = new TransactionObj();
			 obj.payType=IAPHandler.payType;
			 obj.isSMS=IAPHandler.isSMS;
			 // A flag of 1 with this text in error counts as a failure, otherwise as a success, so
			 // error must not be null here. A flag of 2 fails, 3 cancels, and any other flag is
			 // ignored.
			 if(error.indexOf("未知支付结果")!=-1){
				 IAPDelegate.rtnAPDelegateObj().OnProductPurchaseFailed(null);
			 }else{
				 IAPDelegate.rtnAPDelegateObj().OnCompleteTransaction(obj);
			 }
			 break;
		 case 2:
			 IAPDelegate.rtnAPDelegateObj().OnProductPurchaseFailed(null);
			 break;
		 case 3:
			 IAPDelegate.rtnAPDelegateObj().OnProductPurchaseCancel(null);
			 break;
		 }
	}

}
