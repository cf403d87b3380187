/*
 * Runs Google Play purchases for one activity and checks each purchase with the backend before the
 * purchase is finished. PurchaseFlowManager owns a PurchaseRepository, and its result LiveData
 * starts verifyFlowModel when the event code is 1. processPurchase and processPurchaseWithRetry
 * send the purchase token and a derived signature to the server. On success they delete the stored
 * order and pass the purchase to the repository. On failure they retry per order id, then show a
 * dialog, or on code 2000 finish the purchase and record the order through SaveBlockListTask.
 */
package app.billing

import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.android.billingclient.api.Purchase
import com.appsflyer.AFInAppEventParameterName
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.GooglePayFlowModel
import com.norrira.lite.users.model.RechargeCoinModel
import java.lang.ref.WeakReference
import java.nio.charset.StandardCharsets
import app.account.AppServices
import app.base.error.launchWhenStarted200
import app.base2.ApiClient
import app.common.dialog.TextDialog
import app.common.util.AppState
import app.common.util.md5
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import app.log.Logger
import androidx.lifecycle.Observer as DispatchObserver2
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils

/**
 * 内购处理类
 *
 * 职责：
 * 1. 封装内购处理逻辑
 * 2. 处理内购重试机制
 * 3. 处理内购验证失败弹窗
 * 4. 生命周期安全处理（使用 WeakReference）
 */
class PurchaseFlowManager(activity: FragmentActivity) {

    // 重试次数管理
    private val retryCounts = mutableMapOf<String?, Int>()
    /**
     * With a limit of 2, a failing order is requested three times: the counter goes 0 to 1, then 1
     * to 2, and on the third failure 2 < 2 is false, so the dialog path runs. Keys are nullable,
     * so every null order id shares one counter.
     */
    private val maxRetries = 2

    // 生命周期安全处理（使用 WeakReference）
    private val activityRef: WeakReference<FragmentActivity> = WeakReference(activity)

    // 内购连接管理
    private val billingRepository: PurchaseRepository

    // 当前选中的充值项
    var selectedModel: GooglePayFlowModel? = null


    /**
     * Property initializers and init blocks run in the order they appear, so billingRepository is
     * assigned here before the repository field below reads it.
     */
    init {
        // The repository is bound to the user id read at construction, so a later account switch
        // does not reach this instance.
        val userId = AppServices.accountService.getUserId()
        billingRepository = PurchaseRepository(activity, userId)

        // 观察内购结果
        billingRepository.resultLiveData.observe(activity, DispatchObserver2 { pair ->
            if (pair.first == 1) {
                // Event code 1 must carry a GooglePayFlowModel as its second value; anything else
                // is reported through sendLog with code -1, so only the message text is sent.
                val model = pair.second as? GooglePayFlowModel ?: run {
                    sendLog(-1, "LoadingModel no model23")
                    return@DispatchObserver2
                }
                verifyFlowModel(model)
            }
        })
        // The payment events (5, 6, 7, 10) go to the observer written for this manager.
        billingRepository.resultLiveData.observe(activity, app.observer.CheckFrameAnimation(this, 6))
    }

    /**
     * This is the same PurchaseRepository instance as billingRepository, exposed as a plain field
     * to Java callers.
     */
    @JvmField val repository: PurchaseRepository = billingRepository


    /**
     * 开始连接内购
     */
    fun checkPurchaseStatus() {
        // Passes straight through to the repository; this class adds no state to it.
        billingRepository.checkPurchaseStatus()
    }

    /**
     * 发起内购流程
     *
     * @param googlePayFlowModel 当前选中的充值项
     */
    fun verifyFlowModel(googlePayFlowModel: GooglePayFlowModel?) {
        // selectedModel is set at once on the calling thread, before the IO coroutine starts the
        // billing flow.
        selectedModel = googlePayFlowModel
        // GlobalScope is not tied to the activity lifecycle, so the launch keeps running after the
        // activity is destroyed.
        GlobalScope.launch(Dispatchers.IO) {
            billingRepository.launchBillingFlow(googlePayFlowModel)
        }
    }

    /** 发起订阅流程: the subscription model goes through the same flow as a coin purchase. */
    fun postSubscriptionOrder(googlePayFlowModel: GooglePayFlowModel?) = verifyFlowModel(googlePayFlowModel)

    /** After Play consumed or acknowledged a purchase, its stored order is dropped. */
    suspend fun saveUserIdLambda(purchaseId: String) = saveUserId(purchaseId)

    /**
     * The cast is not checked at runtime; if a value is not really a List<Purchase>, the failure
     * appears only when an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun restorePurchasesAction(purchasesByType: Map<*, *>) =
        restorePurchases(purchasesByType as Map<String, List<Purchase>>, this)

    /**
     * The package-qualified name calls the top-level saveBillingOrder rather than this member,
     * which would call itself without end.
     */
    suspend fun saveBillingOrder(model: GooglePayFlowModel, purchaseWrapper: PurchaseWrapper) =
        app.billing.saveBillingOrder(model, purchaseWrapper)

    /**
     * 结束内购连接
     */
    fun endBillingConnection() {
        // Should be called when the activity is done with billing; this class never ends the
        // connection on its own.
        billingRepository.endBillingConnection()
    }


    /**
     * 加载支持的流程列表
     *
     * @param supportFlows 支持的流程ID列表
     * @param isDefaultSelected 是否默认选中
     * @return LiveData<List<GooglePayFlowModel>> 流程列表LiveData
     */
    fun loadFlowModels(
        supportFlows: List<String>,
        isDefaultSelected: Boolean
    ): MutableLiveData<List<GooglePayFlowModel?>> {

        // 创建新的LiveData
        val transactionLiveData = MutableLiveData<List<GooglePayFlowModel?>>()
        // 启动协程加载数据
        GlobalScope.launch(Dispatchers.IO) { loadGooglePayFlows(
                transactionLiveData,
                this@PurchaseFlowManager,
                supportFlows,
                isDefaultSelected
            ) }


        // 返回LiveData
        return transactionLiveData

    }

    /**
     * 处理内购（带重试机制和验证失败弹窗）
     *
     * @param orderId 订单ID
     * @param purchaseWrapper 购买包装器
     * @param skipBlock 为 true 时显示带联系我们按钮的验证失败弹窗
     */
    fun processPurchase(orderId: String?, purchaseWrapper: PurchaseWrapper, skipBlock: Boolean) {
        // The purchase is captured once, so retries and dialog actions all work on the same
        // Purchase object.
        val purchase = purchaseWrapper.purchase
        launchWhenStarted200(onSuccess = { _ ->
            val localOrderId = purchase.orderId
            GlobalScope.launch { deleteBillingOrder(localOrderId) }
            billingRepository.purchase(purchaseWrapper, false)
        }, onFailure = { error ->
            val isBlock = error.code.toString() == "2000"
            if (!isBlock) {
                // 检查重试次数
                val retryCount = retryCounts[orderId] ?: 0
                // The count is read again from the map, but it gives the same value as retryCount
                // because nothing changes the map in between.
                if ((retryCounts[orderId] ?: 0) < maxRetries) {
                    retryCounts[orderId] = retryCount + 1
                    processPurchase(
                        orderId,
                        purchaseWrapper,
                        skipBlock
                    )
                } else {
                    // 达到最大重试次数，移除记录并显示验证失败弹窗
                    retryCounts.remove(orderId)
                    // Purchases found by a purchase query fail without any dialog; only purchases
                    // from a live flow interrupt the user.
                    if (!purchaseWrapper.isFromQueryPurchases) {
                        if (skipBlock) {
                            showValidationFailedDialog(this, orderId, purchaseWrapper)
                        } else {
                            showPurchaseValidationFailedDialog(this, orderId, purchaseWrapper)
                        }
                    }
                }
            } else {
                // With code 2000 the purchase is still handed to the repository, as on success,
                // but its stored order is not deleted.
                billingRepository.purchase(purchaseWrapper, false)
                // A null order id is saved as an empty string.
                GlobalScope.launch { SaveBlockListTask(orderId.orEmpty()).run() }
            }
        }, onStart = {
            val sku = purchase.OooO0OO()[0]
            val purchaseToken = purchase.purchaseToken
            val signature = encodeSignature(this, orderId)
            val model = UserInfoModule.UserInfoServices.getApiService().rechargeShopAndroid(orderId.orEmpty(), sku, purchaseToken!!, signature)
            return@launchWhenStarted200 model
        })
    }

    /**
     * 处理内购重试逻辑（返回 RechargeCoinModel）
     *
     * @param orderId 订单ID
     * @param purchaseWrapper 购买包装器
     * @param skipBlock 为 true 时显示带联系我们按钮的验证失败弹窗
     */
    fun processPurchaseWithRetry(orderId: String?, purchaseWrapper: PurchaseWrapper, skipBlock: Boolean) {
        // Works like processPurchase but calls rechargeCoinAndroid, updates the coin balance,
        // reports revenue and logs every failure through sendLog.
        val purchase = purchaseWrapper.purchase
        launchWhenStarted200(
            onSuccess = { response ->
                val model = response?.data as RechargeCoinModel? ?: return@launchWhenStarted200

                // 更新金币余额
                val balance = model.balance?.let { SpanTextUtils.toLongOrDefault(it) }
                AppServices.accountService.getCoin().setValue(balance)

                // 删除订单并确认购买
                val localOrderId = purchase.orderId
                GlobalScope.launch { deleteBillingOrder(localOrderId) }
                billingRepository.purchase(purchaseWrapper, false)

                // AppsFlyer 上报
                val amount = model.amount.toString()
                if (amount.isNotEmpty()) {
                    // Failures in building or sending the analytics event are caught here, so a
                    // bad event cannot undo the balance update and order deletion done above.
                    try {
                        // The first element of purchase.OooO0OO() is used both as the content id
                        // here and as the second argument of the recharge request.
                        val orderIdApi = purchase.OooO0OO()[0]
                        // A non-numeric amount reports revenue 0.0. A null amount becomes the text
                        // "null", which is not empty, so the event is still sent with revenue 0.0.
                        val revenue = amount.toDoubleOrNull() ?: 0.0
                        val eventName: String = AFInAppEventType.PURCHASE

                        // The map gets four fixed keys; currency is always reported as USD,
                        // whatever currency the purchase used.
                        val map = mutableMapOf<String, Any>().apply {
                            put(AFInAppEventParameterName.REVENUE, revenue)
                            put(AFInAppEventParameterName.CONTENT_TYPE, "category_a")
                            put(AFInAppEventParameterName.CONTENT_ID, orderIdApi)
                            put(AFInAppEventParameterName.CURRENCY, "USD")
                        }

                        // 使用 setCustomerUserId 上报用户 ID
                        if ("AFEventLogin" == eventName) {
                            val userIdApi = AppServices.accountService.getUserId()
                            if (userIdApi.isNotEmpty()) {
                                try {
                                    AppsFlyerLib.getInstance().setCustomerUserId(userIdApi)
                                } catch (e: Throwable) {
                                    Logger.printLog(e)
                                }
                            }
                        }

                        try {
                            AppsFlyerLib.getInstance().logEvent(AppState.getAppContext(), eventName, map)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            },
            onFailure = { error ->

                sendLog(error.code, error.message)
                val isBlock = error.code.toString() == "2000"
                if (!isBlock) {
                    // Retries share the retryCounts map with processPurchase, so an order id
                    // retried by one method uses up the limit for the other.
                    val retryCount = retryCounts[orderId] ?: 0
                    if ((retryCounts[orderId] ?: 0) < maxRetries) {
                        retryCounts[orderId] = retryCount + 1
                        processPurchaseWithRetry(orderId, purchaseWrapper, skipBlock)
                    } else {
                        retryCounts.remove(orderId)
                        // As in processPurchase, purchases from a query skip the dialog after the
                        // last retry.
                        if (!purchaseWrapper.isFromQueryPurchases) {
                            if (skipBlock) {
                                showValidationFailedDialog(this, orderId, purchaseWrapper)
                            } else {
                                showPurchaseValidationFailedDialog(this, orderId, purchaseWrapper)
                            }
                        }
                    }
                } else {
                    // Same code 2000 path as processPurchase.
                    billingRepository.purchase(purchaseWrapper, false)
                    GlobalScope.launch { SaveBlockListTask(orderId.orEmpty()).run() }
                }
            },
            onStart = {
                val orderIdApi = purchase.OooO0OO()[0]
                val purchaseToken = purchase.purchaseToken
                val sign = encodeSignature(this, orderId)


                return@launchWhenStarted200 UserInfoModule.UserInfoServices.getApiService()
                    .rechargeCoinAndroid(orderId.orEmpty(), orderIdApi, purchaseToken!!, sign)
            }
        )
    }

    // ==================== 静态方法 ====================
    companion object {
        /**
         * 显示内购验证失败弹窗
         *
         * 当内购验证失败时，显示友好的错误提示，包含：
         * - 验证失败包标题 R.string.Validation_failed
         * - 验证失败包内容 R.string.validation_failed_content
         * - 联系我们按钮 R.string.Contact_us_dlg
         * - 再试一次按钮 R.string.Validate_again
         *
         * @param purchaseWrapper 购买包装器（包含 purchase 对象）
         */
        private fun showValidationFailedDialog(
            instance: PurchaseFlowManager,
            targetStr: String?,
            purchaseWrapper: PurchaseWrapper
        ) {
            // The activity is held only weakly, so the dialog is skipped if the activity has been
            // collected or is finishing or destroyed.
            val activity =   instance.activityRef.get()
            activity?.let {
                if (it.isFinishing || it.isDestroyed) return

                // The dialog is built on each failure and not kept, so repeated failures can stack
                // dialogs.
                val dialog = TextDialog(it)
                dialog.setTitleRes(StringResources.Validation_failed)
                dialog.setContentRes(StringResources.validation_failed_content)
                dialog.applyLayoutStyle()

                // 联系我们按钮
                val dlgText: String? = ResourceUtils.getString2(StringResources.Contact_us_dlg)
                // The refuse slot holds the contact button. A missing string becomes empty text.
                val contactButton = dialog.setRefuseButton(dlgText.orEmpty(), false, ContactUsClickListener(it))
                contactButton.setAllCaps(false)

                // 再试一次按钮
                val retryButton = dialog.setConfirmButton(
                    ResourceUtils.getString2(StringResources.Validate_again), false,
                    callback = PurchaseClickListener(instance, targetStr, purchaseWrapper)
                )
                // Keeps the localized button text as written instead of uppercasing it.
                retryButton.setAllCaps(false)

                dialog.show()
            }
        }

        /**
         * 显示购买成功后验证失败弹窗
         *
         * 当购买成功但后端验证失败时，显示提示并提供再试一次选项
         *
         * @param purchaseWrapper 购买包装器（包含 purchase 对象）
         */
        private fun showPurchaseValidationFailedDialog(
            instance: PurchaseFlowManager,
            targetStr: String?,
            purchaseWrapper: PurchaseWrapper
        ) {
            // Same activity checks as showValidationFailedDialog; this variant offers only a
            // retry.
            val activity = instance.activityRef.get()
            activity?.let {
                if (it.isFinishing || it.isDestroyed) return

                val dialog = TextDialog(it)
                dialog.setTitleRes(StringResources.Purchase_validation_failed)
                dialog.setContentRes(StringResources.purchase_validation_failed_content)
                dialog.applyLayoutStyle()

                // 再试一次按钮
                val retryButton = dialog.setRefuseButton(
                    ResourceUtils.getString2(StringResources.Validate_again), false,
                    RetryClickListener(instance, targetStr, purchaseWrapper)
                )
                // Here the retry sits in the refuse slot, unlike showValidationFailedDialog, where
                // it is the confirm button.
                retryButton.setAllCaps(false)

                dialog.show()
            }
        }

        /**
         * 发送日志到服务器
         *
         * @param code 错误码，如果为 -1 只发送消息内容
         * @param message 日志消息
         */
        fun sendLog(code: Int, message: String?) {
            // For example, code 500 with message "x" gives "500 :x", and code -1 with "x" gives
            // "x".
            val logMessage = if (code != -1) {
                "$code :$message"
            } else {
                message
            }

            // Only onStart is given, so the result or failure of the report is not handled here.
            launchWhenStarted200(
                onStart = {
                    // 转 Unicode 编码后上报
                    val nlog = SpanTextUtils.toUnicodeEscape(logMessage.orEmpty())
                    UserInfoModule.UserInfoServices.getAccountService().reportRechargeError(nlog, "2", "${ApiClient.appVersionCode}")
                }
            )


        }

        /**
         * 编码签名（私有方法）
         *
         * @param orderId 订单ID
         * @return 编码后的签名字符串
         */
        private fun encodeSignature(instance: PurchaseFlowManager, orderId: String?): String {


            // The signature depends on the current user id and the order id, so the server must
            // rebuild it from the same values.
            val uid = AppServices.accountService.getUserId()
            // A null order id is written as "null" in the template, so its signature differs from
            // an empty order id.
            val md5 = md5("$uid${orderId}SIGN_SALT_PLACEHOLDER")
            // NO_WRAP keeps the Base64 text on one line, so the second hash sees no line breaks.
            val base64Encoded = Base64.encode(
                md5.toByteArray(StandardCharsets.UTF_8),
                Base64.NO_WRAP
            )
            // The Base64 bytes are decoded back to text and hashed again, so the result is a
            // double hash of the user id, order id and fixed suffix.
            return md5("${String(base64Encoded, StandardCharsets.UTF_8)}")
        }
    }
}
