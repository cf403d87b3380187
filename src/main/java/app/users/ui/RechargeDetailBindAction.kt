/*
 * Adapter bind callback for recharge detail rows: it hands each non-null model, with the holder
 * and the fixed argument 1, to RechargeDetailsActivity.bindRechargeItem; null models leave the row
 * unbound.
 */
package app.users.ui

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.RechargeDetailModel
import com.norrira.lite.users.view.act.RechargeDetailsActivity

class RechargeDetailBindAction(
    private val activity: RechargeDetailsActivity
) : (BaseViewHolder, RechargeDetailModel?) -> Unit {

    override fun invoke(holder: BaseViewHolder, model: RechargeDetailModel?) {
        if (model != null) {
            RechargeDetailsActivity.bindRechargeItem(activity, holder, model, 1)
        }
    }
}
