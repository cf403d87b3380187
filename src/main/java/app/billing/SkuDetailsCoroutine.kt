/*
 * Turns the client's callback-based SKU details query into a suspend call. It builds a
 * GooglePayFlowModel for each returned SKU and appends it to the caller's list. The same list
 * object is returned in every case, so a failed query yields the list unchanged.
 */
package app.billing

import logging.AppLogger
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.SkuDetailsResponseListener
import com.norrira.lite.users.model.GooglePayFlowModel
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

public suspend fun querySkuDetailsCoroutine(
    inAppHelperRef: GooglePayFlowHandler,
    skuType: SkuDetailsParams.Builder,
    skuDetailsList: MutableList<GooglePayFlowModel>,
    isSubscription: Boolean,
): MutableList<GooglePayFlowModel> {
    return suspendCoroutine { continuation ->
        inAppHelperRef.googleBillingManager.billingClient.querySkuDetailsAsync(
            skuType.build(),
            object : SkuDetailsResponseListener {
                override fun onSkuDetailsResponse(
                    billingResult: BillingResult,
                    details: List<SkuDetails>?,
                ) {
                    // The details are only added when the response code is 0.
                    if (billingResult.responseCode == 0) {
                        details?.onEach {
                            val productId = it.sku
                            val model = GooglePayFlowModel(productId)
                            // Micros are first cut to hundredths by integer division, then scaled:
                            // 4990000 micros gives 499 and then 4.99, and 4995000 also gives 4.99
                            // because the remainder is dropped.
                            val value: Double = "${
                                (it.priceAmountMicros / 10000).div(100.0)
                            }".toDouble()
                            model.amount = value
                            val unit: String = it.priceCurrencyCode
                            model.unit = unit
                            model.detail = it
                            model.isSubscription = isSubscription
                            // Models built from SKU details keep productDetails null; detail holds
                            // the source SkuDetails.
                            model.productDetails = null
                            skuDetailsList.add(model)
                        }
                        continuation.resume(skuDetailsList)
                    } else {
                        continuation.resume(skuDetailsList)
                    }
                    // Logging runs after the resume, for both success and failure.
                    AppLogger.log("GoogleBillingV4 商品详情：querySkuDetails\nisSubscription = $isSubscription, \nbillingResult = $billingResult\nskuDetailsList = $details")
                }
            })
    }
}
