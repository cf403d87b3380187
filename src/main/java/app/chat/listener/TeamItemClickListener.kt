/*
 * Marks the clicked feedback row as selected. It stores the row's layout position on the adapter
 * and its model on the activity, then redraws the whole list so the previous selection is cleared.
 */
package app.chat.listener

import android.view.View
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norrira.lite.chat.ui.act.FeedbackItemAdapter
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

class TeamItemClickListener(
    private val adapter: FeedbackItemAdapter,
    private val holder: BaseViewHolder,
    private val activity: NorriraTeamActivity,
    private val item: NorriraTeamActivity.FeedbackModel
) : View.OnClickListener {

    override fun onClick(view: View) {
        adapter.selectedPosition = holder.getLayoutPosition()
        activity.currentFeedback = item
        adapter.notifyDataSetChanged()
    }
}
