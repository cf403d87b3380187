/*
 * Binds each MusicFolder row of a paged list: folder name, a line with the song count and folder
 * path, and a counter of selected songs that is shown only while some are selected. Rows arrive
 * typed as Any and are cast to MusicFolder.
 */
package app.room.setting

import android.widget.TextView
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.ui.MusicSearchActivity

class FolderListAdapter(activity: MusicSearchActivity, layout: Int) : BasePageAdapter<Any>(activity, layout) {
    override fun convert(holder: BaseViewHolder, lifecycleOwner: Any) {
        val item = lifecycleOwner as MusicFolder
        holder.setText(RoomRes.ViewIds.tvFolderName, item.folderName)
        holder.setText(
            RoomRes.ViewIds.tvFolderPath,
            "${item.musicList.size}" + ResourceUtils.getString2(RoomRes.StringResources.songs) + ", ${item.folderPath}"
        )
        val textView = holder.getView<TextView>(RoomRes.ViewIds.tvNumber)
        // For example, selectNum 3 shows "3 " followed by the songs label, while 0 hides the view.
        if (item.selectNum == 0) {
            ViewUtils.setGone(textView)
        } else {
            ViewUtils.setVisible(textView)
            textView.setText("${item.selectNum} ${ResourceUtils.getString2(RoomRes.StringResources.songs)}")
        }
    }
}
