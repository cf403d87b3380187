/*
 * Holds one Google Play billing request: the product id, price and currency, the order id, and the
 * old product and token when a subscription changes plan. Callers pick the mode with buy or
 * subscription, and each call overwrites the state the other one set and returns the same instance
 * so calls can be chained. type() then turns the mode into the billing client's product type
 * string.
 */
package com.norrira.lite.users.model

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.SkuDetails

class GooglePayFlowModel(val sku: String) {

    /**
     * Marked transient, so Java serialization skips the looked-up product details.
     */
    @Transient var detail: SkuDetails? = null

    @Transient var productDetails: ProductDetails? = null

    var amount: Double = 0.0

    var unit: String = "USD"

    var orderId = ""
        private set

    var isSubscription = false

    var subscriptionModel: GooglePaySubscriptionModel? = null
        private set

    fun buy(orderId: String): GooglePayFlowModel {
        this.orderId = orderId
        this.isSubscription = false
        this.subscriptionModel = null
        return this
    }

    fun subscription(
        orderId: String,
        isUpgrade: Boolean? = null,
        oldSku: String? = null,
        oldPurchaseToken: String? = null
    ): GooglePayFlowModel {
        this.orderId = orderId
        this.isSubscription = true
        this.subscriptionModel = GooglePaySubscriptionModel().apply {
            this.oldSku = oldSku.orEmpty()
            this.oldPurchaseToken = oldPurchaseToken.orEmpty()
            // A true flag gives Upgrade, false gives Downgrade, and no flag gives ForFirst.
            this.action = when (isUpgrade) {
                true -> GooglePaySubscriptionModel.Action.Upgrade
                false -> GooglePaySubscriptionModel.Action.Downgrade
                else -> GooglePaySubscriptionModel.Action.ForFirst
            }
            // Overrides the flag: subscription("o1", true, null, "") still gives ForFirst, because
            // there is no old product or token to change from.
            if (oldSku.isNullOrEmpty() && oldPurchaseToken.isNullOrEmpty()) {
                this.action = GooglePaySubscriptionModel.Action.ForFirst
            }
        }
        return this
    }

    fun type(): String {
        // SUBS for subscriptions, INAPP for one-time purchases.
        return if (isSubscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP
    }

}
