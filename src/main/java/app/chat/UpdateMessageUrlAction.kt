/*
 * Marks a message and its conversation read, keyed by lid, then posts event 14 on channel "2".
 */
package app.chat

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import util.event.FriendEventData as BusEvent

suspend fun updateMessageUrlAction(message: ChatMessage){
  // A null lid returns at once with no writes and no event.
  val lid = message.lid ?: return
    LiteDB.db.errorCodeDao().markMessageRead(lid, message.mid)
    // A null url is passed as an empty string.
    LiteDB.db.countryInfoDao().markAsRead(lid, message.url ?:"")
    LiveEventBus.get<BusEvent>("2").post(BusEvent(14, null))
}
