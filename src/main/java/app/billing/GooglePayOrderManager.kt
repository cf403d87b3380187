/*
 * Wraps Play Billing calls for one user and activity: it confirms finished purchases, fetches
 * product details and finds outstanding purchases. handlePurchase acknowledges subscriptions or
 * consumes one-time products. queryPurchases gathers outstanding purchases of both types. Both
 * report outcomes by posting an integer code and a payload to resultLiveData rather than returning
 * them. queryProductDetails instead returns its models directly and, as a side effect, records
 * subscription offer tokens in the shared BillingUtil.offerToken map. Every call goes through the
 * billing client held by the PurchaseRepository.
 */
package app.billing

import android.app.Activity

import androidx.lifecycle.MutableLiveData

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryProductDetails
import com.android.billingclient.api.queryPurchasesAsync
import com.norrira.lite.users.model.GooglePayFlowModel

import logging.AppLogger

/**
 * Each instance owns its own resultLiveData, so observers must attach to the same instance whose
 * methods they call.
 */
class GooglePayOrderManager(val googleBillingManager: PurchaseRepository, val activity: Activity, val userId:String) {
    var requestParams = mutableMapOf<String, String>()

    /**
     * Observers receive a Pair of an integer code and a payload: codes 6, 7 and 9 carry the
     * PurchaseWrapper, and code 10 carries a map from product type to purchases. postValue may be
     * called from any thread, but if several values are posted before the main thread runs,
     * observers see only the last one.
     */
    var resultLiveData = MutableLiveData<Pair<Int, Any?>>()
    // 确认或消费购买订单，结果通过 resultLiveData 通知
    suspend fun handlePurchase(purchaseWrapper: PurchaseWrapper, isSubscriptionDowngrade:Boolean) {
        AppLogger.log("GoogleBillingV5 消费订单_充值/订阅 purchaseWrapper = $purchaseWrapper, isSubscriptionDowngrade = $isSubscriptionDowngrade")
        // Any type other than the in-app type, including an unexpected type string, takes the
        // subscription acknowledge branch.
        val isInAppPurchase = purchaseWrapper.type == BillingClient.ProductType.INAPP
        val purchase = purchaseWrapper.purchase
        if (!isInAppPurchase) {
            // 订阅购买需要确认
            if (purchase.isAcknowledged) {
                // 已确认过，直接返回确认成功
                resultLiveData.postValue(
                    Pair(
                        7,
                        purchaseWrapper
                    )
                )
            } else if (isSubscriptionDowngrade) {
                // 降级无需确认，直接返回确认成功
                val billingResult = BillingResult.newBuilder()
                    .setResponseCode(0)
                    .setDebugMessage("")
                    .build()
                // A downgrade is reported with code 7 without calling acknowledgePurchase at all.
                resultLiveData.postValue(
                    Pair(
                        7,
                        purchaseWrapper
                    )
                )
            } else {
                // 确认订阅购买
                val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken)
                    .build()

                // Acknowledgement is callback-based, so this method returns before it completes,
                // and the outcome is handled by ConsumeOrderListenerV5 rather than posted here.
                googleBillingManager.billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    ConsumeOrderListenerV5(this, purchaseWrapper)
                )
            }
        } else {
            // 单次购买，需要消费
            if (purchase.isAcknowledged) {
                // 已确认过，直接返回消费成功
                resultLiveData.postValue(
                    Pair(
                        6,
                        purchaseWrapper
                    )
                )
            } else {
                // 消费订单
                val consumeParams = ConsumeParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                // The suspend consumePurchase extension waits for the result, so the code can
                // branch on it inline.
                val billingResult = googleBillingManager.billingClient.consumePurchase(consumeParams)
                // The outcome is posted only when the returned token matches this purchase's
                // token; otherwise nothing is posted and only the log below records the result.
                if (purchaseWrapper.purchase.purchaseToken == billingResult.purchaseToken) {
                    if (billingResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        resultLiveData.postValue(
                            Pair(
                                6,
                                purchaseWrapper
                            )
                        )
                    } else {
                        // Any response other than OK, whether retryable or not, is posted as code
                        // 9, and no retry is made here.
                        resultLiveData.postValue(
                            Pair(
                                9,
                                purchaseWrapper
                            )
                        )
                    }
                }
                AppLogger.log("GoogleBillingV5 consumeOrder 充值 \n" +
                        "consumeResult = $billingResult")
            }
        }
    }

    // 查询所有spu
    suspend fun queryProductDetails(
        spuList: List<String>,
        isSubscription: Boolean
    ): List<GooglePayFlowModel> {
        val googlePaySkuDetailList = ArrayList<GooglePayFlowModel>()
        // 根据 isSubscription 选择查询的商品类型
        val skuType = if (isSubscription) {
            BillingClient.ProductType.SUBS
        } else {
            BillingClient.ProductType.INAPP
        }
        // Every id is queried with the same product type, so subscription ids and one-time ids
        // have to be fetched in separate calls.
        val productList = ArrayList<QueryProductDetailsParams.Product>()
        spuList.forEach {
            val queryProductDetailsParamsProduct =
                QueryProductDetailsParams.Product.newBuilder().setProductId(it)
                    .setProductType(skuType).build()
            productList.add(queryProductDetailsParamsProduct)
        }
        val queryProductDetailsParams =
            QueryProductDetailsParams.newBuilder()
        queryProductDetailsParams.setProductList(productList)
        val skuDetailsResult =
            googleBillingManager.billingClient.queryProductDetails(queryProductDetailsParams.build())
        // A non-OK response or a null list skips all processing and returns an empty list, so
        // callers can't tell a failed query from one that found no products.
        val billingResult = skuDetailsResult.billingResult
        val skuDetailsList = skuDetailsResult.productDetailsList
        // Process the billingResult and SkuDetialsParams
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null) {
                // 优先筛选offerToken
                skuDetailsList.forEach { productDetails ->
                    productDetails.subscriptionOfferDetails?.let { offerDetailList ->
                        if (offerDetailList.isNotEmpty()) {
                            val offerDetailIterator = offerDetailList.iterator()
                            // Every offer of every product is scanned, and if several offers carry
                            // the matching tag, the one seen last overwrites the entry for that
                            // product id in BillingUtil.offerToken.
                            while (offerDetailIterator.hasNext()) {
                                val offerDetailProduct = offerDetailIterator.next()
                                for (offerToken in offerDetailProduct.offerTags) {
                                    if (offerToken == "发售") {
                                        BillingUtil.offerToken[productDetails.productId] =
                                            offerDetailProduct.offerToken
                                    }
                                }
                            }
                        }
                    }

                    // Only products with one-time offer details become models, so products that
                    // lack them add nothing to the returned list.
                    productDetails.oneTimePurchaseOfferDetails?.let { googlePayProduct ->
                        var details = productDetails
                        val amount = googlePayProduct.priceAmountMicros
                        val unit = googlePayProduct.priceCurrencyCode


                        val googleFlow = GooglePayFlowModel(details.productId)
                        (amount / 10000 / 100.0).toString().indexOf(".")
                        // priceAmountMicros is a Long, so dividing by 10000 truncates to
                        // hundredths before the floating division: 1,990,000 micros gives 199 and
                        // then 1.99, and 1,995,000 micros also gives 1.99.
                        googleFlow.amount = try {
                            (amount / 10000 / 100.0).toString().toDouble()
                        } catch (ex: NumberFormatException) {
                            0.0
                        }
                        googleFlow.unit = unit
                        googleFlow.detail = null
                        googleFlow.productDetails = details
                        googlePaySkuDetailList.add(googleFlow)
                    }

                }
            }
        }
        AppLogger.log("GoogleBillingV5 商品详情：queryProductDetailsAsync \n" +
                "isSubscription = $isSubscription, \n" +
                "googlePaySkuDetailList = $googlePaySkuDetailList")

        return googlePaySkuDetailList
    }


    // 查询补单
    suspend fun queryPurchases() {
        // Maps a product type to its outstanding purchases; a type is added only when its query
        // returned OK with a non-empty list.
        var purchasesMap = mutableMapOf<String, Collection<Purchase>>()
        // 查询用户已购消耗品单子, 补单消耗
        val inappParamsBuilder = QueryPurchasesParams.newBuilder()
        inappParamsBuilder.setProductType(BillingClient.ProductType.INAPP)
        // Each product type needs its own query, and the suspend extension returns both the
        // billing result and the purchase list.
        val inappResult = googleBillingManager.billingClient.queryPurchasesAsync(inappParamsBuilder.build())
        val inappBillingResult = inappResult.billingResult.toString()
        val inappList = inappResult.purchasesList
        AppLogger.log("GoogleBillingV5 查询购买订单_充值 \n billingResult:${inappBillingResult} \n purchaseList:${inappList}")
        if (inappResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && inappList.isNotEmpty()) {
            purchasesMap[BillingClient.ProductType.INAPP] = inappList
        }
        // 查询用户已购订阅
        val subsParamsBuilder = QueryPurchasesParams.newBuilder()
        subsParamsBuilder.setProductType(BillingClient.ProductType.SUBS)
        val subsResult = googleBillingManager.billingClient.queryPurchasesAsync(subsParamsBuilder.build())
        val subsBillingResult = subsResult.billingResult.toString()
        val subsList = subsResult.purchasesList
        AppLogger.log("GoogleBillingV5 查询购买订单_订阅 \n billingResult:${subsBillingResult} \n purchaseList:${subsList}")
        if (subsResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK && subsList.isNotEmpty()) {
            purchasesMap[BillingClient.ProductType.SUBS] = subsList
        }
        // Code 10 is posted only when at least one type had purchases, so empty or failed queries
        // post nothing at all.
        if (purchasesMap.isNotEmpty()) {
            resultLiveData.postValue(
                Pair(
                    10,
                    purchasesMap
                )
            )
        }
        AppLogger.log("GoogleBillingV5 查询购买订单 丢单记录 \n purchasesMap.size:${purchasesMap.size}\n" +
                "purchasesMap:$purchasesMap")
    }

}
