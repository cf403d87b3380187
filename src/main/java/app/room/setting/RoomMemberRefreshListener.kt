/*
 * Swipe-to-refresh handler that reloads members through loadMembers on the owning
 * RoomMemberActivity.
 */
package app.room.setting

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrira.lite.room.ui.RoomMemberActivity

class RoomMemberRefreshListener(
    private val activity: RoomMemberActivity,
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.loadMembers()
    }
}
