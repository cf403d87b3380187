/*
 * A paging adapter for recharge detail rows that passes each view holder and its item, cast to
 * RechargeDetailModel, to a callback supplied by the caller.
 */
package app.users.ui

import app.paging.adapter.BasePageAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.RechargeDetailModel
import com.norrira.lite.users.view.act.RechargeDetailsActivity

class RechargeDetailAdapter(
    activity: RechargeDetailsActivity,
    private val convertCallback: (BaseViewHolder, RechargeDetailModel) -> Unit,
    layoutResId: Int
) :
    BasePageAdapter<Any>(activity, layoutResId) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // The list is typed Any, so any item that is not a RechargeDetailModel throws
        // ClassCastException here.
        convertCallback.invoke(holder, item as RechargeDetailModel)
    }
}
