/*
 * Pairs a billing Purchase with its type and whether it came from querying purchases.
 */
package app.billing

import com.android.billingclient.api.Purchase

data class PurchaseWrapper(
    val purchase: Purchase,
    val type: String,
    val isFromQueryPurchases:Boolean
)
