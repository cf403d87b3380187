/*
 * Item click listener for the sticky card list. It reads the tapped TopCard and chooses between
 * the bid picker and a payment confirmation.
 */
package app.chat.listener

import android.view.View
import app.common.dialog.TextDialog
import app.res4.StringResources
import app.users.badge.BidAmountPicker
import app.users.ui.StickyTopLambda
import app.users.ui.TopCardRemoveAction
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity

/**
 * Written from its caller (StickyCardActivity.initAdapter) and the helpers waiting for it: the tap
 * on a pin-on-top card. A card open for bidding opens the bid picker (BidAmountPicker, then
 * StickyTopLambda's setTopBid); a card its winner may buy asks to pay (TopCardRemoveAction's
 * setTopPurchase). A card in neither state, whose button TopCardAdapter disables, does nothing.
 */
class ActivityCallbacks(val activity: StickyCardActivity) : ItemClickListener {

    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // A position whose item is null or not a TopCard is ignored.
        val card = adapter.getItem(position) as? PinOnTopModel.TopCard ?: return
        // biddingState is checked first, so a card in both states opens the bid picker.
        if (card.biddingState) {
            // With a bid standing, the next bid starts one step above it.
            val floor = if (card.bidderUserId != 0L) card.price + 100 else card.price
            // The callback is set before show, so a price chosen in the picker reaches
            // StickyTopLambda for this card.
            BidAmountPicker(activity, floor).apply { onPriceChanged = StickyTopLambda(activity, card) }.show()
        } else if (card.purchaseState) {
            TextDialog(activity).apply {
                setContentRes(StringResources.Store_TopCard_dialog_content)
                setRefuseButton()
                // Confirming runs TopCardRemoveAction for this card.
                setConfirmButton(callback = TopCardRemoveAction(activity, card))
                show()
            }
        }
    }
}
