/*
 * Binds each RoomTag row with its name and shows the selected mark only on the row whose tagId
 * matches RoomStateService.selectedTag.
 */
package app.room.setting

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.room.model.RoomTag
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomReTagActivity
import app.paging.adapter.BasePageAdapter
import app.res4.RoomRes

class RoomTagAdapter(
    activity: RoomReTagActivity,
    layoutResId: Int
) : BasePageAdapter<RoomTag>(activity, layoutResId) {

    override fun convert(helper: BaseViewHolder, item: RoomTag) {
        helper.setText(RoomRes.ViewIds.tvTag, item.tagName)

        val tag = RoomStateService.getInstance().selectedTag.value
        // When selectedTag is null, setGone is not called, so the mark keeps the visibility it
        // already had.
        tag?.run {
            if (tag.tagId == item.tagId) {
                // 选中
                helper.setGone(RoomRes.ViewIds.ivTagSelected, false)
            } else {
                helper.setGone(RoomRes.ViewIds.ivTagSelected, true)
            }
        }
    }
}
