/*
 * Connects to Google Play Billing for one activity and user, and sends queries and purchases to
 * one of two helpers chosen by a one-time feature check. Both helpers share productMap and
 * resultLiveData, so results from either path reach the same observers. The state listener keeps
 * connected in step with the client and, after a successful setup, queries existing purchases on
 * the IO dispatcher. Purchase and flow calls need a ready, connected client; otherwise they post
 * code 4 and return.
 */
package app.billing

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.gift.track.TrackCallbacks
import com.android.billingclient.api.BillingClientImpl
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.norrira.lite.users.model.GooglePayFlowModel
import logging.AppLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class PurchaseRepository(private val activity: Activity, userId: String) {

    var connected = false

    val productMap = LinkedHashMap<String, String>()

    val resultLiveData = MutableLiveData<Pair<Int, Any?>>()

    /**
     * purchaseResultLiveData and purchaseEvent are the same object as resultLiveData, so a value
     * posted to one reaches the observers of all three.
     */
    val purchaseResultLiveData = resultLiveData

    val purchaseEvent = resultLiveData

    private val fallbackVersion = 4

    private val featureVersion = 5

    /**
     * Posts false on disconnect and true once setup finishes, whatever the response code;
     * loadStateLiveData, flowModelsLiveData and purchaseResult all point to it.
     */
    private val connectedLiveData = MutableLiveData<Boolean>()

    /** Setup finished (or the service dropped): observed before products are loaded. */
    @JvmField val loadStateLiveData = connectedLiveData

    val flowModelsLiveData = connectedLiveData

    val purchaseResult = connectedLiveData

    val inAppHelper: GooglePayFlowHandler

    val subscriptionHelper: GooglePayOrderManager

    val billingClient: BillingClientImpl

    /**
     * Zero means the feature check has not run yet; after it, this holds featureVersion or
     * fallbackVersion for the life of the object.
     */
    private var supportedVersion = 0

    private val billingListener = object : BillingClientStateListener {

        override fun onBillingServiceDisconnected() {
            connected = false
            connectedLiveData.postValue(false)
        }

        override fun onBillingSetupFinished(billingResult: BillingResult) {
            AppLogger.log("GoogleBilling startConnection onBillingSetupFinished 连接成功 \nbillingResult =  $billingResult")
            val responseCode: Int = billingResult.responseCode
            // Only response code 0 counts as connected; any other code leaves connected false and
            // skips the purchase query.
            connected = responseCode == 0
            if (connected) {
                connected = true
                MainScope().launch(Dispatchers.IO) {
                    queryPurchases()
                }
            }
            connectedLiveData.postValue(true)
        }
    }

    init {
        val listener = TrackCallbacks(this)
        billingClient = BillingClientImpl(true, activity, listener)
        // Both helpers receive the same productMap and resultLiveData instances, so product data
        // and results are common to both billing paths.
        inAppHelper = GooglePayFlowHandler(googleBillingManager = this, activity, userId).apply {
            this.productTypes = productMap
            this.purchaseResultLiveData = resultLiveData
        }
        subscriptionHelper = GooglePayOrderManager(googleBillingManager = this, activity, userId).apply {
            this.requestParams = productMap
            this.resultLiveData = this@PurchaseRepository.resultLiveData
        }
        AppLogger.log("GoogleBilling 初始化 是否有GooglePlay = ${activity.isGooglePlayAvailable()}")
        // Without Play the client is never started, so connected stays false and purchase calls
        // post code 4.
        if (activity.isGooglePlayAvailable()) {
            billingClient.startConnection(billingListener)
        }
    }

    fun checkSubscriptionSupport(): Boolean {
        // For example, response code 0 stores 5 and returns true. Any other code stores 4 and
        // returns false. Later calls reuse that answer without asking the client again.
        if (supportedVersion == 0) {
            val result = billingClient.isFeatureSupported("fff")
            val responseCode = result.responseCode
            supportedVersion = if (responseCode == 0) featureVersion else fallbackVersion
        }
        AppLogger.log("GoogleBilling 检查支持版本 supportedVersion = $supportedVersion")
        return supportedVersion == featureVersion
    }

    suspend fun queryPurchases() {
        if (checkSubscriptionSupport()) {
            subscriptionHelper.queryPurchases()
        } else {
            inAppHelper.queryPurchases()
        }
    }

    suspend fun purchase(request: PurchaseWrapper, from: Boolean) {
        if ((!billingClient.isReady) || (!connected)) {
            resultLiveData.postValue(Pair(4, Unit))
            return
        }
        if (checkSubscriptionSupport()) {
            subscriptionHelper.handlePurchase(request, from)
        } else {
            inAppHelper.handlePurchase(request, from)
        }
    }

    /** Starts the connection to Play again when it is not up (setup then queries the purchases). */
    fun checkPurchaseStatus() {
        if (!connected && !billingClient.isReady && activity.isGooglePlayAvailable()) {
            billingClient.startConnection(billingListener)
        }
    }

    /** Launches the Play flow for the model, through the helper of the supported billing version. */
    suspend fun launchBillingFlow(model: GooglePayFlowModel?) {
        if ((!billingClient.isReady) || (!connected)) {
            resultLiveData.postValue(Pair(4, Unit))
            return
        }
        if (checkSubscriptionSupport()) {
            // On this path a null model posts code 1 instead of starting a flow; the in-app path
            // below receives the model as it is, null included.
            if (model == null) resultLiveData.postValue(Pair(1, Unit)) else PurchaseFlowCoroutine(subscriptionHelper, model).run()
        } else {
            inAppHelper.launchBillingFlow(model)
        }
    }

    /** The purchase query as a launch block, for the purchases listener's ITEM_ALREADY_OWNED answer. */
    fun queryPurchasesAgain(): suspend CoroutineScope.() -> Unit = { queryPurchases() }

    fun endBillingConnection() {
        billingClient.endConnection()
        // Only the flag is cleared here; connectedLiveData gets no new value.
        connected = false
    }
}
