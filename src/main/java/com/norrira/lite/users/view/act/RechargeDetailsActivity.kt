/*
 * Shows a two-tab screen of balance records, one paged list for golds and one for crystals.
 * onCreate builds a RecyclerView and adapter for each list, attaches the pager and the tab strip,
 * and opens on the crystal tab when the intent extra "type" is 3. It then asks for the first page
 * of each list through loadRecords, using record types 1 and 3. Each loadRecords call makes its
 * own LiveData, starts the request through the view model and hands the result to a
 * RechargeDetailObserver. Row drawing is in bindRechargeItem, which turns numeric record codes
 * into titles through the two lazy tables and formats the signed amount.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.base.util.LayoutDirectionUtils
import app.base.util.TimeFormatter
import app.common.util.LazyBinding
import app.gift.track.DispatchListener
import app.paging.adapter.BasePageAdapter
import res.ColorRes
import app.resources.DrawableIds
import res.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.room.setting.RoomActivityClickHandler
import app.zenlato.RoomTabHolder
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.user.viewmodel.FetchPagedRequest
import app.user.viewmodel.RechargeDetailListLoader
import app.user.viewmodel.RechargeDetailListUpdater
import app.user.viewmodel.UserViewModel
import app.users.binding.RechargeDetailsBinding
import app.users.ui.RechargeDetailAdapter
import app.users.ui.RechargeDetailBindAction
import app.users.ui.RechargeDetailObserver
import app.users.ui.RechargeItemBinder
import app.users.ui.RechargePagerAdapter
import app.gallery.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.model.RechargeDetailModel
import kotlin.math.abs

class RechargeDetailsActivity : YLBaseActivity() {

    private val mBinding by LazyBinding(RechargeDetailsBinding::class, this)

    private lateinit var vm: UserViewModel

    /**
     * Both counters start at 1 and are read here only as the page argument of the first
     * loadRecords calls.
     */
    var coinPageIndex = 1
    var crystalPageIndex = 1

    /**
     * Assigned in onCreate, so reading any of these lateinit fields before onCreate runs throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rvCoin: RecyclerView
    lateinit var rvCrystal: RecyclerView

    lateinit var coinAdapter: RechargeDetailAdapter
    lateinit var crystalAdapter: RechargeDetailAdapter

    private lateinit var adapter: RechargePagerAdapter


    /**
     * Keys are the item.type codes of gold records and values are string resource ids. Codes
     * missing from the table, such as 12 or 13, fall back to the generic "others" title in
     * bindRechargeItem.
     */
    private val coinTypeTitles:MutableMap<Int,Int> by lazy {
        mutableMapOf(
            1 to StringResources.bill_task,
            2 to StringResources.bill_event,
            3 to StringResources.bill_gold_exchange,
            4 to StringResources.bill_level_up,
            5 to StringResources.bill_admin_add,
            6 to StringResources.bill_receive_wage,
            7 to StringResources.bill_red_envelope,
            8 to StringResources.bill_received_gift,
            9 to StringResources.bill_single_supplement_coin,
            10 to StringResources.bill_not_receive_red_envelope,
            11 to StringResources.nav_title_recharge,
            14 to StringResources.Receive_Membership_Fee,
            15 to StringResources.Coin_Detail_71,
            16 to StringResources.Coin_Detail_16,
            17 to StringResources.Rebate_on_Gift_Sending,
            18 to StringResources.Coin_Detail_18,
            19 to StringResources.Coin_Detail_19,
            26 to StringResources.monthly_golds_for_premium,
            51 to StringResources.Create_Room,
            52 to StringResources.bill_up_bar,
            54 to StringResources.bill_buy_horn,
            57 to StringResources.bill_send_red_envelope,
            58 to StringResources.bill_send_gift,
            59 to StringResources.bill_admin_clear,
            60 to StringResources.Purchase_norrira_premium,
            61 to StringResources.luck_number_tip,
            62 to StringResources.pin_on_top,
            64 to StringResources.Room_Lock,
            65 to StringResources.Game,
            66 to StringResources.Pay_Membership_Fee,
            67 to StringResources.subscription_activies_notice,
            69 to StringResources.Unique_ID,
            70 to StringResources.Recharge_Refunded,
            71 to StringResources.Coin_Detail_15,
            72 to StringResources.Coin_Detail_72,
            73 to StringResources.Coin_Detail_73,
            74 to StringResources.Coin_Detail_74,
            79 to StringResources.users_send_luck_number_detail,

        )
    }

    /**
     * Used for every list type other than 1, so crystal rows (type 3) look up their titles here.
     */
    private val crystalTypeTitles:MutableMap<Int,Int> by lazy {
        mutableMapOf(
            1 to StringResources.task_reward,
            2 to StringResources.level_up_reward,
            101 to StringResources.send_gift,
            102 to StringResources.purchase_item
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootLayout)
        pageHeader?.apply {
            setTitleText(getString(StringResources.Details))
            applyDefaultStyle()
        }

        // Must be set before loadRecords runs, since loadRecords reads the lateinit vm.
        vm = ViewModelProvider(this)[UserViewModel::class.java]

        // Each list gets its own inflated RecyclerView because each one holds a different adapter
        // and load-more setup.
        rvCoin = createRecyclerView()
        rvCrystal = createRecyclerView()

        // The two adapters share one row layout but take different bind helpers, so each list
        // binds its rows its own way.
        val bindAction = RechargeDetailBindAction(this)
        coinAdapter = RechargeDetailAdapter(this, bindAction, LayoutIds.users_item_recharge_details).apply {
            showEmptyMessage(ResourceUtils.getString(StringResources.network_request_failed))
            showErrorMessage(ResourceUtils.getString(StringResources.No_data))
            setEmptyLayoutMatchParent(true)
        }
        val bindTarget = RechargeItemBinder(this)
        crystalAdapter = RechargeDetailAdapter(this, bindTarget, LayoutIds.users_item_recharge_details).apply {
            showErrorMessage(ResourceUtils.getString(StringResources.No_data))
            showEmptyMessage(ResourceUtils.getString(StringResources.network_request_failed))
            setEmptyLayoutMatchParent(true)
        }

        // Load-more is wired separately for each list, with its own listener object.
        coinAdapter.setupLoadMore(rvCoin, DispatchListener(this, 3), isLoadMoreEnabled = true)
        crystalAdapter.setupLoadMore(rvCrystal, RoomActivityClickHandler(this), isLoadMoreEnabled = true)

        rvCoin.adapter = coinAdapter
        rvCrystal.adapter = crystalAdapter

        // Tab order matters: index 0 is golds and index 1 is crystals, which the "type" check
        // below relies on.
        val titles: ArrayList<String> = arrayListOf(getString(StringResources.Golds), getString(StringResources.Crystals))
        adapter = RechargePagerAdapter(this, titles)
        mBinding.viewPager.adapter = adapter

        RoomTabHolder(RoomTabHolder.RoomTabConfig(this).apply {
            selectedTextSize = 16f
            textSize = 16f
            // If the color lookup throws, the value falls back to 0, which is a fully transparent
            // ARGB color.
            selectedColor = try {
                ContextCompat.getColor(this@RechargeDetailsActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            textColor = try {
                ContextCompat.getColor(this@RechargeDetailsActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            this.titles = titles
            viewPager = mBinding.viewPager
            indicatorHeight = 5f
            indicatorColor = try {
                ContextCompat.getColor(this@RechargeDetailsActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            tabPadding = DensityUtils.dpToPx(15f)
            indicatorCornerRadius = DensityUtils.dpToPx(3f)
            indicatorLayout.setAdjustMode(true)
            tabLayout = mBinding.tabLayout
        })


        // A missing extra defaults to 1, which leaves the pager on the golds tab. Only 3 switches
        // to the crystals tab.
        val type = intent.getIntExtra("type", 1)
        if (type == 3) {
            mBinding.viewPager.currentItem = 1
        }

        // Requests the first page of both lists at once, so both tabs are filled whichever one is
        // shown. Type 1 is golds and type 3 is crystals.
        loadRecords(coinPageIndex, 1, true)
        loadRecords(crystalPageIndex, 3, true)
    }

    private fun createRecyclerView(): RecyclerView {
        // Inflated with a null parent, so layout_* attributes on the XML root have no effect until
        // the pager attaches the view.
        val rv = LayoutInflater.from(this).inflate(LayoutIds.users_layout_recharge_details,null,false) as RecyclerView
        rv.layoutManager = FixLinearLayoutManager(this)
        rv.addItemDecoration(DividerItemDecoration(this, LinearLayout.VERTICAL).apply {
            setDrawable(ColorDrawable(ResourceUtils.getColor(ColorRes.color_grey_e2)))
        })
        return rv
    }

    /**
     * A new LiveData is made on every call, so each observer receives only the result of its own
     * request. Calling this again for the next page adds another lifecycle-bound observer rather
     * than reusing one.
     */
    fun loadRecords(page: Int, type: Int, isFirstPage: Boolean) {
        val liveData = MutableLiveData<ApiResult<List<RechargeDetailModel>>>()
        vm.launchAsync(
            RechargeDetailListUpdater(liveData, null),
            RechargeDetailListLoader(liveData, null),
            { FetchPagedRequest(page, 20, type)() }
        )
        val observer = RechargeDetailObserver(type, this, isFirstPage)
        liveData.observe(this, observer)
    }

    companion object {


        private const val DEFAULT_TYPE = 0


        /**
         * This method binds recharge detail data to a RecyclerView ViewHolder
         * based on the specified type. It adjusts the view content and text color
         * according to the type provided.
         *
         * @param activity The activity where the recharge details are being displayed.
         * @param holder The ViewHolder for the RecyclerView item.
         * @param item The RechargeDetailModel containing the data to be displayed.
         * @param type The type indicating which kind of recharge detail is being bound.
         */
        internal fun bindRechargeItem(activity: RechargeDetailsActivity, holder: BaseViewHolder, item: RechargeDetailModel, type: Int) {
            // Blue is the default color, and only type 1 (golds) replaces it with yellow.
            var txtColor = ColorRes.color_blue_1af
            // Example: for type 1 with item.type 58, the coin table gives bill_send_gift. For
            // item.type 12 there is no entry, so the lookup yields DEFAULT_TYPE.
            val typeName = when (type) {
                1 -> {
                    txtColor = ColorRes.color_yellow_fb2
                    activity.coinTypeTitles[item.type] ?: DEFAULT_TYPE
                }
                else -> {
                    activity.crystalTypeTitles[item.type] ?: DEFAULT_TYPE
                }
            }
            holder.setText(
                ResourceIds.tvItemTitle, ResourceUtils.getString(
                    if (typeName == DEFAULT_TYPE) {
                        StringResources.coin_detail_others
                    } else {
                        typeName
                    }
                )
            )
            holder.setText(ResourceIds.tvItemTime, TimeFormatter.formatTime(item.tradeTimeSp))
            val tvItemAmount = holder.getView<TextView>(ResourceIds.tvItemAmount)
            // Only crystal lists (type 3) get the crystal icon after the amount.
            if (type == 3) {
                TextViewUtils.setDrawableEndCompat(tvItemAmount, ResourceUtils.getDrawable(DrawableIds.users_icon_crystal))
            }
            // The sign and the magnitude are built apart so their order can follow the layout
            // direction. An amount of 0 is not above zero, so it takes the minus sign.
            val symbol = if (item.amount > 0) "+" else "-"
            val value = abs(item.amount).toString()
            // Example: an amount of -50 shows as "-50" left-to-right and as "50-" right-to-left,
            // and 30 shows as "+30" or "30+".
            tvItemAmount.text = if (LayoutDirectionUtils.isRtl()) {
                value + symbol
            } else {
                symbol + value
            }
            tvItemAmount.setTextColor(ResourceUtils.getColor(txtColor))
        }
    }
}
