/*
 * Click handler that restarts purchase processing, with retry, for one order and wrapper, then
 * shows a validating toast.
 */
package app.billing

import android.view.View
import app.common.toast.ToastUtils
import app.res4.StringResources

class PurchaseClickListener(
    private val repository: PurchaseFlowManager,
    private val orderId: String?,
    private val purchaseWrapper: PurchaseWrapper
) : (View) -> Unit {
    override fun invoke(v: View) {
        // The final argument here is true; restorePurchases passes false.
        repository.processPurchaseWithRetry(orderId, purchaseWrapper, true)
        ToastUtils.show(StringResources.validating_your_purchase)
    }
}
