/*
 * Copies a user's profile into the local database in one suspend run. First the conversation with
 * that user under the default tag gets the new head and title, then the friend record's remark and
 * nickname are rewritten. Ids and the tag pass through SpanTextUtils.toLongOrDefault, and the
 * friend updates receive the tag as the string form of that Long.
 */
package app.chat.cache

import app.base3.AppTagProvider
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB

class ConversationUpdateTask(private val userModel: UserInfoModel) {
    suspend fun run() {
        // refresh head and title of the conversation with this user, if there is one
        LiteDB.db.countryInfoDao()
            .getConversation(
                SpanTextUtils.toLongOrDefault(userModel.id),
                SpanTextUtils.toLongOrDefault(
                    AppTagProvider.getDefaultTag()
                )
            )?.apply {
                head = userModel.headUrl
                title = userModel.nickname
                LiteDB.db.countryInfoDao().updateConversation(this)
            }
        val model: UserInfoModel = userModel
        // Friend rows are updated through conversationDao, while the conversation itself came from
        // countryInfoDao above.
        val friendsDao = LiteDB.db.conversationDao()
        // friend remark
        friendsDao
            .updateFriendRemark(
                model.remark,
                SpanTextUtils.toLongOrDefault(AppTagProvider.getDefaultTag()).toString(),
                model.id
            )
        // friend nickname
        friendsDao
            .updateFriendName(
                model.nickname,
                SpanTextUtils.toLongOrDefault(AppTagProvider.getDefaultTag()).toString(),
                model.id
            )
    }

}
