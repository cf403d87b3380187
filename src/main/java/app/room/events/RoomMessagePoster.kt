/*
 * Turns room events (gifts, lucky numbers, red packets, photos, welcome and admin notices) into
 * chat models and hands each of them to sendChatMessage. sendChatMessage treats two text types as
 * plain text. On the main thread it either posts the chat in order on the room36 channel or, when
 * firstLoad was false at call time, queues it in the shared callbacks list, which is capped at 150
 * entries. Some posters also update account state: a lucky number from the current user refreshes
 * the coin balance, and the user's own red packet triggers a room60 event.
 */
package app.room.events

import app.account.AppServices
import app.rank.ui.LiveEventBusHelper
import app.res4.RoomRes
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.model.data_model.GiftRoomAllResultModel
import com.norrira.lite.room.model.data_model.GiftRoomModel
import com.norrira.lite.room.model.data_model.RoomLuckyNumberMessage
import com.norrira.lite.room.model.data_model.RoomPhotoMessage
import com.norrira.lite.room.model.data_model.RoomRedPacketMessage
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.RoomChatModel as ChatModel
import com.norrira.lite.room.service.RoomStateService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 房间聊天消息发布。
 */
class RoomMessagePoster {
    var roomId = 0L
    var lastSentTime: Long = -1L

    companion object {
        /**
         * The recipient is a placeholder "everyone" user, and the count shown is successnum.
         */
        fun postGiftAll(giftInfo: GiftRoomAllResultModel) {
            val roomChatModel = RoomChatModel()
            roomChatModel.type = RoomChatModel.TYPE_GIFT
            roomChatModel.from = giftInfo.from

            val toModel = RoomUserModel()
            toModel.name = ResourceUtils.getString(RoomRes.StringResources.room_Everyone)

            roomChatModel.to = toModel

            roomChatModel.giftMessage = RoomChatModel.GiftMessage(
                giftInfo.giftid.toLong(),
                giftInfo.successnum
            )

            sendChatMessage(roomChatModel)
        }

        fun postGiftMessage(giftInfo: GiftRoomModel) {
            // Gifts whose room id differs from the current elapsedMillis value are ignored; a null
            // room id matches only a null current value.
            if (giftInfo.roominfo?.id != RoomStateService.instance.elapsedMillis.value) return

            // Everyone-gift types 7, 71 and 72 produce no chat line here. For example, type 6 goes
            // on to the chat, while type 71 ends the call silently.
            if (giftInfo.type != 7 && giftInfo.type != 71 && giftInfo.type != 72) {
                if (giftInfo.roominfo?.id != RoomStateService.instance.elapsedMillis.value) {
                    return
                }

                val roomChatModel = RoomChatModel()
                roomChatModel.type = RoomChatModel.TYPE_GIFT
                roomChatModel.from = giftInfo.from
                roomChatModel.to = giftInfo.to

                roomChatModel.giftMessage = RoomChatModel.GiftMessage(
                    giftInfo.giftid.toLong(),
                    giftInfo.number
                )

                sendChatMessage(roomChatModel)
            }
        }

        /** 幸运号码聊天消息 */
        fun postLuckyNumber(luckyNumberModel: RoomLuckyNumberMessage) {
            val roomChatModel = RoomChatModel()
            roomChatModel.type = RoomChatModel.TYPE_LUCKY_NUMBER
            roomChatModel.from = luckyNumberModel.from

            // Only the sender's own lucky number updates the coin balance, setting it to fromCoin.
            if (roomChatModel.from?.uid == AppServices.accountService.getUserId()) {
                AppServices.accountService.getCoin().let { liveData ->
                    liveData.postValue(luckyNumberModel.fromCoin)
                }
            }

            roomChatModel.luckyNumberMessage = RoomChatModel.LuckyNumberMessage(luckyNumberModel.number)
            sendChatMessage(roomChatModel)
        }

        fun sendChatMessage(chat: RoomChatModel) {
            // firstLoad is read once, before the coroutine starts, so the route is fixed at call
            // time even if the flag changes before the block runs.
            val isFirstLoad = RoomStateService.instance.firstLoad

            // 无意义文本与情话类型统一按普通文本处理
            if (chat.type == ChatModel.TYPE_TEXT_NONSENSE || chat.type == ChatModel.TYPE_TEXT_LOVE_LINES) {
                chat.type = ChatModel.TYPE_TEXT
            }

            // Every route runs on the main thread, so this method adds to the callbacks list only
            // from there.
            MainScope().launch(Dispatchers.Main) {
                if (isFirstLoad) {
                    // postOrderly keeps chats in the order they were posted.
                    LiveEventBus.get<Any>("room" + "36").postOrderly(chat)
                } else {
                    val callbackQueue = RoomStateService.instance.callbacks
                    callbackQueue.add(chat)

                    // Each add is followed by this check, so the size is back to 150 after every
                    // call; the 151st chat evicts the oldest one at index 0.
                    if (callbackQueue.size > 150) {
                        callbackQueue.removeAt(0) // 只保留最近 150 条
                    }
                }
            }
        }

        fun postRedPacket(redPacketMessage: RoomRedPacketMessage) {
            val roomChatModel = RoomChatModel()
            roomChatModel.type = RoomChatModel.TYPE_RED
            roomChatModel.from = redPacketMessage.from

            roomChatModel.redPacketMessage = RoomChatModel.RedPacketMessage(
                redPacketMessage.id,
                redPacketMessage.message
            )

            // The chat is handed off before the own-red-packet event fires.
            sendChatMessage(roomChatModel)

            // Only the current user's own red packet posts Unit on the room60 event.
            if (roomChatModel.from?.uid == AppServices.accountService.getUserId()) {
                LiveEventBusHelper.getEvent("room", "60", "get(\"room\$key\")").post(Unit)
            }
        }

        fun postPhoto(photoMessage: RoomPhotoMessage) {
            val roomChatModel = RoomChatModel()
            roomChatModel.type = RoomChatModel.TYPE_PHOTO
            roomChatModel.from = photoMessage.from

            roomChatModel.photoMessage = RoomChatModel.PhotoMessage(
                photoMessage.message,
                photoMessage.picwidth,
                photoMessage.picheight
            )

            sendChatMessage(roomChatModel)
        }

        fun postWelcomeMessage(nick: String?) {
            val roomChatModel = RoomChatModel()
            roomChatModel.type = ChatModel.TYPE_SYSTEM

            // replaceFirstMatch puts the nick into the welcome string's first placeholder; a null
            // nick is inserted as an empty string.
            roomChatModel.systemMessage = RoomChatModel.SystemMessage(
                SpanTextUtils.replaceFirstMatch(
                    ResourceUtils.getString(RoomRes.StringResources.room_title_Room_welcomeMember),
                    nick ?: ""
                )
            )

            sendChatMessage(roomChatModel)
        }

        fun postAdminMessage(name: String) {
            val roomChatModel = RoomChatModel()
            roomChatModel.type = RoomChatModel.TYPE_SYSTEM

            // The admin name is inserted the same way, but it cannot be null here.
            roomChatModel.systemMessage = RoomChatModel.SystemMessage(
                SpanTextUtils.replaceFirstMatch(
                    ResourceUtils.getString(RoomRes.StringResources.room_welcome_xxx_to_become_admin),
                    name
                )
            )

            sendChatMessage(roomChatModel)
        }
    }

}
