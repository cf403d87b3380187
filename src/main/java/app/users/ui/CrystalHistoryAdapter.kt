/*
 * Binds each crystal exchange record in StoreCrystalHistoryActivity's paged list to a row. The row
 * shows a type label, the formatted trade time, and the crystal amount as a deduction with a
 * crystal icon.
 */
package app.users.ui

import android.widget.TextView
import app.base.util.TimeFormatter
import app.paging.adapter.BasePageAdapter
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.model.CrystalExchangeModel
import com.norrira.lite.users.view.act.StoreCrystalHistoryActivity

class CrystalHistoryAdapter(
    val activity: StoreCrystalHistoryActivity,
    layoutRes: Int,
) : BasePageAdapter<Any>(activity, layoutRes) {

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items arrive as Any, so anything that is not a CrystalExchangeModel throws a
        // ClassCastException here.
        val model = item as CrystalExchangeModel

        holder.getView<TextView>(ResourceIds.tvItemTitle).text =
            ResourceUtils.getString2(activity.typeLabels[model.type] ?: StringResources.others)

        holder.setText(ResourceIds.tvItemTime, TimeFormatter.formatTime(model.tradetimesp))

        holder.getView<TextView>(ResourceIds.tvItemAmount).apply {
            setCompoundDrawablesWithIntrinsicBounds(
                ResourceUtils.getDrawable2(DrawableIds.users_icon_crystal),
                null, null, null
            )
            text = "-" + model.crystalNum
        }
    }
}
