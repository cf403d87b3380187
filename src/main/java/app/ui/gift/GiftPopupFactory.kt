/*
 * Builds the dropdown PopupWindow for a PopupTextController. It inflates the popup layout and
 * fills its RecyclerView with a BlockedUserAdapter of string items. The adapter is stored back on
 * the controller as its callback, and item clicks reach the controller through a ListenerAdapter.
 * Each call to invoke creates a new window and a new adapter.
 */
package app.ui.gift

import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import app.res.ColorRes
import app.res.DrawableRes
import app.resources.ResourceIds as IdRes2
import app.res.LayoutRes2
import app.ui3.ResourceUtils
import app.ui.listeners.ListenerAdapter
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

class GiftPopupFactory(val p: PopupTextController) : () -> PopupWindow {

    override fun invoke(): PopupWindow {
        val context = p.context
        val contentView = LayoutInflater.from(context).inflate(LayoutRes2.layout_gift_popup_window, null, false)
        val spinnerList = contentView.findViewById<RecyclerView>(IdRes2.spinner_item_list)
        val adapter = BlockedUserAdapter(context, LayoutRes2.item_gift_pop)
        p.callback = adapter
        adapter.setOnItemClickListener(ListenerAdapter(p))
        val divider = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        divider.setDrawable(ResourceUtils.getDrawable2(DrawableRes.shape_common_rv_divider_grey))
        spinnerList.addItemDecoration(divider)
        spinnerList.adapter = adapter
        spinnerList.layoutManager = FixLinearLayoutManager(context)
        // The width is the anchor view's measuredWidth, which stays 0 until that view has been
        // measured; the final argument makes the window focusable.
        val popWindow = PopupWindow(contentView, p.view.measuredWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        popWindow.setBackgroundDrawable(ColorDrawable(ResourceUtils.getColor2(ColorRes.transparent)))
        return popWindow
    }
}
