/*
 * Marks a sent first message and its conversation as delivered, then posts a friend event.
 */
package app.friends

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.Conversation
import util.event.FriendEventData

/**
 * 更新会话消息状态并通知界面刷新。
 */
suspend fun syncConversationAndNotify(
    conversation: Conversation,
    time: Long,
    messageMid: String,
    user: UserInfoModel
) {
    // Both rows get status 1 and the server time. The conversation is matched by its mid and the
    // message by messageMid.
    LiteDB.db.countryInfoDao().updateMessageStatusWithTime(time, conversation.mid, 1)
    LiteDB.db.errorCodeDao().updateMsgStatusByMid(time, messageMid, 1)
    LiveEventBus.get<Any>("2").post(FriendEventData(4, user.id))
}
