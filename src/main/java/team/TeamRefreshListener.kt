/*
 * Each pull starts a new coroutine on the main dispatcher, which MainScope uses, and that
 * coroutine does the loading through loadTeamHistory.
 */
package team

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.chat.listener.loadTeamHistory
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Pull-to-refresh of the team chat: loads the page of older messages that follows the ones already
 * shown (the offset is the number of loaded messages, 0 when none).
 */
class TeamRefreshListener(private val activity: NorriraTeamActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        // An IntRef is a shared mutable box, so loadTeamHistory can read the cursor and move it.
        // Example: with 20 messages already loaded, the request starts at offset 20. The size is
        // read on the main thread when the refresh fires.
        val cursor = Ref.IntRef()
        cursor.element = activity.feedbackHistory.size
        MainScope().launch { loadTeamHistory(activity, cursor) }
    }
}
