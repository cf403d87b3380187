/*
 * Runs after a product query. It stores the product's first subscription offer token in
 * BillingUtil and gives the product details to the flow models with that product id.
 */
package app.billing

import com.android.billingclient.api.ProductDetails
import com.norrira.lite.users.model.GooglePayFlowModel

/**
 * Written from its caller (OfferTokenChecker): keeps the first subscription offer's token for the
 * product, as GooglePayOrderManager does for tagged offers, and hands the product details to the
 * models of that product.
 */
class OfferTokenUpdater(
    private val productDetails: ProductDetails,
    private val models: List<GooglePayFlowModel>
) : () -> Unit {
    override fun invoke() {
        // A product with a null offer list returns early, so neither the token nor the models
        // change.
        val offer = productDetails.subscriptionOfferDetails?.get(0) ?: return
        BillingUtil.offerToken[productDetails.productId] = offer.offerToken
        // Models are matched when their sku equals productId; several models may share one details
        // object.
        models.filter { it.sku == productDetails.productId }.forEach { it.productDetails = productDetails }
    }
}
