/*
 * Callback that stores each string it receives as the message's filename, replacing any earlier
 * one.
 */
package app.chat.listener

import com.norrira.lite.app_base.storage.db.entities.ChatMessage

class FilenameSetter(private val message: ChatMessage) : (String) -> Unit {
    override operator fun invoke(p1: String) {
        message.filename = p1
    }
}
