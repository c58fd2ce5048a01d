/*
 * Callback contract for passport results. Each account action reports through a success method
 * that receives user info and a failure method that receives an error string. Purchases report
 * completion, failure or cancel, and onCheck receives the raw response content.
 */
package com.privelix.delegate;

/**
 * Passport回调接口(账号与支付结果)
 */
public interface IPassportDelegate
{
	public void onRetrievePasswordSuccess(String userInfo);

	public void onRetrievePasswordFaill(String error);

	public void onReloginSuccess(String userInfo);

	public void onReloginFaill(String error);

	public void onRegisterSuccess(String userInfo);

	public void onRegisterFaill(String error);

	public void onLogoutSuccess(String userInfo);

	public void onLogoutFaill(String error);

	public void onLoginSuccess(String userInfo);

	public void onLoginFail(String error);

	public void onCheckResponeSuccess(String userInfo);

	public void onCheckResponeFaill(String error);

	public void onCheck(String responeContent);

	public void onChangePasswordSuccess(String userInfo);

	public void onChangePasswordFaill(String error);

	public void onBindEMailSuccess(String userInfo);

	public void onBindEMailFaill(String error);

	public void onCompleteTransaction(String userInfo);

	public void onProductPurchaseFailed(String error);

	public void onProductPurchaseCancel(String error);

	public void setDelegate(int delegateType);
}
