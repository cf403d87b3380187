/*
 * Renders a paged list of feedback options for NorriraTeamActivity as single-select text rows. The
 * row at selectedPosition is drawn selected in white, and every other row is drawn unselected in
 * grey. Each bind attaches a new TeamItemClickListener that holds the adapter, holder, activity
 * and item.
 */
package com.norrira.lite.chat.ui.act

import app.paging.adapter.BasePageAdapter
import android.widget.TextView
import app.chat.listener.TeamItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui3.ResourceUtils.getColor as getResColor
import app.res2.AppColors
import app.res2.ViewIdRegistry

class FeedbackItemAdapter(
    val activity: NorriraTeamActivity,
    layoutResId: Int
) : BasePageAdapter<NorriraTeamActivity.FeedbackModel>(activity, layoutResId) {
    /**
     * Starts at 0, so the first row shows as selected before any click; it is compared with the
     * holder's layoutPosition.
     */
    var selectedPosition: Int = 0
    override fun convert(
        helper: BaseViewHolder,
        item: NorriraTeamActivity.FeedbackModel
    ) {
        item.apply {
            val textView = helper.getView<TextView>(ViewIdRegistry.tv_feed_back_item)
            textView.text = item.content
            // Both branches set the selected state and the colour, because recycled holders would
            // otherwise keep the look of a row they showed earlier.
            if (helper.layoutPosition == selectedPosition) {
                textView.isSelected = true
                textView.setTextColor(getResColor(AppColors.color_white))
            } else {
                textView.isSelected = false
                textView.setTextColor(getResColor(AppColors.color_grey_6d))
            }
            helper.itemView.setOnClickListener(
                TeamItemClickListener(
                    this@FeedbackItemAdapter,
                    helper,
                    activity,
                    item
                )
            )
        }
    }
}
