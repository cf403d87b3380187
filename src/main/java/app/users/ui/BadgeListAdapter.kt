/*
 * Paged adapter for badge lists. It casts each item to BadgeItem and passes it, with the row
 * holder, to the binder the caller supplies, so the caller decides how a row is filled.
 */
package app.users.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.paging.adapter.BasePageAdapter
import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.view.act.BadgeActivity

class BadgeListAdapter(activity: BadgeActivity, binder: (BaseViewHolder, BadgeItemModel.BadgeItem) -> Unit, layoutId: Int) : BasePageAdapter<Any>(activity, layoutId) {
    private val binder: (BaseViewHolder, BadgeItemModel.BadgeItem) -> Unit

    init {
        this.binder = binder
    }

    override fun convert(helper: BaseViewHolder, `object`: Any) {
        val item = `object` as BadgeItemModel.BadgeItem

        binder(helper, item)

    }
}
