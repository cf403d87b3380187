/*
 * Shows the coin recharge list and drives in-app purchases through PurchaseFlowManager. On view
 * creation it sets up RechargeCoinAdapter and asks RechargeLoadRequest for the recharge model,
 * which RechargeListObserver receives. In onActivityCreated it checks Google Play availability; if
 * Play is present, it creates the purchase manager, waits for the first flow-models signal to load
 * products for coinList, and toasts purchase results. layoutPrices fills each item's price text
 * and a shared column width before handing the list to the adapter.
 */
package app.users.fragment

import com.norrira.lite.users.view.act.launchAsync
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.common.livedata.RoomClickHandler
import app.billing.MainSessionChecker
import app.billing.PurchaseFlowManager
import app.users.binding.RechargeCoinFragBinding
import com.blankj.utilcode.util.SizeUtils
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.model.RechargeCoinItemModel
import app.chat.conversation.FriendActionDispatcher
import kotlinx.coroutines.launch
import app.chat.listener.GiftBalanceObserver
import app.observer.SwitchObserver5 as ByteArrayCallbackObserver
import app.observer.SwitchObserver5
import resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.common.toast.ToastUtils
import app.user.viewmodel.EmptyBeanCallbackStub
import app.user.viewmodel.FaqErrorPoster
import app.user.viewmodel.FaqSuccessPoster
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.FAQUrlModel
import app.base2.ApiResult
import com.norrira.lite.users.model.RechargeModel
import app.user.viewmodel.RechargeLoadRequest
import app.user.viewmodel.UserViewModel

class RechargeFragment : RoomClickHandler() {

    companion object {
        const val DEFAULT_MODE = 0
    }

    lateinit var vm: UserViewModel

    lateinit var adapter: RechargeCoinAdapter

    lateinit var mBinding: RechargeCoinFragBinding

    /**
     * Pixel width shared by the price column of each row, set by layoutPrices and 0 until then.
     */
    var priceWidth = 0

    /**
     * Read when the billing repository first emits: products are loaded for it only if it is
     * non-empty at that moment.
     */
    val coinList = arrayListOf<RechargeCoinItemModel>()

    val tempCoinList = arrayListOf<RechargeCoinItemModel>()

    /** Weeded-out products (RechargeModel.data1): prices matching one of these are left out. */
    var pendingItems: List<com.norrira.lite.users.model.RechargeCoinWeedOutModel> = emptyList()

    /**
     * Created only when Google Play is available, so every use outside onActivityCreated must
     * check isInitialized first.
     */
    lateinit var payManager: PurchaseFlowManager

    override fun onRoomClick(view: View) {
        when (view) {
            mBinding.tvContactUs -> {
                // Fragment-scoped ViewModel used here only as the coroutine host for the feedback
                // URL request.
                val viewModel = ViewModelProvider(this).get(EmptyBeanCallbackStub::class.java)
                val data = MutableLiveData<ApiResult<List<FAQUrlModel>>>()
                // The success and error posters both write into data, so the single observer below
                // handles either outcome.
                viewModel.launchAsync(
                    FaqSuccessPoster(data, null),
                    FaqErrorPoster(data, null),
                    { UserInfoModule.UserInfoServices.getAccountService().getFeedbackUrls(0) }
                )
                data.observe(this, ByteArrayCallbackObserver(6, this))
            }
        }
    }

    /**
     * Measures each price label at 16dp with the default typeface and stores it on the item. It
     * then sets priceWidth to the widest label plus 18dp, rounded by adding 0.5 before truncating.
     * For example, a widest label of 120.3px plus 18dp = 54px at 3x density gives (120.3 + 54 +
     * 0.5).toInt() = 174.
     */
    fun layoutPrices(goodsList: ArrayList<RechargeCoinItemModel>) {
        val paint = Paint().apply {
            textSize = SizeUtils.applyDimension(16.0f, android.util.TypedValue.COMPLEX_UNIT_DIP)
            typeface = Typeface.DEFAULT
        }
        var max = 0f
        goodsList.forEach {
            // Items with Google Play product details show that product's unit and amount; others
            // fall back to a USD label built from the item's own amount.
            val str = if (it.googlePayGoods != null) {
                "${it.googlePayGoods!!.unit} ${it.googlePayGoods!!.amount}"
            } else {
                "USD ${it.amount}"
            }
            val width = paint.measureText(str)
            if (width > max) max = width
            it.priceStr = str
        }
        priceWidth = (max + SizeUtils.applyDimension(18.0f, android.util.TypedValue.COMPLEX_UNIT_DIP) + 0.5f).toInt()
        // Needs adapter, which onViewCreated sets only when a context is present.
        adapter.setNewData(goodsList as MutableList<Any>)
    }

    /**
     * Queries billing for the SKUs of goodsList. GiftBalanceObserver with code 1 receives the
     * result along with the list and this fragment.
     */
    fun loadProducts(goodsList: ArrayList<RechargeCoinItemModel>) {
        val skuList = goodsList.map { it.sku }
        payManager.loadFlowModels(skuList, false).observe(viewLifecycleOwner,
            GiftBalanceObserver(1, goodsList, this))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        activity?.apply {
            isGooglePayAvailable = MainSessionChecker.isAvailable(this)
            if (isGooglePayAvailable) {
                payManager = PurchaseFlowManager(this)
                // One-shot observer: the first emission loads products for coinList if it already
                // holds items, then removes itself so later emissions do not reload.
                payManager.repository.flowModelsLiveData.observe(viewLifecycleOwner, object : Observer<Boolean> {
                    override fun onChanged(t: Boolean) {
                        if (coinList.isNotEmpty()) {
                            loadProducts(coinList)
                        }
                        payManager.repository.flowModelsLiveData.removeObserver(this)
                    }
                })
                payManager.checkPurchaseStatus()
                payManager.repository.purchaseResultLiveData.observe(
                    viewLifecycleOwner,
                    PurchaseResultObserver()
                )
            } else {
                // Without Google Play, payManager stays uninitialized and no purchase observers
                // are attached.
                ToastUtils.show(StringResources.google_play_useless)
            }
        }
    }

    /**本应用运行的硬件是否支持Google Play服务*/
    var isGooglePayAvailable: Boolean = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RechargeCoinFragBinding.inflate(inflater, container)
        return mBinding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // payManager is lateinit and set only when Google Play is available, so this check avoids
        // UninitializedPropertyAccessException.
        if (this::payManager.isInitialized) {
            payManager.endBillingConnection()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        vm = ViewModelProvider(this).get(UserViewModel::class.java)
        mBinding.tvContactUs.setOnClickListener(this)
        context?.apply {
            adapter = RechargeCoinAdapter(this@RechargeFragment, requireContext(), LayoutIds.users_item_recharge_coin)
            // Only taps on the tvRecharge child view are routed to FriendActionDispatcher.
            adapter.addChildClickViewIds(ResourceIds.tvRecharge)
            adapter.setOnItemChildClickListener(FriendActionDispatcher(this@RechargeFragment))

            val layout = FixLinearLayoutManager(this)
            mBinding.rechargeCoinRv.layoutManager = layout
            mBinding.rechargeCoinRv.adapter = adapter
        }
        // 获取充值金额
        val data = MutableLiveData<RechargeModel>()
        // The load runs in the UserViewModel's scope, and the result reaches RechargeListObserver
        // on the view lifecycle.
        vm.viewModelScope.launch { RechargeLoadRequest(data)() }
        data.observe(viewLifecycleOwner, RechargeListObserver(this))
    }
}
