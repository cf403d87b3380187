/*
 * Publishes a friend-check reply to the given LiveData as a FriendCheckModel. If the reply marks a
 * friend, it then loads that friend's user info in a GlobalScope coroutine without waiting.
 * Otherwise it deletes the friend entry for userId from the conversation DAO.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.base2.ApiResult
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.protobuf.main.MessageIM

suspend fun friendCheckSuspend(
    friendId: String,
    liveData: MutableLiveData<ApiResult<FriendCheckModel>>,
    userId: Long,
    reply: MessageIM.FriendCheckReply
) {
    FriendCheckModel(reply.isFriend, reply.isVerify, friendId, reply.isBlock).also {
        liveData.value = ApiResult(data = it)
    }
    if (reply.isFriend) {
        GlobalScope.launch { loadFriendUserInfo(userId.toString(), friendId) }
    } else {
        LiteDB.db.conversationDao().deleteFriend(userId.toString(), friendId)
    }
}
