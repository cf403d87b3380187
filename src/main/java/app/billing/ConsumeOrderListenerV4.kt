/*
 * Turns a consume result into a posted outcome: when OooO00o gets an OK response code, it posts 7
 * paired with the wrapper to the handler's purchaseResultLiveData; any other code posts 8.
 */
package app.billing

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.OooO0OO_2

class ConsumeOrderListenerV4(
    private val owner: GooglePayFlowHandler,
    private val purchaseWrapper: PurchaseWrapper
) : OooO0OO_2 {
    override fun OooO00o(result: BillingResult) {
        if (result.responseCode == BillingClient.BillingResponseCode.OK) {
            owner.purchaseResultLiveData.postValue(7 to purchaseWrapper)
        } else {
            owner.purchaseResultLiveData.postValue(8 to purchaseWrapper)
        }
    }
}
