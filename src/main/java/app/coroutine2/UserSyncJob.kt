/*
 * Blocks a user through the user service, deletes that user's pending new-friend row for the
 * signed-in user, and posts FriendEventData(5, userId) on channel "2". It does nothing without a
 * signed-in user.
 */
package app.coroutine2

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import app.account.AppServices
import util.event.FriendEventData

internal class UserSyncJob(
    private val userHolder: MessageNotifier,
    private val userId: Long
) {

    suspend fun run() {
        val currentUser = userHolder.currentUser ?: return

        val accountService = AppServices.accountService
        val userService = AppServices.userService

        userService.blockUser(userId.toString())

        // The row is keyed by both the blocked id and the current user's id, so other accounts'
        // rows stay in place.
        LiteDB.db.norriraTeamDao()
            .deleteNewFriend(userId.toString(), currentUser.id)

        LiveEventBus.get<Any>("2")
            .post(FriendEventData(5, userId))
    }
}
