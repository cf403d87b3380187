/*
 * Suspends while the message DAO inserts the given chat message row.
 */
package app.chat

import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage

suspend fun saveMessageAction(message: ChatMessage){
    LiteDB.db.errorCodeDao().insertMessage(message)
}
