package app.billing

import com.android.billingclient.api.ProductDetails
import com.norrira.lite.users.model.GooglePayFlowModel

class OfferTokenChecker(
    private val productDetails: ProductDetails,
    private val models: List<GooglePayFlowModel>
) : () -> Unit {
    /**
     * A null offer list or a null phase list skips the updater entirely.
     */
    override fun invoke() {
        // Runs the updater only when the first subscription offer has pricing phases
        productDetails.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.let { phases ->
            val updater = OfferTokenUpdater(productDetails, models)
            // The updater is built even for an empty phase list, but it runs only when there is a
            // phase.
            if (phases.isNotEmpty()) {
                updater.invoke()
            }
        }
    }
}
