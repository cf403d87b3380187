/*
 * Wraps a PopupWindow whose content is a RecyclerView of room users, built in code rather than
 * inflated. The adapter is created in init, attached to the list with a linear layout manager, and
 * given a GeneralRoomListener that receives this popup for item clicks. onUserSelected is a
 * settable callback typed on the chosen RoomUserModel.
 */
package app.room.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.room.model.data_model.RoomUserModel
import app.main.handlers.GeneralRoomListener
import app.paging.adapter.BasePageAdapter
import roomres.ColorIds
import res.DrawableIds
import roomres.LayoutIds
import app.res4.ViewIds
import app.account.AppServices
import app.ui3.ResourceUtils
import app.ui3.gone
import app.ui3.visible

class UserSelectPopup(
    context: Context,
) {
    val popupWindow = PopupWindow(
        context
    )

    val adapter: UserAdapter
    var onUserSelected: ((RoomUserModel) -> Unit)? = null

    init {
        val view = RecyclerView(context, null)
        popupWindow.contentView = view
        // Only the width is fixed here, as 213 dp converted to pixels for the screen density.
        popupWindow.width = DensityUtils.dpToPx(213f)
        // A transparent window background lets the popup background set on the list be the only
        // one visible.
        popupWindow.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(ColorIds.transparent)))
        // Focusable lets the popup take focus from the activity below, so key events such as back
        // go to the popup first.
        popupWindow.isFocusable = true
        adapter = UserAdapter(context, LayoutIds.room_dialog_gift_spinner_popup)
        view.apply {
            this.adapter = this@UserSelectPopup.adapter
            layoutManager = FixLinearLayoutManager(context)
        }
        view.setBackgroundResource(DrawableIds.room_ic_room_popup)
        adapter.setOnItemClickListener(GeneralRoomListener(this))
    }

    class UserAdapter(
        context: Context,
        layoutRes: Int
    ) : BasePageAdapter<RoomUserModel>(
        context, layoutRes
    ) {
        override fun convert(holder: BaseViewHolder, item: RoomUserModel) {
            AppServices.userService.bindUserText(
                holder.getView<TextView>(ViewIds.tvName), item.uid.toString(), item.name
            )
            // the last row has no divider
            if (holder.layoutPosition == data.size - 1) {
                holder.getView<View>(ViewIds.vLine).gone()
            } else {
                // Set in both branches because rows are recycled; without this, a row that was
                // once last would keep its divider hidden.
                holder.getView<View>(ViewIds.vLine).visible()
            }
        }
    }
}
