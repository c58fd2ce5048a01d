/*
 * Mutable record of one purchase. Pay type and SMS flag are public fields that IAPDelegate reads
 * on completion, while product identifier and consume code use setters and getters without checks.
 */
package com.privelix.iap;

public class TransactionObj
{
	public int payType;
	public boolean isSMS;
	private String productIdentifier;
	private String consumeCode;

	public void SetProductIdentifier(String productIdentifier)
	{
		this.productIdentifier = productIdentifier;
	}

	public String GetProductIdentifier()
	{
		return productIdentifier;
	}

	public void SetconsumeCode(String consumeCode)
	{
		this.consumeCode = consumeCode;
	}

	public String getConsumeCode()
	{
		return consumeCode;
	}
}
