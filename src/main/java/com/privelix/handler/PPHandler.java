/*
 * Takes the passport configuration as JSON text and hands only its "Purchase" object to the
 * purchase module; the account passed to the constructor is not kept.
 */
package com.privelix.handler;

import com.privelix.passport.impl.WYDAccount;
import com.privelix.passport.impl.WYDPurchase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Passport处理: 把配置交给账号与支付模块
 */
public class PPHandler
{
	private WYDPurchase purchase;

	public PPHandler(WYDAccount account, WYDPurchase purchase)
	{
		this.purchase = purchase;
	}

	public void initSDK(String json) throws JSONException
	{
		JSONObject jsonObject = new JSONObject(json);
		// Throws JSONException before the purchase module is touched if the text is not a JSON
		// object or has no "Purchase" object.
		purchase.initSDK(jsonObject.getJSONObject("Purchase"));
	}
}
