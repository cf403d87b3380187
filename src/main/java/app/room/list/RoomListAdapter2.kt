/*
 * Binds RoomInfoModel items into room rows: cover image, lock and tier badges, name and id with
 * optional keyword highlighting, official mark, online count and an animated live icon. Item taps
 * are routed through ChatRoomListeners. Setting keyword switches rows to highlighted text the next
 * time they are bound.
 */
package app.room.list

import android.content.Context
import android.view.View
import android.widget.ImageView
import app.renroza.FrameAnimator
import app.holder2.ImageLoader
import app.paging.adapter.BasePageAdapter
import app.chat.listener.ChatRoomListeners
import app.remote.ImageUrlBuilder
import app.res3.ColorIds
import app.res3.DrawableIds
import app.res3.DrawableResourceIds
import app.res3.MiscResourceIds
import app.res3.ViewIds
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.model.RoomInfoModel

internal class RoomListAdapter2(
    context: Context,
    itemLayoutResId: Int
) : BasePageAdapter<Any>(context, itemLayoutResId) {

    init {
        setOnItemClickListener(ChatRoomListeners(this))
    }

    /**
     * When non-null, matches of this text in the name and id are coloured with color_green_0dc,
     * ignoring case.
     */
    var keyword: String? = null

    override fun convert(viewHolder: BaseViewHolder, item: Any){
        // Items must be RoomInfoModel; any other type throws ClassCastException here.
        item as RoomInfoModel
        ImageLoader.load(
            ImageUrlBuilder.build(0, 0, item.barimage),
            viewHolder.getView(ViewIds.sdv_header),
            DrawableResourceIds.base_room_default_head
        )
        // The lock icon is hidden only when isencrypt is exactly the string 0.
        viewHolder.setGone(ViewIds.iv_lock, "0" == item.isencrypt)
        val ivHonor = ViewIds.iv_honor
        // Shown first because a recycled row may have hidden it; bartype 2 to 5 picks a badge, and
        // anything else hides it again.
        viewHolder.setGone(ivHonor, false)
        when (item.bartype) {
            "2" -> viewHolder.setImageResource(ivHonor, DrawableIds.room_princess_garden1)
            "3" -> viewHolder.setImageResource(ivHonor, DrawableIds.room_dreamland1)
            "4" -> viewHolder.setImageResource(ivHonor, DrawableIds.upgraderoom_crown_somall)
            "5" -> viewHolder.setImageResource(ivHonor, DrawableIds.room_supper)
            else -> viewHolder.setGone(ivHonor, true)
        }

        // For example, baridx 1024 gives ID:1024, which is also searched for the keyword.
        val id = "ID:" + item.baridx
        val keyword = this.keyword

        if (keyword == null) {
            viewHolder.setText(ViewIds.tv_room_name, item.barname)
            viewHolder.setText(ViewIds.tv_room_id, id)
        } else {
            val color = ResourceUtils.getColor2(ColorIds.color_green_0dc)
            val result =
                SpanTextUtils.setColorSpan(item.barname, keyword, color, ignoreCase = true)
            viewHolder.setText(ViewIds.tv_room_name, result)
            val result1 = SpanTextUtils.setColorSpan(id, keyword, color, ignoreCase = true)
            if (null == viewHolder.setText(ViewIds.tv_room_id, result1)) {
                viewHolder.setText(ViewIds.tv_room_name, item.barname)
                viewHolder.setText(ViewIds.tv_room_id, id)
            }
        }
        viewHolder.setGone(ViewIds.iv_official, item.isofficial != 1)
        if (item.onlinenum != null) {
            viewHolder.setText(ViewIds.tv_online_num, item.onlinenum)
        }
        viewHolder.getView<View>(ViewIds.lv_live).run {
            (this as ImageView).also {
                // The tag caches one FrameAnimator per ImageView, so recycled rows reuse it
                // instead of building a new one on each bind.
                if (it.tag == null)
                    it.tag = FrameAnimator(it, this@RoomListAdapter2.context, MiscResourceIds.main_anim_loading_live, 150L, true)
            }
        }
    }
}
