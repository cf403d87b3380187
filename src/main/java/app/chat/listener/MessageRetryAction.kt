/*
 * Resends a chat message from its row. The message is taken out of the adapter, re-stamped with
 * the current time plus SpanBatchEncoder.timeOffset, reset to status 0 and appended again through
 * the activity method for its type. A message that is no longer in the adapter is left untouched.
 */
package app.chat.listener

import android.view.View
import com.common.support.apm.xlog.SpanBatchEncoder
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity

class MessageRetryAction(
    private val message: ChatMessage,
    private val activity: ChatActivity
) : (View) -> Unit {

    override operator fun invoke(p2: View) {
        val messages = activity.chatAdapter.data
        val position = messages.indexOf(message)

        if (position != -1) {
            activity.chatAdapter.removeAt(position)

            val currentTime = System.currentTimeMillis() + SpanBatchEncoder.timeOffset
            message.dTime = currentTime

            // The status from before the reset decides which path a 2109 message takes below.
            val originalStatus = message.msgStatus
            message.msgStatus = 0

            when (message.type) {
                2103 -> {
                    activity.appendTextMessage(message)
                }
                2105 -> {
                    activity.appendSharedMessage(message)
                }
                2109 -> {
                    // Status 2 is what ImageUploadCallback.onFailure sets, so a failed upload goes
                    // back through appendFileMessage, while other 2109 messages go straight to
                    // sendVoiceMessage, as they do after an upload.
                    if (originalStatus == 2) {
                        message.duration
                        activity.appendFileMessage(message)
                    } else {
                        activity.sendVoiceMessage(message)
                    }
                }
            }
        }
    }
}
