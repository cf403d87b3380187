/*
 * Fetches product details for the given ids and posts the list to the caller's LiveData. It uses
 * the subscription query when subscriptions are supported and the in-app SKU query otherwise.
 */
package app.billing

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.users.model.GooglePayFlowModel

internal suspend fun loadGooglePayFlows(
    resultLiveData: MutableLiveData<List<GooglePayFlowModel?>>,
    repository: PurchaseFlowManager,
    orderIds: List<String>,
    retry: Boolean
) {
    val repo = repository.repository
    resultLiveData.postValue(
            if (repo.checkSubscriptionSupport()) {
                repo.subscriptionHelper.queryProductDetails(orderIds, retry)
            } else {
                repo.inAppHelper.querySkuDetails(orderIds, retry)
            }
    )
}
