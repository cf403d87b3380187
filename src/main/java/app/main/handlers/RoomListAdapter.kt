/*
 * Binds rows of the RoomListActivity room list on top of the base adapter's binding, and turns a
 * row click into a category load. A row whose relatedType equals the follow label becomes a
 * title-only header while the activity is neither loading nor loaded. Any other row shows its room
 * layout, with the title and official markers switched on or off by the item's fields.
 */
package app.main.handlers

import android.widget.LinearLayout
import android.widget.RelativeLayout
import app.account.AppServices
import app.res3.StringIds
import app.res3.ViewIds
import app.room.list.RoomListAdapter as BaseRoomListAdapter
import app.ui3.ResourceUtils
import app.gallery.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.arouter.IAccountService
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.view.act.RoomListActivity

/**
 * Subclass of the generic room-list adapter with RoomListActivity-specific
 * rendering and click behavior.
 */
class RoomListAdapter(private val activity: RoomListActivity, viewType: Int) : BaseRoomListAdapter(activity, viewType, 0) {
    override fun bindRoom(helper: BaseViewHolder, item: RoomInfoModel) {
        super.bindRoom(helper, item)

        // setGone(id, true) hides a view, so this branch shows only the title and hides the room
        // body.
        if (!activity.isLoading && !activity.hasLoaded && item.relatedType.isNotEmpty()
            && item.relatedType == ResourceUtils.getString2(StringIds.room_type_follow)) {
            helper.setGone(ViewIds.ll_item_title, false)
            helper.setText(ViewIds.tv_item_title, item.relatedType)
            helper.setGone(ViewIds.ll_item_room_layout, true)
        } else {
            helper.setGone(ViewIds.ll_item_room_layout, false)
            helper.setGone(ViewIds.v_divider, false)
            // The official markers appear only when isofficial is exactly 1.
            helper.setGone(ViewIds.v_official_top, item.isofficial != 1)
            helper.setGone(ViewIds.iv_official, item.isofficial != 1)
            helper.setGone(ViewIds.ll_item_title, item.relatedType.isEmpty())
            helper.setText(ViewIds.tv_item_title, item.relatedType)

            val view = helper.getView<LinearLayout>(ViewIds.ll_item_title)
            val layoutParams = RelativeLayout.LayoutParams(view.layoutParams)
            // An official room that has a title gets a -8dp bottom margin on the title block.
            // Every other row gets 0, which resets a recycled view.
            if (item.relatedType.isNotEmpty() && item.isofficial == 1) {
                layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(-8f))
            } else {
                layoutParams.setMargins(0, 0, 0, DensityUtils.dpToPx(0f))
            }
            view.layoutParams = layoutParams
        }
    }

    override fun onRoomSelected(position: Int) {
        val item = getItem(position) as RoomInfoModel?
        if (item != null) {
            val accountService: IAccountService = AppServices.accountService
            // A position with no item does nothing. Otherwise the room's barid is loaded with the
            // PROFILE_ROOM category.
            AppServices.mainService.loadRoomsByCategory(item.barid, MainService.RoomCategory.PROFILE_ROOM)
        }
    }
}
