/*
 * Binds music rows for MusicListActivity: name, artist, a playing indicator and a selection icon.
 * A row counts as current when its id matches MusicPlayerManager.currentMusic; it then shows the
 * indicator, spinning the activity's rotate animation and bolding the name only while the player
 * state is STATE_PLAYING. The selection icon is shown only while the activity is editing and
 * reflects item.isSelect. onViewAttachedToWindow repeats the animation decision when a row comes
 * back on screen, without rebinding it.
 */
package app.room.setting

import android.widget.ImageView
import android.widget.TextView
import app.audio.PlaybackHolder
import app.paging.adapter.BasePageAdapter
import app.player.MusicPlayerManager
import res.DrawableIds
import app.res4.ViewIds
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.room.ui.MusicListActivity

class MusicListAdapter(
    private val activity: MusicListActivity,
    layoutResId: Int,
    data: ArrayList<MusicInfo>
) : BasePageAdapter<MusicInfo>(activity, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: MusicInfo) {
        helper.getView<TextView>(ViewIds.tvMusicName)
            .text = item.displayName

        helper.setText(ViewIds.tvMusicSinger, item.artist)

        val ivPlaying = helper.getView<ImageView>(ViewIds.ivPlaying)

        val isSelected = item.id == MusicPlayerManager.currentMusic.value?.id

        val tvName = helper.getView<TextView>(ViewIds.tvMusicName)

        if (isSelected) {
            val paint = tvName.paint
            ViewUtils.setVisible(ivPlaying)

            val state = MusicPlayerManager.stateLiveData.value
            if (state == PlaybackHolder.PlayState.STATE_PLAYING) {
                val anim = activity.rotateAnimation.value
                ivPlaying.startAnimation(anim)
                paint.setFakeBoldText(true)
            } else {
                ivPlaying.clearAnimation()
                paint.setFakeBoldText(false)
            }
        } else {
            ViewUtils.setGone(ivPlaying)
            // Non-current rows reset bold explicitly because a recycled holder may keep the bold
            // paint from an earlier item.
            tvName.paint.setFakeBoldText(false)
        }

        helper.setGone(ViewIds.ivSelect, !activity.editing)

        val ivSelect = helper.getView<ImageView>(ViewIds.ivSelect)

        if (item.isSelect) {
            ivSelect.setImageResource(DrawableIds.room_ic_music_add_selected)
        } else {
            ivSelect.setImageResource(DrawableIds.room_ic_music_add_unselected)
        }
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        // Returns early on empty data so getItem below is not called when there are no items.
        if (data.isNullOrEmpty()) return

        val ivPlaying = holder.getViewOrNull<ImageView>(ViewIds.ivPlaying) ?: return

        val item = getItem(holder.adapterPosition)

        val isSelected = item.id == MusicPlayerManager.currentMusic.value?.id

        // Non-current rows are left untouched here; convert already hid their indicator.
        if (isSelected) {
            val state = MusicPlayerManager.stateLiveData.value
            if (state == PlaybackHolder.PlayState.STATE_PLAYING) {
                val anim = activity.rotateAnimation.value
                ivPlaying.startAnimation(anim)
            } else {
                ivPlaying.clearAnimation()
            }
        }
    }
}
