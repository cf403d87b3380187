/*
 * Writes a message's msgStatus to the message and conversation tables, then posts event 6 on bus
 * channel "2".
 */
package app.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import util.event.FriendEventData as BusEvent

suspend fun updateMessageStatusAction(message: ChatMessage, conversationId: String){
    // Statuses other than 1 change only the status; status 1 also writes dTime, which for a voice
    // reply holds the server's time.
    if (message.msgStatus != 1){
        LiteDB.db.errorCodeDao().updateMsgStatus(message.msgStatus, message.mid)
        LiteDB.db.countryInfoDao().updateMessageStatus(message.msgStatus, conversationId)
    }else{
        val dTime = message.dTime
        LiteDB.db.errorCodeDao().updateMsgStatusByMid(dTime, message.mid, message.msgStatus)
        LiteDB.db.countryInfoDao().updateMessageStatusWithTime(dTime, conversationId, message.msgStatus)
    }

    LiveEventBus.get("2", BusEvent::class.java)
        .post(BusEvent(6, null))
}
