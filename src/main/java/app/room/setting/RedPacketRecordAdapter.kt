/*
 * Binds red packet record rows: loads the avatar with the default header drawable as placeholder,
 * and sets nickname, amount and a best-luck mark. Items arrive typed as Any and are cast to
 * RedPacketRecordModel.
 */
package app.room.setting

import android.widget.ImageView
import android.widget.TextView
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.model.data_model.RedPacketRecordModel
import com.norrira.lite.room.ui.RedPacketRecordActivity

class RedPacketRecordAdapter(activity: RedPacketRecordActivity, res: Int) :
    BasePageAdapter<Any>(activity, res) {
    override fun convert(helper: BaseViewHolder, lifecycleOwner: Any) {
        val item = lifecycleOwner as RedPacketRecordModel
        ImageLoader.load(
            item.headUrl,
            helper.getView<ImageView>(RoomRes.ViewIds.rpListHead),
            RoomRes.DrawableRes.room_ic_room_mic_default_header
        )
        helper.getView<TextView>(RoomRes.ViewIds.rpListName).text = item.nickName
        helper.getView<TextView>(RoomRes.ViewIds.rpListNum).text = item.amount
        helper.getView<TextView>(RoomRes.ViewIds.rpListMark).apply {
            // Only the exact string "1" shows the mark; any other value hides it, and setting both
            // states keeps recycled rows from showing a stale mark.
            if (item.bestLuck == "1") ViewUtils.setVisible(this) else ViewUtils.setGone(this)
        }
    }
}
