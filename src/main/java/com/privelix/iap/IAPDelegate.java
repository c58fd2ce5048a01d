/*
 * Lazily built singleton that receives purchase outcomes as an IIAPDelegate and forwards each one
 * to a native method of the game. Only a completed transaction passes data, its pay type and SMS
 * flag; failure and cancel pass nothing.
 */
package com.privelix.iap;

/**
 * 把支付结果交给游戏的native层
 */
public class IAPDelegate implements IIAPDelegate
{
	private static IAPDelegate delegate = null;

	/**
	 * The first call creates the instance, and later calls return the same one; nothing here
	 * locks, so concurrent first calls could each build one.
	 */
	public static IIAPDelegate rtnAPDelegateObj()
	{
		if (delegate == null)
		{
			delegate = new IAPDelegate();
		}
		return delegate;
	}

	@Override
	public void OnCompleteTransaction(TransactionObj transactionObj)
	{
		// Reads fields directly, so a null transactionObj throws NullPointerException here, unlike
		// the failure and cancel paths, which ignore their argument.
		nativeOnCompleteTransaction(transactionObj.payType, transactionObj.isSMS);
	}

	@Override
	public void OnProductPurchaseFailed(TransactionObj transactionObj)
	{
		nativeOnProductPurchaseFailed();
	}

	@Override
	public void OnProductPurchaseCancel(TransactionObj transactionObj)
	{
		nativeOnProductPurchaseCancel();
	}

	/**
	 * 	购买成功回调
	 * @param payType		支付方式
	 * @param isSMS			是否短信计费
	 */
	public native void nativeOnCompleteTransaction( int payType, boolean isSMS );

	/**
	 * 	购买失败回调
	 */
	public native void nativeOnProductPurchaseFailed();

	/**
	 * 	购买取消回调
	 */
	public native void nativeOnProductPurchaseCancel();
}
