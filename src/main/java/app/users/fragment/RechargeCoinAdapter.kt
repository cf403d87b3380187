/*
 * Binds each coin recharge row. The coin amount is shown with thousands grouping, and the price
 * label is set to the fragment's shared priceWidth before its text is set.
 */
package app.users.fragment

import android.content.Context
import android.view.View
import app.base.util.FormatUtils
import app.paging.adapter.BasePageAdapter
import com.norrira.lite.R
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.RechargeCoinItemModel

class RechargeCoinAdapter(
    val fragment: RechargeFragment,
    ctx: Context,
    resId: Int
) : BasePageAdapter<Any>(ctx, resId) {
    override fun convert(helper: BaseViewHolder, item: Any) {
        val model = item as RechargeCoinItemModel
        helper.setText(R.id.rechargeNumber, FormatUtils.formatThousands(model.coin.toString()))
        helper.getView<View>(R.id.tvRecharge)
            .let { view ->
                view.layoutParams.width = fragment.priceWidth
                // The width is changed on the existing layout params, so a new layout pass must be
                // requested for it to apply.
                view.requestLayout()
            }
        helper.setText(R.id.tvRecharge, model.priceStr)
    }
}
