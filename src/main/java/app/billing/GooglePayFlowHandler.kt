/*
 * Drives Google Play Billing for one user and activity: launchBillingFlow checks feature support,
 * fetches fresh SkuDetails through querySkuDetails and opens the purchase sheet, optionally
 * replacing an old subscription; handlePurchase then consumes in-app items or acknowledges
 * subscriptions; queryPurchases gathers owned purchases of both types. Outcomes are reported as a
 * pair of an integer code and a payload posted to purchaseResultLiveData, so observers must switch
 * on the code. productTypes records the sku type of each launched product for later lookup. All
 * Play calls go through the billingClient of the supplied PurchaseRepository.
 */
package app.billing

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import logging.AppLogger
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.android.billingclient.api.consumePurchase
import com.android.billingclient.api.queryPurchasesAsync
import com.norrira.lite.users.model.GooglePayFlowModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GooglePayFlowHandler(
    val googleBillingManager: PurchaseRepository,
    private val activity: Activity,
    private val userId: String
){

    /**
     * Pair of result code and payload; postValue is used throughout so the suspend methods may run
     * off the main thread, and posts made in quick succession can collapse so observers see only
     * the latest.
     */
    var purchaseResultLiveData: MutableLiveData<Pair<Int, Any?>> = MutableLiveData()
    /**
     * Maps sku to BillingClient.SkuType, filled in launchBillingFlow just before the flow opens; a
     * repeated launch for the same sku overwrites the entry.
     */
    var productTypes: MutableMap<String, String> = mutableMapOf()

    /**
     * Expects a purchase already returned by Play; the type in purchaseWrapper picks the path, so
     * subscriptions are acknowledged while in-app items are consumed and can be bought again.
     */
    suspend fun handlePurchase(
        purchaseWrapper: PurchaseWrapper,
        isSubscriptionDowngrade: Boolean
    ) {

        AppLogger.log("GoogleBillingV4 消费订单_充值/订阅 purchaseWrapper = $purchaseWrapper, isSubscriptionDowngrade = $isSubscriptionDowngrade")

        // Any type other than INAPP, including SUBS, takes the subscription branch.
        val isInapp = purchaseWrapper.type == BillingClient.SkuType.INAPP
        val purchase = purchaseWrapper.purchase

        //订阅
        if (!isInapp) {
            //已消费
            val alreadyAck = purchase.isAcknowledged

            //已消费
            if (alreadyAck) {
                // Code 7 marks a subscription that needs no further acknowledgement.
                purchaseResultLiveData.postValue(Pair(7, purchaseWrapper))
                return
            }

            // A downgrade is reported with code 7 without being acknowledged here.
            if (isSubscriptionDowngrade) {
                val params = BillingResult.newBuilder()
                    .setResponseCode(BillingClient.BillingResponseCode.OK)
                    .setDebugMessage("")
                    .build()
                purchaseResultLiveData.postValue(Pair(7, purchaseWrapper))
                return
            }

            //消费订单
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            //GooglePay消费订阅订单 接口
            googleBillingManager.billingClient.acknowledgePurchase(params, ConsumeOrderListenerV4(this, purchaseWrapper))
            // The outcome arrives later through ConsumeOrderListenerV4, not through this method.
            return
        }

        //已消费
        val alreadyAck = purchase.isAcknowledged
        //已消费
        if (alreadyAck) {
            // In-app items that are already acknowledged are reported with code 6 without another
            // consume call.
            purchaseResultLiveData.postValue(Pair(6, purchaseWrapper))
            return
        }

        //直接处理消费订单
        val params = ConsumeParams.newBuilder()
            .setPurchaseToken(purchase.purchaseToken)
            .build()
        // Suspends until Play answers; consuming removes ownership of the item.
        val consumeResult = googleBillingManager.billingClient.consumePurchase(params)
        // Only a response carrying this same token posts a result; on a mismatch nothing is posted
        // and observers get no code for this purchase.
        if (purchaseWrapper.purchase.purchaseToken == consumeResult.purchaseToken) {
            if (consumeResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                // Code 6 on success, code 9 when Play returns any other response code.
                purchaseResultLiveData.postValue(Pair(6, purchaseWrapper))
            } else {
                //充值失败
                purchaseResultLiveData.postValue(Pair(9, purchaseWrapper))
            }
        }
    }

    /**
     * Builds a SUBS or INAPP request for the given skus; the request and mapping into
     * GooglePayFlowModel run in querySkuDetailsCoroutine on the IO dispatcher, which receives the
     * empty allList.
     */
    suspend fun querySkuDetails(skus: List<String>, isSubscription: Boolean): List<GooglePayFlowModel> {
        val allList = mutableListOf<GooglePayFlowModel>()
        val params = SkuDetailsParams.newBuilder()
            .setSkusList(skus)
            .setType(if (isSubscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP)
        return withContext(Dispatchers.IO) { querySkuDetailsCoroutine(this@GooglePayFlowHandler, params, allList, isSubscription) }
    }

    /**
     * Queries in-app, then subscription purchases; a type enters the map only if its query
     * returned OK with at least one purchase, so to observers a failed query looks the same as
     * owning none.
     */
    suspend fun queryPurchases() {
        val purchasesMap = mutableMapOf<String, List<Purchase>>()

        //充值
        val inAppQueryResult = googleBillingManager.billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP)

        if (inAppQueryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val inAppPurchases = inAppQueryResult.purchasesList
            if (!inAppPurchases.isNullOrEmpty()) {
                AppLogger.log("GoogleBillingV4 查询购买订单_充值 \n billingResult:${inAppQueryResult.billingResult} \n purchaseList:$inAppPurchases")
                purchasesMap[BillingClient.SkuType.INAPP] = inAppPurchases
            }
        }

        //订阅
        val subsQueryResult = googleBillingManager.billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS)

        if (subsQueryResult.billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            val subsPurchases = subsQueryResult.purchasesList
            if (!subsPurchases.isNullOrEmpty()) {
                AppLogger.log("GoogleBillingV4 查询购买订单_订阅 \n billingResult:${subsQueryResult.billingResult} \n purchaseList:$subsPurchases")
                purchasesMap[BillingClient.SkuType.SUBS] = subsPurchases
            }
        }

        // Code 10 carries the map keyed by SkuType.INAPP and/or SkuType.SUBS; when neither query
        // yielded purchases nothing is posted.
        if (purchasesMap.isNotEmpty()) {
            purchaseResultLiveData.postValue(Pair(10, purchasesMap))
        }

        // Logged even when the map is empty, with a size of 0.
        AppLogger.log("GoogleBillingV4 查询购买订单 丢单记录 \n purchasesMap.size:${purchasesMap.size}\n purchasesMap:$purchasesMap")
    }

    //发起谷歌支付流程
    suspend fun launchBillingFlow(inAppPurchase: GooglePayFlowModel?) {
        // Code 1 when there is no model or it has no detail; the launch itself uses freshly
        // queried SkuDetails below, and this detail only appears in the log.
        if (inAppPurchase?.detail == null) {
            purchaseResultLiveData.postValue(Pair(1, Unit))
            return
        }

        // Let's query changing subscription only if we need to verify if API version supports it
        val subscriptionModel = inAppPurchase.subscriptionModel
        // A subscription model means a subscription purchase or change, so device support for
        // subscriptions is checked first; code 4 when it is missing.
        if (subscriptionModel != null) {
            val responseCode = googleBillingManager.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).responseCode

            if (responseCode != BillingClient.BillingResponseCode.OK) {
                purchaseResultLiveData.postValue(Pair(4, Unit))
                return
            }

            // Upgrades also need SUBSCRIPTIONS_UPDATE support; without it the method returns and
            // posts no code.
            if (subscriptionModel.isUpgrade) {
                val responseCode = googleBillingManager.billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS_UPDATE).responseCode
                if (responseCode != BillingClient.BillingResponseCode.OK) {
                    return
                }
            }
        }

        // Retrieve a value for "skuDetails" by querying the sku details.
        val skuList = arrayListOf(inAppPurchase.sku)

        // The sku is queried again by itself so the flow gets current SkuDetails, with the type
        // following isSubscription.
        val allList= querySkuDetails(skuList, inAppPurchase.isSubscription);
        val productDetails: SkuDetails? = allList.find { model ->
            model.sku == inAppPurchase.sku
        }?.detail

        // Code 1 again when Play returned no details for this sku.
        if (productDetails == null) {
            purchaseResultLiveData.postValue(Pair(1, Unit))
            return
        }
        productDetails.let { productDetails ->
            // Get the billingFlowParams object using the productDetails object queried earlier.
            val billingFlowParamsBuilder = BillingFlowParams.newBuilder()
                //游戏系统中标识用户的字符串。不能包含 null 或空格。
                .setObfuscatedAccountId(userId)
                // 可选唯一字符串，与使用 Google Play 开发者地中心填充的只读开发者字段中活动订单关联。
                .setObfuscatedProfileId(inAppPurchase.orderId)
                //商品详情
                .setSkuDetails(ArrayList<SkuDetails>().apply { add(productDetails) })

            //订阅更新/置换，降级升级需要
            inAppPurchase.subscriptionModel?.let {
                // Replacement is requested only when both the old sku and the old purchase token
                // are non-empty; otherwise the flow runs as a plain purchase.
                if (!it.oldSku.isNullOrEmpty() && !it.oldPurchaseToken.isNullOrEmpty()) {
                    AppLogger.log("GoogleBillingV4 订阅变更 \n userId = $userId" + " \n oldSku = ${it.oldSku}\n oldPurchaseToken = ${it.oldPurchaseToken}\n getSkuReplacementMode = ${it.skuReplacementMode} ")
                    val oldPurchaseToken = it.oldPurchaseToken
                    // Holds the model's sku replacement mode, which is passed on as the proration
                    // mode.
                    val orderProductId = it.skuReplacementMode

                    // build() rejects a missing token as well as a token given together with an external transaction id
                    val subscriptionUpdateParams = BillingFlowParams.SubscriptionUpdateParams.newBuilder()
                        .setOldSkuPurchaseToken(oldPurchaseToken)
                        .setReplaceSkusProrationMode(orderProductId)
                        .build()

                    billingFlowParamsBuilder.setSubscriptionUpdateParams(subscriptionUpdateParams)
                }
            }

            // Recorded before the launch, so the entry exists even if launching fails.
            productTypes[productDetails.sku] =
                if (inAppPurchase.isSubscription) BillingClient.SkuType.SUBS else BillingClient.SkuType.INAPP

            // Launch the billing flow
            val billingFlowParams = billingFlowParamsBuilder.build()

            // Only opens the Play purchase sheet; the returned BillingResult is just logged, and
            // the completed purchase is delivered to the client's purchases-updated listener, not
            // returned here.
            val response = googleBillingManager.billingClient.launchBillingFlow(activity, billingFlowParams)
            AppLogger.log("GoogleBillingV4 购买/订阅 \naccountIdentifies = $userId \norderId:${inAppPurchase.orderId} \ndetail:${inAppPurchase.detail}\nproductDetails:${inAppPurchase.productDetails}\nsubscription:${inAppPurchase.isSubscription}\nsubscriptionModel:${inAppPurchase.subscriptionModel}\nresponse:${response}")
        }
    }
}
