/*
 * Binds PinOnTopModel.TopCard items into StickyCardActivity's list. Each row shows the price, an
 * optional countdown, and one of three layouts chosen by purchaseState and biddingState:
 * purchasable, bidding, or neither. Countdown TextViews are tagged with their card and collected
 * in activity.items, so the activity holds them after binding. Bidder details come from the card
 * and are tinted differently when activity.token matches the bidder's id.
 */
package app.users.ui

import android.annotation.SuppressLint
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.base.util.FormatUtils
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.ResourceIds.flTopCardCountDown
import app.resources.ResourceIds.ivTopCardHeader
import app.resources.ResourceIds.llTopCardBuy
import app.resources.ResourceIds.llTopCardContent
import app.resources.ResourceIds.llTopCardInfo
import app.resources.ResourceIds.tvTopCardBid
import app.resources.ResourceIds.tvTopCardBuy
import app.resources.ResourceIds.tvTopCardCountDown
import app.resources.ResourceIds.tvTopCardId
import app.resources.ResourceIds.tvTopCardName
import app.resources.ResourceIds.tvTopCardPrice
import app.resources.ResourceIds.vTopCardHammer
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity

class TopCardAdapter(
    private val activity: StickyCardActivity,
    layoutResId: Int
) : BasePageAdapter<Any>(activity, layoutResId) {

    /** Set by StickyCardActivity.initAdapter. */
    var callbacks: app.chat.listener.ActivityCallbacks? = null
        set(value) { field = value; setOnItemClickListener(value) }

    /**
     * The lint suppression covers the "(ID:" text that is concatenated below.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: Any) {
        val topCard = item as PinOnTopModel.TopCard
        var gravity = Gravity.CENTER_VERTICAL

        helper.getView<TextView>(tvTopCardPrice)
            .setText(FormatUtils.formatThousands(topCard.price.toString()))

        // The countdown block is hidden whenever expiryTime is zero or negative, matching the
        // condition of the if below.
        helper.setGone(flTopCardCountDown,  topCard.expiryTime <= 0L)
        if (topCard.expiryTime > 0L) {


            val countDown = helper.getView<TextView>(tvTopCardCountDown)
            // The countdown view carries its card as a tag and is added to activity.items, so
            // anything holding that list can read each view's card.
            countDown.setText(StickyCardActivity.formatDuration(topCard.expiryTime))
            countDown.setTag(topCard)
            activity.items.add(countDown)
        }

        // The three state checks are mutually exclusive and cover every combination: purchasable
        // and not bidding, bidding, and neither. For example, purchaseState true with biddingState
        // true runs only the bidding block.
        if (topCard.purchaseState && !topCard.biddingState) {
            // Purchasable: content is centred vertically, the button is enabled with Buy text, and
            // the bid label, bidder info and hammer are hidden.
            gravity = Gravity.CENTER_VERTICAL
            helper.getView<LinearLayout>(llTopCardContent).setGravity(gravity)
            helper.setText(tvTopCardBuy, StringResources.Store_Top_Card_Buy)
            helper.getView<LinearLayout>(llTopCardBuy).setEnabled(true)
            helper.setGone(tvTopCardBid, true)
            helper.setGone(llTopCardInfo, true)
            helper.setGone(vTopCardHammer, true)
        }

        if (topCard.biddingState) {
            // Bidding: content is top-aligned, the button is enabled with Bid text, and the bid
            // label, bidder info and hammer are shown.
            gravity = Gravity.TOP
            helper.getView<LinearLayout>(llTopCardContent).setGravity(gravity)
            helper.setText(tvTopCardBuy, StringResources.Store_Top_Card_Bid)
            helper.getView<LinearLayout>(llTopCardBuy).setEnabled(true)
            helper.setGone(tvTopCardBid, false)
            helper.setGone(llTopCardInfo, false)
            helper.setGone(vTopCardHammer, false)
            // A bidderUserId of 0 shows the no-bid text with an empty ID. Any other value shows
            // the bidder's avatar, nickname and "(ID:idx)".
            if (topCard.bidderUserId != 0L) {
                var headIcon = helper.getView<ImageView>(ivTopCardHeader)
                ViewUtils.setVisible(headIcon)
                ImageLoader.load(topCard.headUrl, headIcon, DrawableIds.users_default_avatar)

                val name = helper.getView<TextView>(tvTopCardName)
                val id = helper.getView<TextView>(tvTopCardId)
                name.text = topCard.nickname
                id.text = "(ID:" + topCard.idx + ")"
                // When activity.token equals the bidder id as a string, for example token "42"
                // with bidderUserId 42, both texts use color_843; otherwise they are white.
                val colorId =
                    if (activity.token
                            .equals(topCard.bidderUserId.toString())
                    ) ColorRes.color_843 else ColorRes.color_white
                val color = ResourceUtils.getColor2(colorId)
                name.setTextColor(color)
                id.setTextColor(color)
            } else {
                helper.setGone(ivTopCardHeader, true)
                val name = helper.getView<TextView>(tvTopCardName)
                name.text = ResourceUtils.getString2(StringResources.Store_Top_Card_no_bid)
                name.setTextColor(ResourceUtils.getColor2(ColorRes.color_white))
                helper.setText(tvTopCardId, "")
            }
        }

        // Neither purchasable nor bidding: the button is disabled and reads Bid while a countdown
        // runs and Buy otherwise. The hammer is hidden only while expiryTime is positive.
        if (!topCard.purchaseState && !topCard.biddingState) {
            gravity = Gravity.TOP
            helper.getView<LinearLayout>(llTopCardContent).setGravity(gravity)
            helper.setText(
                tvTopCardBuy,
                if (topCard.expiryTime > 0L) StringResources.Store_Top_Card_Bid else StringResources.Store_Top_Card_Buy
            )
            helper.getView<LinearLayout>(llTopCardBuy).setEnabled(false)
            helper.setGone(tvTopCardBid, true)
            helper.setGone(llTopCardInfo, true)
            helper.setGone(vTopCardHammer, topCard.expiryTime > 0L)
            // Shows the bidder and picks the colour the same way as the bidding block.
            if (topCard.bidderUserId != 0L) {
                var headIcon = helper.getView<ImageView>(ivTopCardHeader)
                ViewUtils.setVisible(headIcon)
                ImageLoader.load(topCard.headUrl, headIcon, DrawableIds.users_default_avatar)

                val name = helper.getView<TextView>(tvTopCardName)
                val id = helper.getView<TextView>(tvTopCardId)
                name.text = topCard.nickname
                id.text = "(ID:" + topCard.idx + ")"
                val colorId =
                    if (activity.token
                            .equals(topCard.bidderUserId.toString())
                    ) ColorRes.color_843 else ColorRes.color_white
                val color = ResourceUtils.getColor2(colorId)
                name.setTextColor(color)
                id.setTextColor(color)
            } else {
                helper.setGone(ivTopCardHeader, false)
                val name = helper.getView<TextView>(tvTopCardName)
                name.text = ResourceUtils.getString2(StringResources.Store_Top_Card_no_bid)
                name.setTextColor(ResourceUtils.getColor2(ColorRes.color_white))
                helper.setText(tvTopCardId, "")
            }
        }


    }

}
