package com.privelix.iap;

import android.content.Context;

import com.unicom.dcLoader.Utils;

public class PayResultListenerTemp implements Utils.UnipayPayResultListener
{
	public static Context ctx;
	public PayResultListenerTemp(Context paramContext){
		ctx = paramContext;
	}
	@Override
	public void PayResult(String paramString1, int paramInt1, int paramInt2,
			String paramString2)
	{
		System.out.println("PayResultListenerTemp.PayResult()");
		System.out.println("flag="+paramInt1+";code="+paramString1+";error="+paramString2+";flag2="+paramInt2);
	 switch(paramInt1){
		 case 1:
			 TransactionObj obj = new TransactionObj();
			 obj.payType=IAPHandler.payType;
			 obj.isSMS=IAPHandler.isSMS;
			 if(paramString2.indexOf("未知支付结果")!=-1){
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
