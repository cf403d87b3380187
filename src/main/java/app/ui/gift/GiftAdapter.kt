/*
 * Binds gift configs into GiftView cells of a gift page and draws each cell's borders from its
 * position. The cell whose index matches the page's selectPosition is marked selected. Binding
 * writes shared state back into the GiftViewPage p: the selected view and the balance shown for
 * that gift's currency.
 */
package app.ui.gift

import android.content.Context
import app.account.AppServices
import app.paging.adapter.BasePageAdapter
import app.res.ColorRes
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.GiftConfigModel
import com.norrira.lite.app_base.view.view.GiftView
import com.norrira.lite.app_base.view.view.GiftViewPage

class GiftAdapter(data: ArrayList<GiftConfigModel>, val p: GiftViewPage, context: Context, layoutId: Int) : BasePageAdapter<Any>(context, layoutId, data) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val data = item as GiftConfigModel
        val position = helper!!.layoutPosition

        val giftView = helper.itemView as? GiftView
        // Borders assume four columns. Positions 0–3 get a top line, and any cell outside the
        // first column gets a left line: position 5 has no top line but has a left line, since 5 %
        // 4 = 1.
        giftView?.setTopVisible(position < 4)
        giftView?.setLeftVisible(position % 4 > 0)

        giftView?.setGift(data)
        giftView?.position = helper.layoutPosition

        // Gifts with an id of 0 or lower are never marked selected.
        if (data.id > 0) {
            if (p.selectPosition == p.indexOfGiftId(data.id)) {
                giftView?.setSelectedGift(true)
                p.selectedView = giftView
                // Coin gifts push the coin balance and any other prop type pushes the crystal
                // balance; an unset value becomes 0.
                if (data.propType == GiftConfigModel.PROP_TYPE_COIN) {
                    val coin = AppServices.accountService.getCoin().value
                    p.setCoin(coin ?: 0L)
                } else {
                    val crystal = AppServices.accountService.getCrystal().value
                    p.setCrystal(crystal ?: 0L)
                }
            }
        }

        // When the page's roomType flag is set, all four border lines are recoloured grey.
        if (p.roomType && giftView != null) {
            val grey = ResourceUtils.getColor2(ColorRes.color_grey_99)
            giftView.topLine.setBackgroundColor(grey)
            giftView.leftLine.setBackgroundColor(grey)
            giftView.rightLine.setBackgroundColor(grey)
            giftView.bottomLine.setBackgroundColor(grey)
        }
    }
}
