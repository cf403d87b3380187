/*
 * Room adapter for RoomListFragment2. bindRoom keeps the base binding and then adjusts the extra
 * decorations. The official markers show only when isofficial is 1, and the title row hides when
 * relatedType is empty. With both an official marker and a title, the title is pulled up by 8 dp.
 * Selection reads the item from the owner's relatedAdapter, not from this adapter, and logs entry
 * under a category chosen by positionid.
 */
package app.rank.ui

import android.content.Context
import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.account.AppServices
import app.room.list.RoomListAdapter
import app.res3.ViewIds
import app.gallery.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import coroutine.empty.enterRoomLog

class ExploreRoomAdapter(
    private val owner: RoomListFragment2,
    context: Context,
    layoutResId: Int
) : RoomListAdapter(context, layoutResId, 0) {

    /** 房间条目 — 绑定后显示/隐藏装饰元素 */
    override fun bindRoom(holder: BaseViewHolder, item: RoomInfoModel) {
        // Runs first, so the visibility and text set below win over anything the base sets on the
        // same views.
        super.bindRoom(holder, item)

        holder.setGone(ViewIds.ll_item_room_layout, false)
        holder.setGone(ViewIds.v_divider, false)
        // Any value other than 1 hides the marker.
        holder.setGone(ViewIds.v_official_top, item.isofficial != 1)
        holder.setGone(ViewIds.iv_official, item.isofficial != 1)
        holder.setGone(ViewIds.ll_item_title, item.relatedType.isEmpty())
        holder.setText(ViewIds.tv_item_title, item.relatedType)

        val titleView = holder.getView<LinearLayout>(ViewIds.ll_item_title)
        // A new params object replaces the old one, so the left, top and right margins become 0 in
        // both branches.
        val params = RelativeLayout.LayoutParams(titleView.layoutParams)
        // Example: relatedType "x" with isofficial 1 gives a bottom margin of -8 dp. Either
        // condition alone gives 0.
        if (item.relatedType.isNotEmpty() && item.isofficial == 1) {
            params.setMargins(0, 0, 0, DensityUtils.dpToPx(-8f))
        } else {
            params.setMargins(0, 0, 0, DensityUtils.dpToPx(0f))
        }
        titleView.layoutParams = params
    }

    /** 房间点击 — 根据分类上报日志 */
    override fun onRoomSelected(position: Int) {
        // The position must index the owner's relatedAdapter, and the cast throws if that item is
        // not a RoomInfoModel.
        val room = owner.relatedAdapter.getItem(position) as RoomInfoModel
        val uid = AppServices.accountService.getUserId()

        // "1" maps to mine, "2" or "3" to joined, and "5" or "9" to following. Any other
        // positionid logs nothing.
        when (room.positionid) {
            "1" -> enterRoomLog(
                userId = uid,
                roomId = room.barid,
                roomCategory = MainService.RoomCategory.RELATED_MINE,
                null,
                null
            )
            "2", "3" -> enterRoomLog(
                userId = uid,
                roomId = room.barid,
                roomCategory = MainService.RoomCategory.RELATED_JOINED,
                null,
                null
            )
            "5", "9" -> enterRoomLog(
                userId = uid,
                roomId = room.barid,
                roomCategory = MainService.RoomCategory.RELATED_FOLLOWING,
                null,
                null
            )
        }
    }
}
