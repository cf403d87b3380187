/*
 * Marks a deleted user's conversation and friend entries in the local database with the "account
 * has been deleted" string, scoped to the default tag converted to a number. run must be called
 * from a coroutine. The conversation record is updated first, and then the friend remark and
 * friend name.
 */
package app.chat.cache

import app.base3.AppTagProvider
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.ui3.toLongOrDefault
import com.norrira.lite.app_base.storage.db.LiteDB

class DeleteConversationJob(private val userId: Long) {
   suspend fun run() {
        // When no conversation matches this user and tag, this block is skipped, but the friend
        // updates below still run.
        LiteDB.db.countryInfoDao().getConversation(userId, AppTagProvider.getDefaultTag().toLongOrDefault())?.let {
            it.head = ""
            it.title = ResourceUtils.getString2(StringResources.users_account_has_delete)
            LiteDB.db.countryInfoDao().updateConversation(it)
        }
        LiteDB.db.conversationDao().run {
            val remark = ResourceUtils.getString2(StringResources.users_account_has_delete)
            val channel = AppTagProvider.getDefaultTag().toLongOrDefault().toString()
            updateFriendRemark(remark, channel, userId.toString())

            updateFriendName(
                ResourceUtils.getString2(StringResources.users_account_has_delete),
                AppTagProvider.getDefaultTag().toLongOrDefault().toString(),
                userId.toString()
            )
        }
    }
}
