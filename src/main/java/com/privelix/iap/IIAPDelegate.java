/*
 * Receives the three purchase outcomes, each given the transaction it concerns.
 */
package com.privelix.iap;

public interface IIAPDelegate
{
	public void OnCompleteTransaction(TransactionObj transactionObj);

	public void OnProductPurchaseFailed(TransactionObj transactionObj);

	public void OnProductPurchaseCancel(TransactionObj transactionObj);
}
