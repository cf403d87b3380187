/*
 * Finishes the upload step of a chat message. On failure it sets status 2, persists it and
 * refreshes the row. On success it sets status 1, stores the returned url, saves the message and
 * sends it with sendVoiceMessage.
 */
package app.chat.listener

import app.base.util.VoiceUrlCallback
import app.chat.saveMessageAction
import app.chat.updateMessageStatusAction
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ImageUploadCallback(private val message: ChatMessage, private val activity: ChatActivity) :
    VoiceUrlCallback {
    override fun onFailure() {
        message.msgStatus = 2
        // The session id is to, an underscore, then from; to 42 and from 7 give "42_7".
        val sessionId = message.to.toString() + "_" + message.from
        MainScope().launch { updateMessageStatusAction(message, sessionId) }
        // The row is refreshed only while the activity is alive and the message is still in the
        // adapter.
        if (!activity.isFinishing) {
            val position = activity.chatAdapter.data.indexOf(message)
            if (position >= 0) {
                activity.chatAdapter.notifyItemChanged(position)
            }
        }
    }

    override fun onSuccess(url: String) {
        message.msgStatus = 1
        message.url = url
        MainScope().launch { saveMessageAction(message) }
        activity.sendVoiceMessage(message)
    }
}
