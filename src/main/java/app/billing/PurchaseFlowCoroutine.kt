/*
 * Starts a Google Play purchase or subscription flow for one GooglePayFlowModel. run must be
 * called from a coroutine because the product lookup suspends. It then builds the flow params,
 * records the product type in manager.requestParams and launches the flow on manager.activity.
 */
package app.billing

import com.android.billingclient.api.BillingFlowParams
import com.norrira.lite.users.model.GooglePayFlowModel

import logging.AppLogger

import app.text.StringUtils

class PurchaseFlowCoroutine(
    private val manager: GooglePayOrderManager,
    private val model: GooglePayFlowModel
) {

    suspend fun run() {
        val details = manager.queryProductDetails(arrayListOf(model.sku), model.isSubscription)
            .find { it.sku == model.sku }
        val productDetails = details?.productDetails
        // Both a missing match and a match without ProductDetails end here, posting 1 without
        // launching any flow.
        if (productDetails == null) {
            // Product details unavailable for this sku
            manager.resultLiveData.postValue(1 to Unit)
            return
        }

        val productParams = mutableListOf<BillingFlowParams.ProductDetailsParams>()

        productParams
            .add(BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(productDetails).apply {
                // setOfferToken is called once for each offer that has a token, so the last one
                // wins: with offers A and B, B's token is used.
                productDetails.subscriptionOfferDetails?.forEach {
                    it?.offerToken?.let { offerToken -> setOfferToken(offerToken) }
                }
            }.build())

        val purchaseBuilder = BillingFlowParams.newBuilder()
            .setObfuscatedAccountId(manager.userId)
            .setObfuscatedProfileId(model.orderId)
            .setProductDetailsParamsList(productParams)

        val accountIdentifies = manager.userId
        val oldSubscriptionModel = model.subscriptionModel
        // Replacement params are added only when both oldSku and oldPurchaseToken are non-empty;
        // oldSku itself is only logged.
        if (oldSubscriptionModel != null
            && !StringUtils.isEmpty(oldSubscriptionModel.oldSku)
            && !StringUtils.isEmpty(oldSubscriptionModel.oldPurchaseToken)
        ) {
            AppLogger.log("GoogleBillingV5 订阅变更 \n userId = $accountIdentifies \n oldSku = ${oldSubscriptionModel.oldSku}\n oldPurchaseToken = ${oldSubscriptionModel.oldPurchaseToken}\n getSkuReplacementMode = ${oldSubscriptionModel.skuReplacementMode} ")
            purchaseBuilder.setSubscriptionUpdateParams(
                BillingFlowParams.SubscriptionUpdateParams
                    .newBuilder()
                    .setOldPurchaseToken(oldSubscriptionModel.oldPurchaseToken)
                    .setReplaceProrationMode(oldSubscriptionModel.skuReplacementMode).build()
            )
        }
        // Keyed by sku, so launching the same sku again overwrites the earlier product type.
        manager.requestParams[model.sku] = if (model.isSubscription) "subs" else "inapp"
        val requestParams = purchaseBuilder.build()
        // The returned BillingResult is only logged below; this method posts nothing to
        // resultLiveData after launching.
        val response =
            manager.googleBillingManager.billingClient.launchBillingFlow(manager.activity, requestParams)
        AppLogger.log("GoogleBillingV5 购买/订阅 \naccountIdentifies = $accountIdentifies \norderId:${model.orderId} \ndetail:${model.detail}\nproductDetails:${model.productDetails}\nsubscription:${model.isSubscription}\nsubscriptionModel:${model.subscriptionModel}\nresponse:$response")
    }
}
