/*
 * Shows each list item, which must be a String, as text in the item's view; GiftPopupFactory uses
 * it for its popup option list.
 */
package app.ui.gift

import android.content.Context
import android.widget.TextView
import app.paging.adapter.BasePageAdapter
import app.resources.ResourceIds as IdRes2
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class BlockedUserAdapter(context: Context, layoutId: Int) : BasePageAdapter<Any>(context, layoutId) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        // Any item that is not a String throws ClassCastException here.
        val data = item as String
        helper!!.getView<TextView>(IdRes2.itemGiftPopWindow).text = data
    }
}
