/*
 * Builds a NewFriends row from an incoming friend-request message and inserts it through the team
 * DAO, tagged with the signed-in user's id, and saves nothing when no user is signed in.
 */
package app.coroutine2

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.protobuf.main.MessageIM

internal class NewFriendSaveJob(
    private val currentUser: MessageNotifier,
    private val message: MessageIM.Message2111,
    private val rawMessage: MessageIM.Message
) {

    suspend fun run() {
        // With no current user there is no id for lid, so the job ends without an insert.
        val model = currentUser.currentUser ?: return

        val newFriends = NewFriends().apply {
            // The this@NewFriendSaveJob labels read the job's message, not the NewFriends fields
            // of the same name inside apply.
            id = this@NewFriendSaveJob.message.fromId.toString() + ""
            name = this@NewFriendSaveJob.message.nickName
            head = this@NewFriendSaveJob.message.headPhoto
            state = NewFriends.State_New
            message = this@NewFriendSaveJob.message.msg
            time = rawMessage.time
            lid = model.id
            isRead = false
            vip = this@NewFriendSaveJob.message.vip
            vipLevel = this@NewFriendSaveJob.message.vipLevel
            userLevel = this@NewFriendSaveJob.message.userLevel
        }

        LiteDB.db.norriraTeamDao()
            .insertNewFriend(newFriends)
    }
}
