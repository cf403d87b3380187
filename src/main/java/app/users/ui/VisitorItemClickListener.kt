/*
 * Handles a tap on a visitor row. It asks the view model to mark that visit read, observes the
 * result so the row can be updated, and opens UserInfoActivity with the visitor's id under the
 * "userId" extra.
 */
package app.users.ui

import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import android.content.Intent
import android.view.View
import com.norrira.lite.users.model.VisitorsModel
import com.norrira.lite.users.view.act.UserInfoActivity
import com.norrira.lite.users.view.act.VisitorsActivity
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class VisitorItemClickListener(private val activity: VisitorsActivity) : ItemClickListener {
    override fun onItemClick(adp: ItemAdapter<*, *>, view: View, pos: Int) {
        val item = adp.getItem(pos)
        // A tap on a null item or an item of another type does nothing.
        if (item is VisitorsModel.Visitor) {
            val li = activity.viewModel.visitorsRead(item.vid)
            li.observe(activity, VisitorReadObserver(item, adp))
            val sendUserId = item.userId
            // The profile opens at once, without waiting for the read result, which comes later
            // through the lifecycle-bound observer.
            activity.startActivity(
                Intent(activity, UserInfoActivity::class.java).apply {
                    putExtra("userId", sendUserId)
                }
            )
        }
    }
}
