/*
 * Wraps list binding as a two-argument function that hands each holder and model to
 * RechargeDetailsActivity.bindRechargeItem with the fixed argument 3.
 */
package app.users.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.RechargeDetailModel
import com.norrira.lite.users.view.act.RechargeDetailsActivity

class RechargeItemBinder(
    val activity: RechargeDetailsActivity
) : Function2<BaseViewHolder, RechargeDetailModel?, Unit> {
    override fun invoke(holder: BaseViewHolder, model: RechargeDetailModel?) {
        // Null models are skipped, so the holder keeps whatever its views already showed.
        if (model != null) {
            RechargeDetailsActivity.bindRechargeItem(activity, holder, model, 3)
        }
    }
}
