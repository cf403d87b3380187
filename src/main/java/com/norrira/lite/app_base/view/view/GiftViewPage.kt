/*
 * Shows a horizontally paged gift picker. setGiftData splits the gift list into pages of up to
 * eight, hands them to GiftPageAdapter and builds one indicator dot per page, while a
 * PagerSnapHelper makes the list stop on whole pages. The selection is held as selectPosition, an
 * index into the flat localGiftList rather than into a page. selectedModel reads it, and
 * setSelectedGift sets it from a gift id and scrolls to that gift's page. showSelectedBalance
 * picks the coin or crystal style for the balance row from the selected gift's propType.
 */
package com.norrira.lite.app_base.view.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.SimpleItemAnimator
import app.account.AppServices
import app.base.util.FormatUtils
import app.base.util.LayoutDirectionUtils
import app.res.ColorRes
import res.DrawableRes
import app.res.DrawableResIds
import res.LayoutRes2
import app.res.ResourceIds
import app.res.StringIds
import app.ui.gift.GiftPageScrollListener
import app.ui.gift.RechargeClickListener
import app.ui3.getColor2
import app.ui3.ResourceUtils.getDrawable2
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

class GiftViewPage : FrameLayout {
    companion object {
        const val DEFAULT_SELECT_POSITION = 0 //默认选中位置
        /**
         * Sets four values on the item animator to zero and, only when it is a SimpleItemAnimator, a
         * flag to false. It does nothing when the RecyclerView has no item animator.
         */
        fun disableItemAnimations(recyclerView: RecyclerView) {
            recyclerView.itemAnimator?.addDuration = 0L
            recyclerView.itemAnimator?.changeDuration =0L
            recyclerView.itemAnimator?.moveDuration = 0L
            recyclerView.itemAnimator?.removeDuration = 0L
            (recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        }
    }

    var onSelectedChangeListener: OnSelectedChangeListener? = null
    private val tvCoinNum: TextView
    private val ivRechargeGo: ImageView

    private val ivNumIcon : ImageView
    private val tvCoinRecharge: TextView
    val rvGift: RecyclerView
    val pageIndicator: LinearLayout
    private val adapter: GiftPageAdapter
    /**
     * Flat, unpaged list from the last setGiftData call; selectPosition and indexOfGiftId both
     * index into it.
     */
    var localGiftList: ArrayList<GiftConfigModel>? = null
    var selectPosition: Int = 0
    /**
     * Pages of at most 8 models each, rebuilt by setGiftData and searched by setSelectedGift.
     */
    private val pageList = ArrayList<ArrayList<GiftConfigModel>>()
    var selectedView: GiftView? = null
    var first = true //标记首次加载

    /**
     * Set to true only after setGiftData receives a non-empty list.
     */
    var haveData = false

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        inflate(context, LayoutRes2.layout_view_gift, this)
        tvCoinNum = findViewById<TextView>(ResourceIds.tv_gift_coin_num)!!
        ivRechargeGo = findViewById<ImageView>(ResourceIds.iv_gift_recharge_go)!!
        tvCoinRecharge = findViewById<TextView>(ResourceIds.tv_gift_coin_recharge)!!
        ivNumIcon = findViewById<ImageView>(ResourceIds.iv_num_icon)!!
        tvCoinRecharge.setOnClickListener(RechargeClickListener(this))
        rvGift = findViewById<RecyclerView>(ResourceIds.rv_gift)!!
        rvGift.layoutManager = FixLinearLayoutManager(context, RecyclerView.HORIZONTAL)
        // With all durations at zero and change animations off, notifyDataSetChanged rebinds pages
        // without a crossfade.
        disableItemAnimations(rvGift)
        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView(rvGift)

        pageIndicator = findViewById<LinearLayout>(ResourceIds.ll_gift_page_indicator)!!
        adapter = GiftPageAdapter(this, context, LayoutRes2.item_gift_page)
        rvGift.addOnScrollListener(GiftPageScrollListener(this)) //滑动回调
        rvGift.adapter = adapter
    }

    fun indexOfGiftId(giftId: Int): Int {
        // Id 0 counts as no gift and returns -1 without searching. Otherwise the result is the
        // index of the first matching id, or -1 when there is no match or the list is null.
        if (giftId == 0) {
            return -1
        }
        localGiftList?.forEachIndexed { index, giftDTO ->
            if (giftDTO.id == giftId) {
                return index
            }
        }
        return -1
    }

    var roomType: Boolean = false
        /**
         * Whatever the value, the recharge text turns gold. In right-to-left layouts the blue
         * arrow goes in the left drawable slot; otherwise the yellow arrow goes in the right slot.
         */
        set (roomType) {
            field = roomType
            val coinColor = getColor2(ColorRes.color_gold_fb2)
            tvCoinRecharge.setTextColor(coinColor)
            if (LayoutDirectionUtils.isRtl()) {
                tvCoinRecharge.setCompoundDrawables(getDrawable2(DrawableResIds.icon_arrow_right_blue), null, null, null)
            } else {
                tvCoinRecharge.setCompoundDrawables(null, null, getDrawable2(DrawableResIds.icon_arrow_right_yellow), null)
            }
        }

    fun showSelectedBalance() {
        selectedView?.setSelectedGift(true)
        // Returns early when there is no model, leaving the balance row as it was. A null account
        // value is shown as 0.
        val selectedModel = selectedModel ?: return
        if (selectedModel.propType == GiftConfigModel.PROP_TYPE_CRYSTAL) { //水晶
            setCrystal(AppServices.accountService.getCrystal().value ?: 0)
        } else { //金币
            setCoin(AppServices.accountService.getCoin().value ?: 0)
        }
        //更新余额
    }

    val selectedModel: GiftConfigModel?
        get() {
            // A negative position, such as the -1 that setSelectedGift leaves for an unknown id,
            // is reset to 0 here, so reading this property can change state.
            if (selectPosition < 0) {
                selectPosition = DEFAULT_SELECT_POSITION
            }
            if (localGiftList.isNullOrEmpty()) return null
            return localGiftList!![selectPosition]
        }


    fun setCoin(coin: Long) {
        tvCoinNum.text = FormatUtils.formatThousands((AppServices.accountService.getCoin().value ?: 0L).toString())
        tvCoinNum.setTextColor(getColor2(ColorRes.color_gold_fb2))
        tvCoinRecharge.setTextColor(getColor2(ColorRes.color_gold_fb2))
        tvCoinRecharge.setText(StringIds.nav_title_recharge)
        ivRechargeGo.setImageResource(DrawableResIds.icon_arrow_right_yellow)
        ivNumIcon.setImageResource(DrawableResIds.base_icon_coin_s)
    }

    fun setCrystal( crystal: Long) {
        // Shows the amount through FormatUtils.formatThousands and switches text, colors, recharge
        // label and icons to the crystal style; setCoin switches them back to the coin style.
        tvCoinNum.text = FormatUtils.formatThousands(crystal.toString())
        tvCoinNum.setTextColor(getColor2(ColorRes.color_blue_1af))
        tvCoinRecharge.setTextColor(getColor2(ColorRes.color_blue_1af))
        tvCoinRecharge.setText(StringIds.Store_Crystal_Earn_Crystals)
        ivRechargeGo.setImageResource(DrawableResIds.icon_arrow_right_blue)
        ivNumIcon.setImageResource(DrawableResIds.base_icon_crystal1)
    }

    fun setGiftData(list: ArrayList<GiftConfigModel>?) {
        this.localGiftList = list
        // The position is reset to 0 when it no longer fits the new list. A null or empty list
        // also resets it, then returns, leaving the old pages, adapter data and indicators in
        // place.
        if (selectPosition >= (list?.size ?: 0)) {
            selectPosition = DEFAULT_SELECT_POSITION
        }
        if (list.isNullOrEmpty()) {
            haveData = false
            return
        }
        haveData = true
        //处理分页
        pageList.clear()
        var tempList = ArrayList<GiftConfigModel>()
        list.forEachIndexed { index, config ->
            tempList.add(config)
            // Every eighth item (index 7, 15, 23 …) closes a full page of 8 and starts a new one.
            if (index % 8 == 7) { //下标 7 15 23
                while (tempList.size < 8) {
                    tempList.add(GiftConfigModel())
                }
                pageList.add(tempList)
                tempList = ArrayList()
            } else {
                // A short last page is added when its final item is reached. Example: with 10
                // gifts, index 7 closes page 0; then 10 − 1×8 = 2 < 8, so index 9 adds a second
                // page of 2. With 16 gifts there are exactly two full pages.
                if (list.size - pageList.size * 8 < 8) {
                    if (index == list.size - 1) { //尾巴
                        pageList.add(tempList)
                    }
                }
            }
        }
        adapter.setNewData(pageList as MutableList<ArrayList<*>>)
        //底部指示灯
        val pageCount = pageList.size
        pageIndicator.removeAllViews()
        // Adds one 5×5 dp dot with 3 dp side margins per page, and only the first dot starts
        // checked.
        repeat(pageCount) { i ->
            val indicator = CheckedImageView(context)
            indicator.setBackgroundResource(DrawableRes.selector_gift_indicator)
            indicator.setChecked(i == 0)
            val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            val lp = FrameLayout.LayoutParams(layoutParams)
            lp.leftMargin = DensityUtils.dpToPx(3f)
            lp.rightMargin = DensityUtils.dpToPx(3f)
            lp.width = DensityUtils.dpToPx(5f)
            lp.height = DensityUtils.dpToPx(5f)
            pageIndicator.addView(indicator, lp)
        }
    }

    //设置选中某个礼物
    fun setSelectedGift(giftId: Int) {
        // selectPosition becomes the flat index, or -1 when the id is absent. Each page holding
        // the id scrolls the list to that page and rebinds every page, so a duplicated id ends on
        // the last page that holds it.
        selectPosition = indexOfGiftId(giftId)
        pageList.forEachIndexed { pageIndex, list ->
            list.forEach {
                if (it.id == giftId) { //找到礼物 和本地已选择的礼物相同
                    rvGift.scrollToPosition(pageIndex)
                    rvGift.adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    interface OnSelectedChangeListener {
        fun onGiftSelected(gift: GiftConfigModel)
    }
}
