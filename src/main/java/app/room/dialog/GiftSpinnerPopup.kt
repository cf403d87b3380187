/*
 * Builds a focusable popup whose only content is a vertical RecyclerView of integers, each shown
 * as text with a divider under every row except the last. The popup, the list and its adapter are
 * all wired in init. Data reaches the list through the public adapter. Item clicks go to a
 * CallbackAdapter built from this popup, and onItemSelected holds the callback for a chosen value.
 */
package app.room.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.coroutine.CallbackAdapter
import app.paging.adapter.BasePageAdapter
import app.res4.ColorRes
import res.DrawableIds
import app.res4.RoomLayoutRes
import app.res4.ViewIds
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.gallery.util.DensityUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

/**
 * 房间内礼物数量的下拉选择浮窗，
 * 以列表形式展示可选的整数选项
 */
class GiftSpinnerPopup(context: Context) {
    val popupWindow = PopupWindow(context)
    private val rcvContent = RecyclerView(context, null).also {
        // The RecyclerView becomes the popup's content view as soon as it is created, so init only
        // has to configure it.
        popupWindow.contentView = it
    }
    val adapter = GiftSpinnerAdapter(context, RoomLayoutRes.room_dialog_gift_spinner_popup)
    
    // 设置浮窗宽度（68）、透明背景与焦点，并装配列表
    init {
        // The width is given in dp and converted to pixels, so the popup keeps the same physical
        // width at any screen density.
        popupWindow.width = DensityUtils.dpToPx(68f)
        popupWindow.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor(ColorRes.transparent)))
        popupWindow.isFocusable = true

        rcvContent.adapter = adapter
        rcvContent.layoutManager = FixLinearLayoutManager(context)

        rcvContent.setBackgroundResource(DrawableIds.room_ic_room_popup)

        // The click listener receives this popup, not the adapter, so a click can reach
        // onItemSelected and the popup window.
        adapter.setOnItemClickListener(CallbackAdapter(this))
    }

    // 选中某个数值时的回调
    var onItemSelected: ((Int) -> Unit)? = null

    /**
     * 基于通用列表适配器扩展的极简下拉整数列表
     */
    class GiftSpinnerAdapter(context: Context, @LayoutRes layoutId: Int)
        : BasePageAdapter<Int>(context, layoutId) {

        override fun convert(holder: BaseViewHolder, item: Int) {
            // 显示选项名称（数值型）
            holder.setText(ViewIds.tvName, item.toString())

            // 隐藏最后一个条目的分割下划线
            if (holder.layoutPosition == data.size - 1) {
                ViewUtils.setGone(holder.getView<View>(ViewIds.vLine))
            }else{
                // The divider is shown again in the else branch because view holders are recycled.
                // A holder that was hidden as the last row could otherwise keep its divider hidden
                // at another position.
                ViewUtils.setVisible(holder.getView<View>(ViewIds.vLine))
            }
        }
    }
}
