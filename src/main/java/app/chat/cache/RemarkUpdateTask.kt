/*
 * Saves a user's remark under the default tag, passing the tag as is rather than through
 * ConversationUpdateTask's numeric conversion.
 */
package app.chat.cache

import app.base3.AppTagProvider
import com.norrira.lite.app_base.storage.db.LiteDB

class RemarkUpdateTask(private val remark: String, private val userId: String) {
    suspend fun run() {
        LiteDB.db.conversationDao().updateFriendRemark(
            remark,
            AppTagProvider.getDefaultTag(),
            userId
        )
    }

}
