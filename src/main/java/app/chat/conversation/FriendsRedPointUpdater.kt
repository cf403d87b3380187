/*
 * Reads three unread lists for the fragment's user from the database and writes the size of each
 * into its red point view. The views are set inside this block, so it has to run on the main
 * thread.
 */
package app.chat.conversation

import android.widget.TextView
import app.ui3.ViewUtils
import com.norrira.lite.app_base.storage.db.LiteDB
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Refreshes the red points of the conversation list's header rows from the database: the unread
 * friend requests, system notices and team messages of the logged-in user, each hidden at 0. Run on
 * the main scope (DispatchObserver on event 18, after the team page marked its messages read).
 * The continuation argument is the compiled-lambda form the callers pass (null).
 */
class FriendsRedPointUpdater(
    private val fragment: ConversationListFragment,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val userId = fragment.userId
        // A null list counts as 0, so its red point is hidden.
        val newFriends = LiteDB.db.norriraTeamDao().getUnreadNewFriends(userId)?.size ?: 0
        val teamMessages = LiteDB.db.roomJoinHistoryDao().getUnreadByLid(userId)?.size ?: 0
        show(fragment.newFriendsRedPoint, newFriends)
        show(fragment.systemRedPoint, LiteDB.db.friendsListDao().getUnreadMessagesExcludingType(userId)?.size ?: 0)
        show(fragment.norriraTeamRedPoint, teamMessages)
    }

    /**
     * The text is written before the visibility is chosen. Example: count 4 shows "4"; count 0
     * writes "0" and hides the view.
     */
    private fun show(redPoint: TextView, count: Int) {
        redPoint.text = count.toString()
        if (count > 0) ViewUtils.setVisible(redPoint) else ViewUtils.setGone(redPoint)
    }
}
