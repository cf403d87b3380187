/*
 * Click handler for retrying validation. It reruns purchase processing, with retry, for the held
 * order and wrapper, then shows a toast.
 */
package app.billing

import android.view.View
import app.common.toast.ToastUtils
import app.res4.StringResources

class RetryClickListener(
    private val repository: PurchaseFlowManager,
    private val orderId: String?,
    private val purchaseWrapper: PurchaseWrapper
) : (View) -> Unit {
    override fun invoke(v: View) {
        // This is the same call PurchaseClickListener makes.
        repository.processPurchaseWithRetry(orderId, purchaseWrapper, true)
        ToastUtils.show(StringResources.validating_your_purchase)
    }
}
