/*
 * Posts result code 4 when the billing client isn't ready or connected; otherwise refreshes
 * purchases through the subscription helper or the in-app helper.
 */
package app.billing

internal suspend fun checkSubscriptionState(repository: PurchaseFlowManager) {
    val repo = repository.repository
    if (!repo.billingClient.isReady || !repo.connected) {
        repo.resultLiveData.postValue(Pair(4, Unit))
    } else {
        if (repo.checkSubscriptionSupport()) {
            repo.subscriptionHelper.queryPurchases()
        } else {
            repo.inAppHelper.queryPurchases()
        }
    }
}
