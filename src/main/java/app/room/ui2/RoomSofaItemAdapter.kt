/*
 * Binds one sofa row from a RoomUserModel: its avatar, its vip badge and its muted icon. Items
 * arrive typed as Any from BasePageAdapter and are cast.
 */
package app.room.ui2

import android.view.View
import android.widget.ImageView
import androidx.annotation.LayoutRes
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.remote.ImageUrlBuilder
import app.res.DrawableResIds
import app.res4.RoomRes
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.ui.room.RoomActivity

class RoomSofaItemAdapter(
    activity: RoomActivity,
    @LayoutRes layoutResId: Int,
) : BasePageAdapter<Any>(activity, layoutResId) {
    override fun convert(holder: BaseViewHolder, item: Any) {
        // Any item that is not a RoomUserModel throws ClassCastException here.
        val model = item as RoomUserModel
        val head = holder.getView<RoundImageView>(RoomRes.ViewIds.roomSoftItemHead)
        // The URL is built from headPhoto with both leading arguments 0, and
        // room_ic_room_mic_default_header is passed as the default drawable.
        ImageLoader.instance.load(
            ImageUrlBuilder.build(0, 0, model.headPhoto),
            head,
            RoomRes.DrawableIds.room_ic_room_mic_default_header,
        )
        val roomSofaItemLevel = holder.getView<ImageView>(RoomRes.ViewIds.roomSofaItemLevel)
        val lovelLevel = model.vip
        var level = model.vipLevel
        run {
            if (roomSofaItemLevel != null) {
                // The vip field alone decides visibility: 0 hides the badge, and any other value
                // shows it, whatever vipLevel is.
                if (lovelLevel == 0) {
                    roomSofaItemLevel.visibility = View.GONE
                } else {
                    roomSofaItemLevel.visibility = View.VISIBLE
                    // Set on each bind, since recycled views may carry other settings.
                    roomSofaItemLevel.scaleType = android.widget.ImageView.ScaleType.FIT_CENTER
                    // 等级最高按 4 处理
                    level = level.coerceAtMost(4)
                    // Example: vipLevel 7 shows icon_aristocracy_4. vipLevel 0 with a non-zero vip
                    // leaves the badge visible with its image cleared.
                    when (level) {
                        0 -> {
                            roomSofaItemLevel.setImageResource(0)
                        }
                        1 -> {
                            roomSofaItemLevel.setImageResource(DrawableResIds.icon_aristocracy_1)
                        }
                        2 -> {
                            roomSofaItemLevel.setImageResource(DrawableResIds.icon_aristocracy_2)
                        }
                        3 -> {
                            roomSofaItemLevel.setImageResource(DrawableResIds.icon_aristocracy_3)
                        }
                        4 -> {
                            roomSofaItemLevel.setImageResource(DrawableResIds.icon_aristocracy_4)
                        }
                        5 -> {
                            roomSofaItemLevel.setImageResource(DrawableResIds.icon_aristocracy_5)
                        }
                        6 -> {
                            roomSofaItemLevel.setImageResource(DrawableResIds.icon_aristocracy_6)
                        }
                    }
                }
            }
        }

        val sofaMuteSound = holder.getView<ImageView>(RoomRes.ViewIds.roomSofaMuteSound)
        // Only silenced == 1 shows the mute icon; every other value hides it, which also resets
        // recycled rows.
        if(model.silenced==1){
            ViewUtils.setVisible(sofaMuteSound)
        }else{
            ViewUtils.setGone(sofaMuteSound)
        }
    }
}
