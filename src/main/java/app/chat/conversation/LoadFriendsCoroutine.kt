/*
 * Loads the user's stored friends into the fragment and takes the first row's createtime as the
 * cursor, or 0 when none are stored, then asks for friends newer than it.
 */
package app.chat.conversation

import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB

suspend fun loadFriends(fragment: FriendSearchFragment, user: UserInfoModel) {
    val friendsByLoginId = LiteDB.db.conversationDao().getFriendsByLoginId(user.id)!!
    fragment.friendsListFromInterface = friendsByLoginId
    if (fragment.friendsListFromInterface.isNotEmpty()) {
        fragment.createTime = fragment.friendsListFromInterface[0].createtime
    } else {
        fragment.createTime = 0
    }
    // The server's friends since the newest one kept here (UserCompanionsList, its cursor).
    fragment.loadMessagesSince(fragment.createTime)
}
