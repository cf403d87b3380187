// Stand-in for Google Play Billing (no registry serves it here): only the members the app calls.
// The suspend forms of billing-ktx; they answer at once from the stand-in client.
package com.android.billingclient.api

suspend fun BillingClient.consumePurchase(params: ConsumeParams): ConsumeResult = consume(params)

suspend fun BillingClient.queryPurchasesAsync(skuType: String): PurchasesResult = queryPurchases(skuType)

suspend fun BillingClient.queryPurchasesAsync(params: QueryPurchasesParams): PurchasesResult =
    queryPurchases(params.productType)

/** No product is known to the stand-in, so the list is always empty. */
suspend fun BillingClient.queryProductDetails(params: QueryProductDetailsParams): ProductDetailsResult =
    ProductDetailsResult(BillingClient.result(BillingClient.BillingResponseCode.OK), emptyList())
