/*
 * Two listeners for the blocked-users screen: pull-to-refresh reloads the list, and a row tap
 * opens the tapped user's profile.
 */
package app.users.ui

import android.content.Intent
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.norrira.lite.users.model.FollowerModel
import com.norrira.lite.users.view.act.BlackListActivity
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * Written from BlackListActivity: pull-to-refresh reloads the blocked list from its first page,
 * as BlackListEmptyStateAction does.
 */
class BlackListRefreshListener(private val activity: BlackListActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // sortType is reset to 1 before loading, so a refresh always reloads with that sort,
        // whatever sort was chosen before.
        activity.sortType = 1
        activity.loadBlockedList(true)
    }
}

/**
 * Written from BlackListActivity (its item click, kind 3): a blocked user's row opens that user's
 * profile, as the follower rows of FollowActivity do. kind is kept for the caller's form.
 */
class BlackListItemClickListener(private val activity: BlackListActivity, val kind: Int) : OnItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = adapter.getItem(position)
        // Items that are not FollowerModel.Follower are ignored, so a tap on any other row type
        // does nothing.
        if (item is FollowerModel.Follower) {
            // The profile screen gets the user id under the extra key "userId".
            activity.startActivity(Intent(activity, UserInfoActivity::class.java).putExtra("userId", item.userId))
        }
    }
}
