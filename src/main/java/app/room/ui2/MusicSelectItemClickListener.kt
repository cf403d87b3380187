/*
 * Flips a song's selected flag on a tap, then refreshes that row and the select-all icon.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.ui.MusicAddActivity
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

/**
 * Item taps on MusicAddActivity's list: a tap toggles the song's selection, refreshes that row and
 * the select-all icon.
 */
class MusicSelectItemClickListener(private val activity: MusicAddActivity) : ItemClickListener {
    override fun onItemClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        // The item comes from the activity's own adapter, not from the adapter argument, and is
        // indexed by the tapped position.
        val item = activity.baseAdapter.data[position]
        item.isSelect = !item.isSelect
        activity.baseAdapter.notifyItemChanged(position)
        // Runs after the toggle, so the select-all icon reflects the new state.
        activity.updateSelectAllState()
    }
}
