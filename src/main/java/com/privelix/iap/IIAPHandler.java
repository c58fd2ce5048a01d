/*
 * Contract for a store handler. It holds product identifiers and product items, and starts
 * purchases either by identifier with a numeric id and an optional consume code or by product with
 * a user id. It can cancel a purchase and reports results through the IIAPDelegate set on it.
 */
package com.privelix.iap;

import java.util.ArrayList;

public interface IIAPHandler
{
	public void RequestProducts();

	public void BuyProductIdentifier(String productIdentifier, int productID, String consumeCode);

	public void BuyProductIdentifier(String productIdentifier, int productID);

	public void BuyProduct(ProductItem productObj, int userID);

	public void SetProductIdentifiers(ArrayList<String> productIdentifiers);

	public void SetDelegate(IIAPDelegate delegate);

	public void SetContent(Object content);

	public void CancelProductPurchase();

	public void initProductList(ArrayList<ProductItem> productItemList);

	public void addProduct(ProductItem productObj);

	public ArrayList<String> GetProductIdentifiers();

	public ArrayList<ProductItem> GetProducts();

	public ArrayList<ProductItem> GetPurchasedProducts();

	public void SetValue(String key, String value);
}
