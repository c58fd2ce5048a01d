/*
 * Empty product type that the purchase interfaces pass around; it carries no data.
 */
package com.privelix.iap;

public class ProductItem
{
}
