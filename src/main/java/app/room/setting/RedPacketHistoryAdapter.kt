/*
 * Binds one RedPacketHistoryData row per item: title, formatted send time, amount and an optional
 * packet count. It reads its owning fragment's type at bind time, so received and sent pages share
 * this adapter yet show different titles.
 */
package app.room.setting

import android.view.View
import android.widget.TextView
import app.base.util.TimeFormatter
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.model.data_model.RedPacketHistoryData

class RedPacketHistoryAdapter(
    private val fragment: RedPacketDetailsFragment,
    activity: YLBaseActivity,
    layoutResId: Int
) : BasePageAdapter<Any>(activity, layoutResId) {
    override fun convert(holder: BaseViewHolder, lifecycleOwner: Any) {
        val data = lifecycleOwner as RedPacketHistoryData
        // Received rows show the sender's nickname; sent rows show a fixed amount label instead.
        holder.getView<TextView>(RoomRes.ViewIds.rpTitle).text =
            if (fragment.type == RedPacketDetailsFragment.TYPE_RECEIVED) data.nickname else ResourceUtils.getString2(RoomRes.StringResources.room_amount)
        holder.getView<TextView>(RoomRes.ViewIds.rpTime).text = TimeFormatter.formatTime(data.sendTime)
        holder.getView<TextView>(RoomRes.ViewIds.rpCoinNum).text = data.amount
        holder.getView<TextView>(RoomRes.ViewIds.rpCoinGetNum).apply {
            // A null getNum hides the count view; for example, getNum 5 shows "5 " followed by the
            // packets label. Visibility is set in both branches because recycled holders keep the
            // previous row's state.
            if (data.getNum != null) {
                visibility = View.VISIBLE
                text = SpanTextUtils.concat(
                    "${data.getNum}",
                    " ",
                    ResourceUtils.getString2(RoomRes.StringResources.room_packets)
                )
            } else {
                ViewUtils.setGone(this)
            }
        }
    }
}
