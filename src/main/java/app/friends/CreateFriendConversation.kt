/*
 * Creates a local conversation and a first outgoing message for a newly added friend, then sends
 * that message over the network. Both rows start with msgStatus 0. SayReplyObserver waits for the
 * send result and, on success, calls syncConversationAndNotify with the server's reply time to
 * update both rows.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.res.StringIds
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.ChatTextMsgModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

/**
 * 在数据库和消息服务里创建新的好友会话。
 */
suspend fun createFriendConversation(
    messageMid: String,
    user: UserInfoModel,
    loginId: String,
    dTime: Long
) {
    val conversation = Conversation()
    conversation.fromId = SpanTextUtils.toLongOrDefault(user.id)
    conversation.to = SpanTextUtils.toLongOrDefault(loginId)
    // The key joins the friend id and the login id, e.g. user "42" with login "7" gives "42_7";
    // syncConversationAndNotify finds this row again by the same value.
    conversation.mid = user.id + "_" + loginId
    conversation.title = user.nickname
    conversation.message = ResourceUtils.getString2(StringIds.addfriend_succeed_firstmessage)
    conversation.type = 2103
    conversation.head = user.headUrl
    conversation.unreadNum = 0
    conversation.dTime = dTime
    conversation.status = 1
    conversation.msgStatus = 0
    conversation.role = user.role
    LiteDB.db.countryInfoDao().insertConversation(conversation)

    // This event is posted only after the conversation row has been inserted.
    LiveEventBus.get<Any>("17").post(18)
    // 生成发送消息
    val chatMessage = ChatMessage()
    // The stored message and the sent model share messageMid, so the later status update by mid
    // reaches this exact row.
    chatMessage.mid = messageMid
    chatMessage.msg = ResourceUtils.getString2(StringIds.addfriend_succeed_firstmessage)
    chatMessage.from = SpanTextUtils.toLongOrDefault(loginId)
    chatMessage.to = SpanTextUtils.toLongOrDefault(user.id)
    chatMessage.dTime = dTime
    chatMessage.type = 2103
    chatMessage.lid = loginId
    // The message stays at status 0 until a successful send reply makes the sync set it to 1.
    chatMessage.msgStatus = 0
    LiteDB.db.errorCodeDao().insertMessage(chatMessage)
    // 发送第一条消息
    val chatTextMsgModel = ChatTextMsgModel()
    chatTextMsgModel.msgId = messageMid
    chatTextMsgModel.toId = SpanTextUtils.toLongOrDefault(user.id)
    chatTextMsgModel.msg = ResourceUtils.getString2(StringIds.addfriend_succeed_firstmessage)
    val messageData = ChatMessageSender.sendTextMessage(chatTextMsgModel)
    // observeForever has no lifecycle owner, so the observer must remove itself. It also keeps the
    // conversation object for the later update.
    messageData.observeForever(SayReplyObserver(messageData, conversation, messageMid, user))
}

class SayReplyObserver(
    val data: MutableLiveData<ApiResult<MessageIM.SayReply>>,
    val conversation: Conversation,
    val messageMid: String,
    val user: UserInfoModel
) : Observer<ApiResult<MessageIM.SayReply>> {
    /**
     * Any result, success or failure, detaches the observer after one value. Only a success that
     * carries data starts the sync.
     */
    override fun onChanged(sayResult: ApiResult<MessageIM.SayReply>) {
        if (sayResult.isSuccess) {
            sayResult.data?.let {
                val time = it.time
                // onChanged cannot suspend, so the sync is started in a new MainScope, which runs
                // on the main dispatcher.
                MainScope().launch {
                    syncConversationAndNotify(conversation, time, messageMid, user)
                }
            }
        }
        data.removeObserver(this)
    }
}
