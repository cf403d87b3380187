/*
 * Handles taps on the music list. In edit mode a tap toggles the item's selection and refreshes
 * the select-all icon and delete button. Otherwise it plays the tapped track through
 * MusicPlayerManager.
 */
package app.room.setting

import android.view.View
import app.player.MusicPlayerManager
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.room.ui.MusicListActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class MusicListItemClickListener(private val activity: MusicListActivity) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        if (activity.editing) {
            // The cast requires every adapter item to be a MusicInfo; any other type throws
            // ClassCastException.
            val item = activity.baseAdapter.data[position] as MusicInfo
            item.isSelect = !item.isSelect
            activity.baseAdapter.notifyItemChanged(position)
            activity.updateSelectAllIcon()
            activity.updateDeleteButton()
        } else {
            MusicPlayerManager.play(activity.baseAdapter.data[position] as MusicInfo)
            // Rebinds every row after playback starts, not only the tapped one.
            activity.baseAdapter.notifyDataSetChanged()
        }
    }
}
