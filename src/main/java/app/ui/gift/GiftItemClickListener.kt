/*
 * Moves the page's gift selection to the tapped item and reports the new gift.
 */
package app.ui.gift

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.view.view.GiftView
import com.norrira.lite.app_base.view.view.GiftViewPage

/** Selects the tapped gift of one page: moves the highlight, shows its balance and tells the page's listener. */
class GiftItemClickListener(private val giftAdapter: GiftAdapter, private val giftPage: GiftViewPage) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val gift = giftAdapter.data[position] as GiftConfigModel
        // The old view is cleared before selectedView is replaced, so only one gift shows as
        // selected.
        giftPage.selectedView?.setSelectedGift(false)
        // The index comes from the gift's id, not from the tapped position.
        giftPage.selectPosition = giftPage.indexOfGiftId(gift.id)
        giftPage.selectedView = view as? GiftView
        giftPage.showSelectedBalance()
        // The listener runs last, after the page state has been updated.
        giftPage.onSelectedChangeListener?.onGiftSelected(gift)
    }
}
