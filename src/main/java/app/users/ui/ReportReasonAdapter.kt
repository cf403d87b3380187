/*
 * Binds each report reason string into a list row and highlights the row whose layout position
 * equals activity.selectedIndex.
 */
package app.users.ui

import android.widget.TextView
import app.paging.adapter.BasePageAdapter
import app.resources.ColorRes
import app.resources.ResourceIds
import app.ui3.ResourceUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.view.act.ReportActivity

class ReportReasonAdapter(
    private val activity: ReportActivity,
    layoutResId: Int,
    data: ArrayList<String>
) : BasePageAdapter<Any>(activity, layoutResId, data) {

    override fun convert(helper: BaseViewHolder, item: Any) {
        val reason = item as String
        helper.setText(ResourceIds.item_report_text, reason)
        // Both branches set the selection and the colour, since a recycled row may still carry the
        // state of the row it showed before. For example, with selectedIndex 2 only position 2 is
        // selected and white, and all other rows are grey.
        if (helper.layoutPosition == activity.selectedIndex) {
            helper.getView<TextView>(ResourceIds.item_report_text).isSelected = true
            helper.setTextColor(ResourceIds.item_report_text, ResourceUtils.getColor2(ColorRes.color_white))
        } else {
            helper.getView<TextView>(ResourceIds.item_report_text).isSelected = false
            helper.setTextColor(ResourceIds.item_report_text, ResourceUtils.getColor2(ColorRes.color_grey_6d))
        }
    }

}
