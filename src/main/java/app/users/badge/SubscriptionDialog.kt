/*
 * A bottom-sheet dialog that shows one subscription tier with its price and terms links, and
 * starts a signed order when subscribe-now is pressed. The tier is picked at construction from the
 * 1-based selectedIndex. onCreateView must set the binding before onViewCreated fills the views
 * and attaches the shared no-double-click listener. To order, vm runs the request into a LiveData.
 * An OrderResultObserver watches it and calls a callback, which checks the token and posts the
 * purchase to payManager.
 */
package app.users.badge

import com.norrira.lite.users.view.act.launchAsync
import android.graphics.Color
import android.os.Bundle
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.users.model.SubscriptionOrderModel
import app.billing.checkSubscriptionState
import app.billing.PurchaseFlowManager
import app.common.toast.ToastUtils
import app.resources.ColorRes
import app.resources.DrawableIds
import app.res4.StringResources
import app.room.ui2.WebLinkClickListener
import app.ui.gift.NoDoubleClickListener
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.ui3.setClickSpan
import app.ui3.setColorSpan
import app.ui3.setSpan
import app.users.binding.SubscriptionDialogBinding
import app.user.viewmodel.signedInfoRequest
import app.user.viewmodel.SubscriptionOrderFailure
import app.user.viewmodel.SubscriptionOrderSuccess
import app.user.viewmodel.AristocracyDescPreloader
import app.gallery.util.DensityUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.users.model.SubscriptionInfoModel
import com.norrira.lite.users.model.UserVipModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers

class SubscriptionDialog(
    private val mode: Int,
    private val period: Int,
    private val selectedIndex: Int,
    private val subscriptionData: List<SubscriptionInfoModel.SubscriptionInfo>,
    private val vipState: UserVipModel.Data,
    private val vm: AristocracyDescPreloader,
    private val activity: YLBaseActivity,
    private val payManager: PurchaseFlowManager,
) : BottomSheetDialogFragment() {
    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * selectedIndex is 1-based: index 1 takes element 0. An index of 0, or one past the list size,
     * throws while the dialog is being built.
     */
    private val selectedSubscription = subscriptionData[selectedIndex - 1]

    /**
     * Assigned in onCreateView; the click listener and onViewCreated both read it.
     */
    private lateinit var root: SubscriptionDialogBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = SubscriptionDialogBinding.inflate(inflater, container)
        return root.root
    }

    /**
     * 隐藏BottomSheetDialog背景
     */
    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.apply {
            // If the sheet container is not found, the default background stays.
            val sheet = delegate.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return
            sheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    /**
     * 点击事件处理
     */
    private val clickListener = object : NoDoubleClickListener() {

        override fun onNoDoubleClick(view: View) {
            when (view) {
                root.ivSubscriptionClose -> { // 关闭
                    dismiss()
                }
                root.tvSubscribeNow -> { // 立即订阅
                    // 已订阅时在第1档与第2档之间切换
                    val isRenewal = mode != DEFAULT_MODE && vipState.isSub &&
                        ((period == 1 && selectedIndex == 2) || (period == 2 && selectedIndex == 1))
                    // A renewal must come back with a token and a new purchase without one; any
                    // mismatch only shows a network-failure toast. An empty token posts a plain
                    // subscription for orderId. Otherwise the old period's sku and the token go
                    // along, and the flag is true when selectedIndex is 2. Example: mode not
                    // default, subscribed, period 1, index 2 gives a renewal.
                    val callback: (orderId: String, token: String) -> Unit = { orderId, token ->
                        if ((isRenewal && token.isEmpty()) || (isRenewal.not() && token.isNotEmpty())) {
                            ToastUtils.show(StringResources.network_request_failed)
                        } else {
                            if (token.isEmpty()) {
                                payManager.postSubscriptionOrder(
                                    selectedSubscription.googlePayGoods?.subscription(orderId)
                                )
                            } else {
                                // period is also 1-based: period 2 reads element 1, the tier
                                // currently held.
                                val model = subscriptionData[period - 1]
                                payManager.postSubscriptionOrder(
                                    selectedSubscription.googlePayGoods?.subscription(
                                        orderId,
                                        selectedIndex == 2,
                                        model.sku ?: "",
                                        token
                                    )
                                )
                            }
                        }
                    }
                    // Missing amount or shop id is sent as an empty string.
                    val amount = selectedSubscription.amount ?: ""
                    val shopId = selectedSubscription.shopId ?: ""
                    // Each press builds a fresh LiveData and observer. The observer is bound to
                    // the activity's lifecycle rather than the fragment's.
                    val liveData = MutableLiveData<ApiResult<SubscriptionOrderModel>>()

                    // The signed-info request type is 1 for a renewal and 0 otherwise.
                    vm.launchAsync(
                        SubscriptionOrderSuccess(liveData, null),
                        SubscriptionOrderFailure(liveData, null),
                        { signedInfoRequest(if (isRenewal) 1 else 0, amount, shopId) }
                    )
                    // Attached after the launch; LiveData gives a new active observer the latest
                    // value, so an early result still arrives.
                    liveData.observe(activity, OrderResultObserver(this@SubscriptionDialog, callback))
                }
                root.tvReplayToPurchase -> { //恢复购买
                    // The state check runs on IO in a new MainScope not tied to the fragment. The
                    // toast shows at once, without waiting for the check.
                    MainScope().launch(Dispatchers.IO) { checkSubscriptionState(payManager) }
                    ToastUtils.show(StringResources.restoring_please_wait_a_moment)
                }
                else -> Unit
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        root.ivSubscriptionClose.setOnClickListener(clickListener)
        root.tvSubscribeNow.setOnClickListener(clickListener)
        root.tvReplayToPurchase.setOnClickListener(clickListener)
        // Index 1 shows the Knight icon and title; any other index shows Baron.
        if (selectedIndex == 1) {
            root.ivSubscriptionIcon.setImageResource(DrawableIds.icon_aristocracy_1)
            root.tvSubscriptionTitle.text = ResourceUtils.getString2(StringResources.Knight)
        } else {
            root.ivSubscriptionIcon.setImageResource(DrawableIds.icon_aristocracy_2)
            root.tvSubscriptionTitle.text = ResourceUtils.getString2(StringResources.Baron)
        }

        val googlePay = selectedSubscription.googlePayGoods
        // Without Google goods, the unit falls back to "USD" and the amount to the tier's own
        // amount.
        val unit = if (googlePay != null) googlePay.unit else "USD"
        val amount = if (googlePay != null) googlePay.amount.toString()
            else selectedSubscription.amount ?: ""
        val source = (unit + amount +
            ResourceUtils.getString2(StringResources.subscribe_price))
            .toString()
        // The tail from the first "/" onward is scaled by dpToPx(16)/dpToPx(25), about 0.64, and
        // the amount is coloured red.
        val res = source.subSequence(source.indexOf("/"), source.length)
        val spb = source.setColorSpan(
            amount,
            ResourceUtils.getColor2(ColorRes.color_red_f54),
            false
        ).setSpan(res, RelativeSizeSpan(DensityUtils.dpToPx(16f) * 1.0f / DensityUtils.dpToPx(25f)), false)
        root.tvSubscriptionPrice.text = spb

        val termsOfService = ResourceUtils.getString2(StringResources.account_terms_service)
        val privacyPolicy = ResourceUtils.getString2(StringResources.account_privacy_policy)
        val yellow = ResourceUtils.getColor2(ColorRes.color_yellow_ea1)
        // Privacy opens through WebLinkClickListener with 1 and terms through TermsClickListener;
        // both are coloured yellow.
        val content = root.tvSubscriptionContent.text
            .setClickSpan(privacyPolicy, WebLinkClickListener(1, this, privacyPolicy))
            .setClickSpan(termsOfService, TermsClickListener(this, termsOfService))
            .setColorSpan(
                privacyPolicy,
                yellow,
                false)
            .setColorSpan(
                termsOfService,
                yellow,
                false
            )
        root.tvSubscriptionContent.text = content
        // Called after the spanned text is set, so the click spans are in place when link clicks
        // are enabled.
        TextViewUtils.enableLinkClick(root.tvSubscriptionContent)
    }
}
