package app.users.ui

import app.paging.adapter.BasePageAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.users.view.act.ChangeRegionActivity
import app.resources.ResourceIds
import app.base.util.LayoutDirectionUtils

/**
 * Adapter listing the selectable regions in ChangeRegionActivity and
 * marking the currently selected one.
 */
class LanguageListAdapter(
    private val activity: ChangeRegionActivity,
    layoutResId: Int,
    data: ArrayList<String>
) : BasePageAdapter<Any>(activity, layoutResId, data) {

    /** Set by ChangeRegionActivity; the check mark follows activity.pendingRegion in convert. */
    var selectable = false
    var singleChoice = false

    override fun convert(holder: BaseViewHolder, item: Any) {
        // Items are region ids held as decimal strings. A non-numeric item makes toInt throw
        // NumberFormatException.
        val region = item as String
        holder.setText(
            ResourceIds.tv_language, 
            LayoutDirectionUtils.getLanguageName(region.toInt())
        )
        
        // Only the row matching pendingRegion shows the check mark. Both branches set visibility
        // because rows are recycled.
        if (region.toInt() == activity.pendingRegion) {
            holder.setGone(ResourceIds.iv_language_selected, false)
        } else {
            holder.setGone(ResourceIds.iv_language_selected, true)
        }
    }
}
