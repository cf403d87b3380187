/*
 * Records the user's answer to a pending friend request and broadcasts a friend event for the
 * target.
 */
package app.friends

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import util.event.FriendEventData

/**
 * 处理同意或拒绝好友申请，更新本地记录。
 */
suspend fun respondFriendRequest(action: Int, targetId: String, loginId: String) {
    // If no request is stored for this target and login, the function returns without posting any
    // event.
    val newFriend =
        LiteDB.db.norriraTeamDao().getNewFriend(targetId, loginId) ?: return
    // Any action other than 1 counts as a refusal, e.g. 0 or 2 both give State_Refuse.
    val state = if (action == 1) {
        NewFriends.State_Agree
    } else {
        NewFriends.State_Refuse
    }
    newFriend.state = state
    newFriend.time = System.currentTimeMillis()
    newFriend.isRead = true
    // The changed record, now marked read and time-stamped, is written back through
    // insertNewFriend.
    LiteDB.db.norriraTeamDao().insertNewFriend(newFriend)
    LiveEventBus.get<Any>("2").post(FriendEventData(3, targetId))
}
