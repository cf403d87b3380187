/*
 * Reports a consume result to GooglePayOrderManager: OooO00o posts 7 with the wrapper to
 * resultLiveData on an OK response code, and 8 for every other code, errors included.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.OooO0OO_2

class ConsumeOrderListenerV5(
    private val manager: GooglePayOrderManager,
    private val purchaseWrapper: PurchaseWrapper
) : OooO0OO_2 {
    override fun OooO00o(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            manager.resultLiveData.postValue(7 to purchaseWrapper)
        } else {
            manager.resultLiveData.postValue(8 to purchaseWrapper)
        }
    }

}
