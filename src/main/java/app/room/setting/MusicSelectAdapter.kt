/*
 * Binds each row on the music add screen. The select icon follows the item's isSelect flag, and
 * the two text views show the audio's display name and artist.
 */
package app.room.setting

import android.widget.ImageView
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.model.MusicSelectModel
import com.norrira.lite.room.ui.MusicAddActivity

class MusicSelectAdapter(activity: MusicAddActivity, layoutResId: Int) :
    BasePageAdapter<MusicSelectModel>(activity, layoutResId) {
    override fun convert(helper: BaseViewHolder, item: MusicSelectModel) {
        helper.getView<ImageView>(RoomRes.id.ivSelect).apply {
            if (item.isSelect) {
                setImageResource(RoomRes.drawable.room_ic_music_add_selected)
            } else {
                setImageResource(RoomRes.drawable.room_ic_music_add_unselected)
            }
        }
        // A null audio passes null to both name and singer views.
        helper.setText(RoomRes.id.tvMusicName, item.audio?.displayName)
        helper.setText(RoomRes.id.tvMusicSinger, item.audio?.artist)
    }
}
