/*
 * Builds a local gift chat message, sends it to the server as a SendGift request, and records the
 * outcome in the message and conversation tables. createGiftMessage stamps and stores a new type
 * 2105 message; sendGift takes that message, starts the request through launchRequest and attaches
 * a one-shot observer that sets msgStatus to 1 or -1 and writes it through
 * updateMessageStatusAction. updateConversation derives a conversation row from a message, inserts
 * it and posts event 14 on bus channel "2". Each database write runs in a new MainScope coroutine
 * that is not awaited, so every method returns before its write finishes.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base2.ApiResult
import request.launchRequest
import com.common.support.apm.xlog.SpanBatchEncoder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.ChatGiftMsgModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.protobuf.main.MessageIM
import util.event.FriendEventData as BusEvent
import app.ui3.toLongOrDefault
import app.friends.SendGiftCoroutine
import app.friends.SendGiftLoader
import app.gift.GiftConfigCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.base.util.LayoutDirectionUtils

object GiftChatHelper {
    fun createGiftMessage(userId: Long, targetId: Long, giftNum: Int, giftId: Long): ChatMessage {
        val message = ChatMessage()
        message.from = userId
        message.to = targetId
        // The mid is the user id followed by the raw clock, e.g. 42 and 1700000000000 give
        // "421700000000000"; two calls by one user in the same millisecond give the same mid.
        message.mid = userId.toString() + "" + System.currentTimeMillis()
        // dTime reads the clock again and shifts it by SpanBatchEncoder.timeOffset, so it need not
        // equal the millis inside mid.
        message.dTime = System.currentTimeMillis() + SpanBatchEncoder.timeOffset
        message.lid = userId.toString()
        message.isRead = 1
        // Status 0 holds until sendGift's observer sets 1 or -1.
        message.msgStatus = 0
        message.type = 2105
        message.giftId = giftId
        message.number = giftNum
        // The insert is launched but not awaited, so the message is returned before it is stored.
        MainScope().launch { saveMessageAction(message) }
        return message
    }

    /**
     * Expects a message shaped like createGiftMessage's output (mid, to, giftId, number set); the
     * returned LiveData carries the server result.
     */
    fun sendGift(
        message: ChatMessage,
        nickname: String,
        avatar: String,
        sex: Int
    ): MutableLiveData<ApiResult<MessageIM.SendGiftReply>> {
        val chatGiftMsgModel = ChatGiftMsgModel()
        chatGiftMsgModel.msgId = message.mid
        chatGiftMsgModel.toId = message.to
        chatGiftMsgModel.giftId = message.giftId.toInt()
        chatGiftMsgModel.giftNumber = message.number
        chatGiftMsgModel.nickname = nickname
        chatGiftMsgModel.headUrl = avatar
        chatGiftMsgModel.role = sex
        val mutableLiveData = MutableLiveData<ApiResult<MessageIM.SendGiftReply>>()
        val sendGiftRequestBuilder = MessageIM.SendGiftRequest.newBuilder()
        sendGiftRequestBuilder.setToId(chatGiftMsgModel.toId)
        sendGiftRequestBuilder.setGiftId(chatGiftMsgModel.giftId)
        sendGiftRequestBuilder.setNumber(chatGiftMsgModel.giftNumber)
        sendGiftRequestBuilder.setHeadphoto(chatGiftMsgModel.headUrl)
        sendGiftRequestBuilder.setNickname(chatGiftMsgModel.nickname)
        sendGiftRequestBuilder.setRole(chatGiftMsgModel.role)
        launchRequest(
            SendGiftCoroutine(mutableLiveData, null),
            SendGiftLoader(mutableLiveData, null),
            block = { app.friends.sendGift(sendGiftRequestBuilder.build()) }
        )
        // observeForever delivers a value already set before attaching, so a result posted before
        // this point is still handled.
        val observer: Observer<ApiResult<MessageIM.SendGiftReply>> = object : Observer<ApiResult<MessageIM.SendGiftReply>> {

            override fun onChanged(it: ApiResult<MessageIM.SendGiftReply>) {
                // Any result with non-null data counts as sent; every other result, whatever its
                // error, marks the message failed.
                if (it.data != null) {
                    LayoutDirectionUtils.getLayoutDirection().toString()
                    message.msgStatus = 1

                } else {
                    message.msgStatus = -1
                }
                // Conversation id is "to_from", e.g. to 7 and from 42 give "7_42", matching
                // updateConversation's "fromId_to" with fromId taken from msg.to.
                val id = message.to.toString() + "_" + message.from
                MainScope().launch { updateMessageStatusAction(message, id) }
                // Detaching after the first value stops the forever observer from firing again.
                mutableLiveData.removeObserver(this)
            }
        }
        mutableLiveData.observeForever(observer)
        return mutableLiveData
    }

    fun updateConversation(userId: String, msg: ChatMessage, nickname: String, headPhoto: String, sex: Int) {
        val conversation = Conversation()
        conversation.fromId = msg.to
        conversation.to = userId.toLongOrDefault()
        conversation.mid = "${conversation.fromId}_${conversation.to}"
        conversation.dTime = msg.dTime
        conversation.msgStatus = msg.msgStatus
        // Chooses the preview text by type: 2103 uses the text, 2109 the url, 2105 the gift name;
        // other types leave message as the constructor set it.
        when (msg.type) {
            2103 -> conversation.message =
                msg.msg
            2109 -> conversation.message = msg.url
            2105 -> {
                conversation.message = msg.url
                val gifRule = GiftConfigCache.getGiftConfig(msg.giftId.toInt())

                // A gift missing from the cache shows its id, e.g. "[15]"; a cached one shows its
                // name, e.g. "[Rose]".
                if (gifRule == null) {
                    conversation.message= "[" + msg.giftId + "]"
                } else {
                    conversation.message = "[" + gifRule.name + "]"
                }
            }
        }

        conversation.title = nickname
        conversation.head = headPhoto
        conversation.type = msg.type
        // The row is always written as read with zero unread.
        conversation.status = 1
        conversation.role = sex
        conversation.isRead = 1
        conversation.unreadNum = 0
        MainScope().launch {
            conversation.mid = "${conversation.fromId}_${conversation.to}"
            LiteDB.db.countryInfoDao().insertConversation(conversation)
            // The event is posted only after the insert returns, so listeners reading the table
            // see the new row.
            LiveEventBus.get<BusEvent>("2").post(BusEvent(14, null))
        }
    }
}
