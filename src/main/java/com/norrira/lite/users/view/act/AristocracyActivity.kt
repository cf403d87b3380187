/*
 * Runs the aristocracy (VIP level) page: one tab per level title, the user's avatar and level
 * icon, and a buy button whose label and price text follow the level on screen. onCreate needs a
 * logged-in user. It sets up billing only when the Google Pay check passes, then starts three
 * loads (VIP data, coin prices, subscription info), each into its own LiveData watched by a helper
 * observer. Levels 1 and 2 go through SubscriptionDialog and the store; higher levels are bought
 * with coins after a confirm dialog. updateSelectedLevel writes purchaseState and selectedLevel,
 * which onNoDoubleClick and showPurchaseSuccess read later, so it has to run for the current page
 * before the button is pressed.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.model.HintModel
import com.norrira.lite.users.model.SubscriptionInfoModel
import com.norrira.lite.users.model.UserVipModel
import com.norrira.lite.users.model.VipPriceModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import app.account.AppServices
import app.billing.MainSessionChecker
import app.billing.PurchaseFlowManager
import app.base.util.AristocracyIconBinder
import app.base.util.FormatUtils
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.common.util.LazyBinding
import app.holder2.ImageLoader
import app.observer.EventObserver
import app.observer.EventObserver2
import app.observer.ScreenObserver
import app.resources.SignRegionIds as ArrayIds
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.DrawableIds2
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.zenlato.RoomTabHolder
import app.chat.listener.ObserverRouter
import app.text.util.StringConcat
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.user.viewmodel.AristocracyDescPreloader
import app.user.viewmodel.configRequest as ConfigRequest
import app.user.viewmodel.FetchByIdRequest
import app.user.viewmodel.FetchTypedRequest
import app.user.viewmodel.SubscriptionInfoFailure
import app.user.viewmodel.SubscriptionInfoSuccess
import app.user.viewmodel.UserInfoViewModel
import app.user.viewmodel.VipFailure
import app.user.viewmodel.VipPriceEmitter
import app.user.viewmodel.VipPriceLoadCoroutine
import app.user.viewmodel.VipSuccess
import app.users.badge.SubscriptionDialog
import app.users.binding.AristocracyBinding
import app.users.fragment.AristocracyFragment
import app.users.ui.AristocracyObserver
import app.users.ui.AristocracyVipObserver
import app.users.ui.AristocracyPageListener
import app.users.ui.AristocracyShopClick
import app.users.ui.AristocracyTabAdapter
import app.users.ui.GooglePayGoodsObserver

@Route(name = "AristocracyActivity", path = "/users/aristocracy_act")
class AristocracyActivity : YLBaseActivity() {

    /**
     * The binding is created on first access; onCreate touches it first in setContentView, so
     * every later use finds the inflated views.
     */
    val mBinding by LazyBinding(AristocracyBinding::class, this)

    /**
     * Assigned in onCreate from the login LiveData before any other use; if there is no login the
     * activity finishes before reaching code that reads it.
     */
    lateinit var user: UserInfoModel
    lateinit var vm: AristocracyDescPreloader
    lateinit var userViewModel: UserInfoViewModel
    lateinit var adapter: AristocracyTabAdapter

    /**
     * Stays null until something assigns it. While it is null, updateSelectedLevel falls back to
     * the user's own level to choose between activate and renew, and onNoDoubleClick will not open
     * the subscription dialog.
     */
    var vipData: UserVipModel.Data? = null
    /**
     * Initialized only when the Google Pay check passes, so every use must sit behind
     * isGooglePayAvailable or an isInitialized check, as onDestroy and onNoDoubleClick do.
     */
    lateinit var payManager: PurchaseFlowManager
    var subscriptionDialog: SubscriptionDialog? = null

    var isGooglePayAvailable = false
    /**
     * Read once when the activity is constructed; its size sets the number of tabs and fragments
     * and bounds the start page chosen in onCreate.
     */
    val levelTitles = ResourceUtils.getStringArray2(ArrayIds.aristocracy_title)
    /**
     * Starts empty; onNoDoubleClick ignores the buy button until it holds data, even on the
     * subscription pages.
     */
    var vipPrices = listOf<VipPriceModel.Data>()
    /**
     * A 1-based level, starting at 1. Code reads vipPrices and levelTitles at selectedLevel - 1.
     * Only the coin branch of updateSelectedLevel changes it.
     */
    var selectedLevel = DEFAULT_VIP_LEVEL + 1

    var subscriptionInfos: MutableList<SubscriptionInfoModel.SubscriptionInfo> = mutableListOf()
    var selectedSubscriptionIndex = -1
    /**
     * Set by updateSelectedLevel: 0 means activate, 1 means renew, and 2 means a level below the
     * user's current one, for which the button is disabled.
     */
    var purchaseState = 0

    companion object {
        const val DEFAULT_VIP_LEVEL = 0
    }

    @ExperimentalCoroutinesApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(mBinding.rootView)

        // The header's right icon opens a FAQ page: five question and answer pairs, with answers
        // of several parts joined by blank lines and sent as a parcelable list together with a
        // title.
        pageHeader?.let {

            it.setRightIcon(DrawableIds.users_icon_doubt) {
                Intent(this@AristocracyActivity, HintActivity::class.java).apply {
                    val title = ResourceUtils.getString2(StringResources.Aristocracy_FAQ)
                    val data = arrayListOf<HintModel>()
                    data.add(
                        HintModel(
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q1),
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q1_a1),
                            1
                        )
                    )
                    data.add(
                        HintModel(
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q2),
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q2_a1),
                            1
                        )
                    )
                    data.add(
                        HintModel(
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q3),
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q3_a1) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q3_a2),
                            1
                        )
                    )
                    data.add(
                        HintModel(
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q4),
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q4_a1) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q4_a2) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q4_a3),
                            2
                        )
                    )
                    data.add(
                        HintModel(
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q5),
                            ResourceUtils.getString2(StringResources.aristocracy_desc_q5_a1) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q5_a2) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q5_a3) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q5_a4) + "\n\n" +
                                    ResourceUtils.getString2(StringResources.aristocracy_desc_q5_a5),
                            1
                        )
                    )
                    putExtra("HintTitle", title)
                    putParcelableArrayListExtra("HintData", data)
                }.also {
                    startActivity(it)
                }
            }
            it.setTitleText(getString(StringResources.aristocracy))
            it.applyDefaultStyle()
        }

        // If no logged-in user exists, the activity closes and returns here, before anything reads
        // user or sets up the view models.
        AppServices.accountService.getLoginLiveData().getValue()?.apply {
            user = this
        } ?: run {
            this.finish()
            return
        }

        vm = ViewModelProvider(this)[AristocracyDescPreloader::class.java]
        userViewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]

        // The billing setup runs only when this check passes; otherwise a toast is shown and
        // payManager stays uninitialized for the activity's whole life.
        isGooglePayAvailable = MainSessionChecker.check(this)
        if (isGooglePayAvailable) {
            payManager =
                PurchaseFlowManager(this)

            // 结果观察
            payManager.repository.purchaseResult.also {
                it.observe(this@AristocracyActivity,
                    AristocracyObserver(
                        this@AristocracyActivity,
                        it
                    )
                )
            }

            // Called after the purchaseResult observer is attached, so whatever this check posts
            // to that LiveData reaches the observer.
            payManager.checkPurchaseStatus()

            payManager.repository.purchaseEvent.observe(
                this@AristocracyActivity, ObserverRouter(
                    5, this@AristocracyActivity
                )
            )
        } else {
            ToastUtils.show(StringResources.google_play_useless)
        }

        ImageLoader.load(
            user.headUrl,
            mBinding.avatarImage
        )
        // The icon comes from the login snapshot's vip and vipLevel, so it shows the level the
        // user had when the page opened.
        AristocracyIconBinder.setAristocracyIcon(mBinding.ivAri, user.vip, user.vipLevel)
        mBinding.btnOpen.setOnClickListener(this)
        mBinding.btnEnOpen.setOnClickListener(this)

        // Each of the three loads creates a fresh MutableLiveData, hands success, failure and
        // request to vm.launchAsync, and observes the result with this activity as lifecycle
        // owner, so the observers stop when the activity is destroyed.
        loadVipData()

        val resultForVipPrices = MutableLiveData<ApiResult<VipPriceModel>>()
        vm.launchAsync(
            VipPriceEmitter(resultForVipPrices, null),
            VipPriceLoadCoroutine(resultForVipPrices, null),
            { FetchTypedRequest(3, user.vipLevel)() }
        )

        resultForVipPrices.observe(
            this, EventObserver(this, 6)
        )

        val subscriptionInfoResult = MutableLiveData<ApiResult<SubscriptionInfoModel>>()
        vm.launchAsync(
            SubscriptionInfoSuccess(subscriptionInfoResult, null), SubscriptionInfoFailure(
                subscriptionInfoResult, null
            ), { ConfigRequest() }
        )
        subscriptionInfoResult.observe(
            this, EventObserver2(this, 7)
        )

        // Builds one fragment per title, passing the 1-based level and its title. Page i shows
        // level i + 1, which is why the click handler adds 1 to the page index.
        val fragments = arrayListOf<Fragment>()
        for (i in levelTitles.indices) {
            val fragment = AristocracyFragment()
            val bundle = Bundle()
            bundle.putInt("Level", i + 1)
            bundle.putString("Aristocracy", levelTitles[i])
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        adapter = AristocracyTabAdapter(fragments, this, supportFragmentManager)
        mBinding.ariPager.adapter = adapter

        //Tab
        val tabViewCameraFragmentConfig = RoomTabHolder.RoomTabConfig(this).apply {
            textSize = 14f
            selectedTextSize = 14f
            // If a color lookup throws, the stack trace is printed and 0 is used, which is a fully
            // transparent ARGB color, so the tabs still get built.
            selectedColor = try {
                ContextCompat.getColor(
                    this@AristocracyActivity,
                    ColorRes.color_grey_6d
                )
            } catch (e: Exception) {
                e.printStackTrace();0
            }
            normalColor =
                try {
                    ContextCompat.getColor(
                        this@AristocracyActivity,
                        ColorRes.color_black_333
                    )
                } catch (
                    e: Exception
                ) {
                    e.printStackTrace();0
                }
            titles = levelTitles.toList()
            viewPager = mBinding.ariPager
            indicatorHeight = 5f
            indicatorColor = try {
                ContextCompat.getColor(this@AristocracyActivity, ColorRes.color_green_0dc)
            } catch (e: Exception) {
                e.printStackTrace();0
            }
            indicatorWidth = DensityUtils.dpToPx(30f)
            indicatorRadius = DensityUtils.dpToPx(3f)
            indicatorConfig.setAdjustMode(true)
            tabLayout = mBinding.ariTable
        }
        RoomTabHolder(tabViewCameraFragmentConfig)

        // The page listener is added before currentItem is set below, so setting the start page
        // can reach this listener.
        mBinding.ariPager.addOnPageChangeListener(AristocracyPageListener(this))

        // Levels above the last page open the last page, levels of 0 or less open the first one
        mBinding.ariPager.currentItem = if (user.vipLevel > levelTitles.size) {
            levelTitles.size-1
        } else {
            if (user.vipLevel <= 0) {
                0
            } else {
                user.vipLevel - 1
            }
        }
    }

    /**
     * Also callable after onCreate. Each call makes a new LiveData and adds a new observer, so a
     * repeated load does not reuse the earlier observer.
     */
    fun loadVipData() {
        val resultForVipData = MutableLiveData<ApiResult<UserVipModel>>()
        vm.launchAsync(
            VipSuccess(resultForVipData, null), VipFailure(resultForVipData, null),
            { FetchByIdRequest(3)() as UserVipModel }
        )

        resultForVipData.observe(this, ScreenObserver(this, 9))

    }

    /**
     * Needs payManager, so it is valid only when Google Pay is available. A null sku becomes an
     * empty id, which keeps one id per entry in the same order as subscriptionInfoList; both lists
     * go to GooglePayGoodsObserver.
     */
    fun queryGoogleSkus(subscriptionInfoList: List<SubscriptionInfoModel.SubscriptionInfo>) {
        val productIds: MutableList<String> = ArrayList(subscriptionInfoList.size)
        subscriptionInfoList.forEach {
            productIds.add(it.sku ?: "")
        }
        payManager.loadFlowModels(productIds, true).observe(
            this, GooglePayGoodsObserver(
                this, subscriptionInfoList
            )
        )
    }

    /**
     * position is a 1-based level: index = position - 1. Levels 1 and 2 (index 0 and 1) show
     * subscription text and the Subscribe label; higher levels show coin prices and set
     * purchaseState and selectedLevel.
     */
    fun updateSelectedLevel(position: Int) {
        val index = position - 1
        if (index < 2) {
            // Returns without changing anything until subscriptionInfos holds an entry for this
            // level; for example, level 2 needs at least two entries.
            if (subscriptionInfos.size < position) {
                return
            }

            var subInfo = subscriptionInfos[index]
            mBinding.btnOpen.setBackgroundResource(DrawableIds2.users_selector_room_lock_buy)
            mBinding.btnOpen.isEnabled = true
            mBinding.btnOpen.text = ResourceUtils.getString2(StringResources.Subscribe)
            // Before store details are attached, the text uses the literal USD and the server
            // amount. With googlePayGoods null and amount 4.99, the line reads USD, then 4.99,
            // then the subscribe_price text, with the price part in red.
            var currency = if (subInfo.googlePayGoods != null) subInfo.googlePayGoods!!.unit else "USD"
            var price = if (subInfo.googlePayGoods != null) subInfo.googlePayGoods!!.amount.toString() else subInfo.amount ?: ""
            // A missing returnMoney is shown as an empty gold amount rather than being skipped.
            var gold = subInfo.returnMoney ?: ""


            var color = ResourceUtils.getColor2(ColorRes.color_red_f66)

            var spanText1 = SpanTextUtils.setColorSpan(
                StringConcat.concat(currency, price).append(
                    ResourceUtils.getString2(StringResources.subscribe_price)
                ).toString(), price, color, false
            )



            var spanText2 = SpanTextUtils.replaceFirstMatch(
                ResourceUtils.getString2(StringResources.subscribe_to_get_golds), gold
            )

            mBinding.tvTop.setTextColor(ResourceUtils.getColor2(ColorRes.color_black_333))
            mBinding.tvTop.text = spanText1
            mBinding.tvBottom.text = spanText2
        } else {
            // A level with no loaded price, or an index below 0, leaves the texts, the button and
            // purchaseState as they were.
            if (index >= vipPrices.size || index < 0) {
                return
            }

            val vipInfo = vipPrices[index]
            selectedLevel = position
            var currentVip = user.vip
            var currentVipLevel = user.vipLevel

            // Both prices are formatted with thousands grouping before they are put into the text
            // templates, so the shown amount and the span target are the same string.
            val newPrice = FormatUtils.formatThousands(vipInfo.promotionPrice.toString())
            val renewPrice = FormatUtils.formatThousands(vipInfo.renew.toString())
            var color = ResourceUtils.getColor2(ColorRes.color_black_333)
            val priceColor = ResourceUtils.getColor2(ColorRes.color_red_f66)

            val openNewStr = ResourceUtils.getString2(StringResources.open_month)
            val renewStr = ResourceUtils.getString2(StringResources.renew_month)


            val tvTop: CharSequence
            val tvBottom: CharSequence
            // When vipData is loaded its state decides; state 0 means there is nothing to renew.
            // Before it loads, a vipLevel of 0 counts the same way. Either case gives the activate
            // text with renew shown below it.
            if (vipData?.let { it.state == 0 } ?: (currentVipLevel == 0)) {
                tvTop = SpanTextUtils.setColorSpan(
                    SpanTextUtils.replaceFirstMatch(openNewStr, newPrice), newPrice, priceColor, false
                )
                tvBottom = SpanTextUtils.replaceFirstMatch(renewStr, renewPrice)
                purchaseState = 0
            } else {
                // With vip 0 but a level still recorded, only the recorded level can be renewed;
                // every other level is offered as a new activation.
                if (currentVip == 0) {
                    if (position == currentVipLevel) {
                        tvTop = SpanTextUtils.setColorSpan(
                            SpanTextUtils.replaceFirstMatch(renewStr, renewPrice), renewPrice,
                            priceColor, false
                        )
                        tvBottom = SpanTextUtils.replaceFirstMatch(openNewStr, newPrice)
                        purchaseState = 1
                    } else {
                        tvTop = SpanTextUtils.setColorSpan(
                            SpanTextUtils.replaceFirstMatch(openNewStr, newPrice), newPrice, priceColor, false
                        )
                        tvBottom = SpanTextUtils.replaceFirstMatch(renewStr, renewPrice)
                        purchaseState = 0
                    }
                } else {
                    // Worked example: vip 1 and vipLevel 4. Level 3 shows a grey price and gets
                    // state 2, level 4 gets renew (state 1), and level 5 gets activate (state 0).
                    if (position < currentVipLevel) {
                        color = ResourceUtils.getColor2(ColorRes.color_grey_99)
                        tvTop = SpanTextUtils.setColorSpan(
                            SpanTextUtils.replaceFirstMatch(openNewStr, newPrice), newPrice, color, false
                        )
                        tvBottom = SpanTextUtils.replaceFirstMatch(renewStr, renewPrice)
                        purchaseState = 2
                    } else {
                        if (position == currentVipLevel) {
                            tvTop = SpanTextUtils.setColorSpan(
                                SpanTextUtils.replaceFirstMatch(renewStr, renewPrice), renewPrice,
                                priceColor, false
                            )
                            tvBottom = SpanTextUtils.replaceFirstMatch(openNewStr, newPrice)
                            purchaseState = 1
                        } else {
                            tvTop = SpanTextUtils.setColorSpan(
                                SpanTextUtils.replaceFirstMatch(openNewStr, newPrice), newPrice,
                                priceColor, false
                            )
                            tvBottom = SpanTextUtils.replaceFirstMatch(renewStr, renewPrice)
                            purchaseState = 0
                        }
                    }
                }
            }

            // State 2 keeps the Activate label but disables the button, so onNoDoubleClick is not
            // expected to see state 2 from btnOpen.
            when (purchaseState) {
                0 -> {
                    mBinding.btnOpen.text = ResourceUtils.getString2(StringResources.Activate)
                    mBinding.btnOpen.isEnabled = true
                    mBinding.btnOpen.visibility = View.VISIBLE
                }

                1 -> {
                    mBinding.btnOpen.text = ResourceUtils.getString2(StringResources.Renew)
                    mBinding.btnOpen.isEnabled = true
                    mBinding.btnOpen.visibility = View.VISIBLE
                }

                else -> {
                    mBinding.btnOpen.text = ResourceUtils.getString2(StringResources.Activate)
                    mBinding.btnOpen.isEnabled = false
                }
            }
            // The coin pages use this background; the subscription branch sets its own, so
            // switching pages changes the button style each time.
            mBinding.btnOpen.setBackgroundResource(DrawableIds2.users_selector_btn_bg_green_r15)
            mBinding.tvTop.setTextColor(color)
            mBinding.tvTop.text = tvTop
            mBinding.tvBottom.text = tvBottom
        }
    }

    /** The answer to a coin purchase of a level: the new user data, the success dialog and the icon. */
    fun vipPurchaseSuccess(result: ApiResult<UserInfoModel?>) = AristocracyVipObserver(this, true).onChanged(result)

    /**
     * Title and text are chosen from purchaseState at the time of the call, so the state must
     * still match the action the user confirmed. Levels outside 1 to 6 fall back to the level 1
     * icon.
     */
    fun showPurchaseSuccess(aristocracyLevel: Int) {
        val title = ResourceUtils.getString2(if (purchaseState == 1) StringResources.Renew_success else StringResources.Activation_success)
        val content = ResourceUtils.getString2(if (purchaseState == 1) StringResources.Renew_success_tips else StringResources.Activation_success_tips)
        val icon = when (aristocracyLevel) {
            1 -> DrawableIds.icon_aristocracy_1
            2 -> DrawableIds.icon_aristocracy_2
            3 -> DrawableIds.icon_aristocracy_3
            4 -> DrawableIds.icon_aristocracy_4
            5 -> DrawableIds.icon_aristocracy_5
            6 -> DrawableIds.icon_aristocracy_6
            else -> DrawableIds.icon_aristocracy_1
        }

        // Inflated with no parent and then handed to the dialog as its custom view.
        val view = layoutInflater.inflate(LayoutIds.users_dialog_purchase_success, null, false).apply {
            findViewById<ImageView>(ResourceIds.ivAriIcon).setImageResource(icon)
            findViewById<TextView>(ResourceIds.tvAriName).text = title
            findViewById<TextView>(ResourceIds.tvAriContent).text = content
        }

        val dialog = TextDialog(this)
        dialog.applyLayoutStyle()
        dialog.setCustomView(view)
        dialog.show()
    }

    /**
     * The billing connection exists only if billing was set up in onCreate, hence the
     * isInitialized check before ending it.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::payManager.isInitialized) {
            payManager.endBillingConnection()
        }
    }

    /**
     * currentItem is 0-based, so pages 0 and 1 are levels 1 and 2; they go to the store
     * subscription dialog, and later pages go to the coin confirmation.
     */
    override fun onNoDoubleClick(view: View) {
        when (view) {
            mBinding.btnOpen -> {
                if (vipPrices.isEmpty()) return
                val position = mBinding.ariPager.currentItem
                if (position < 2) {
                    // The subscription dialog gets payManager, so this availability check also
                    // keeps an uninitialized payManager from being read.
                    if (!isGooglePayAvailable) {
                        ToastUtils.show(StringResources.google_play_useless)
                        return
                    }
                    if (vipData == null) return
                    if (subscriptionInfos.size <= 0) return
                    subscriptionDialog = SubscriptionDialog(
                        user.vip, user.vipLevel, position + 1, subscriptionInfos,
                        vipData!!, vm, this, payManager
                    )
                    subscriptionDialog?.show(
                        supportFragmentManager,
                        "SubscriptionDlg"
                    )
                    return
                }

                // A member with an active subscription gets a toast here and cannot buy a coin
                // level.
                if (vipData?.isSub == true) {
                    ToastUtils.show(StringResources.vip3_4_to_lower)
                    return
                }
                var tips = ""
                // For activation, the price, the chosen level title and, for current members with
                // a level, their current level title are passed to replaceFirstMatch in that
                // order. Renewal passes the renew price and the chosen title. No tips are built
                // for state 2.
                when (purchaseState) {
                    0 -> {
                        val price = vipPrices[selectedLevel - 1].promotionPrice
                        var str = SpanTextUtils.replaceFirstMatch(
                            ResourceUtils.getString2(
                                if (user.vip > 0) StringResources.Confirm_to_pay_activate_previous else StringResources.Confirm_to_pay_activate
                            ), price.toString()
                        )
                        str = SpanTextUtils.replaceFirstMatch(
                            str, levelTitles[selectedLevel - 1]
                        )

                        tips = if (user.vip > 0 && user.vipLevel > 0) {
                            SpanTextUtils.replaceFirstMatch(str, levelTitles[user.vipLevel - 1])
                        } else {
                            str
                        }
                    }

                    1 -> {
                        val price = vipPrices[selectedLevel - 1].renew
                        tips = SpanTextUtils.replaceFirstMatch(
                            ResourceUtils.getString2(StringResources.Confirm_to_pay_renew),
                            price.toString()
                        )
                        tips = SpanTextUtils.replaceFirstMatch(
                            tips, levelTitles[selectedLevel - 1]
                        )
                    }
                }

                TextDialog(this).apply {
                    setContentText(tips)
                    // The confirm button does not close the dialog by itself; AristocracyShopClick
                    // gets this activity to finish the purchase.
                    setConfirmButton(closeOnClick = false, callback = AristocracyShopClick(this@AristocracyActivity))
                    setRefuseButton()
                }.show()
            }

            // This button only shows a dialog with the unable_buy_lower_aristocracy text and
            // starts no purchase.
            mBinding.btnEnOpen -> {
                TextDialog(this).apply {
                    setContentRes(StringResources.unable_buy_lower_aristocracy)
                    show()
                }
            }
        }
    }

}
