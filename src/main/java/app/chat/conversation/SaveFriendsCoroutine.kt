/*
 * Stores each server friend under the current login with from set to 1 and writes a matching
 * UserInfo row for it. Only after the whole list is saved does it resume the fragment on the main
 * thread.
 */
package app.chat.conversation

import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.storage.db.entities.UserInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFriends(
    friendsList: List<FriendsList>,
    user: UserInfoModel,
    fragment: FriendSearchFragment
) {
    for (friend in friendsList) {
        friend.loginId = user.id
        friend.from = 1
        LiteDB.db.conversationDao().insertFriend(friend)
        // The snapshot copies the friend's profile fields, converts createtime to Long and stamps
        // the current time.
        val userInfo = UserInfo(
            friend.userid,
            friend.imageurl,
            friend.nickname,
            friend.createtime.toLong(),
            System.currentTimeMillis(),
            0,
            friend.vip,
            friend.viplevel, friend.sex, friend.prettyid
            , friend.role
        )
        LiteDB.db.billingOrderDao().insertUserInfo(userInfo)
    }
    // Saved on an IO thread; the list and its observers are the main thread's.
    withContext(Dispatchers.Main) { fragment.loadFriendsContinuation() }
}
