/*
 * Sets msgStatus to -1 on the current user's stored messages and conversations, using two
 * independent async jobs in the caller's scope. Each job converts the user id with
 * SpanTextUtils.toLongOrDefault, queries its DAO, changes each row in place, and writes the list
 * back only when it is non-empty.
 */
package app.background.tasks

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.Conversation
import app.account.AppServices
import app.ui3.SpanTextUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class MarkUnsentMessages {
    /**
     * Neither Deferred is awaited, so invoke returns once both jobs start, and the receiver scope
     * handles their completion and errors.
     */
    suspend operator fun CoroutineScope.invoke() {
        val unsentMessages = async {
            val uid = AppServices.accountService.getUserId()
            val messages = LiteDB.db.errorCodeDao().getMessagesByStatus(SpanTextUtils.toLongOrDefault(uid))
            if (!messages.isNullOrEmpty()) {
                messages.map {
                    it.msgStatus = -1
                }
                LiteDB.db.errorCodeDao().updateMessages(messages)
            }

        }

        val unsentConversations = async {
            val uid = AppServices.accountService.getUserId()
            val conversations = LiteDB.db.countryInfoDao().getConversationsByMsgStatus(SpanTextUtils.toLongOrDefault(uid)) as List<Conversation>?
            if (!conversations.isNullOrEmpty()) {
                conversations.map {
                    it.msgStatus = -1
                }
                LiteDB.db.countryInfoDao().updateConversations(conversations)
            }
        }
    }
}
