/*
 * On a successful voice download, clears a chat record, reports the file path and plays it;
 * otherwise calls onFailure.
 */
package voice

import app.ui.callback.ResultCallback
import app.chat.deleteChatRecordAction
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import java.io.Serializable

class DownloadCallback(
    private val uid: String,
    private val url: String,
    private val onSuccess: ((String) -> Unit)?,
    private val player: VoicePlayer,
    private val onFailure: (() -> Unit)?
): ResultCallback<Any> {

    override fun onResult(result: Serializable, success: Boolean) {
        // The cast happens before the success check, so failed results must be Strings too.
        val filePath = result as String
        if (success) {
            // Not awaited, so onSuccess and playback do not wait for the deletion.
            MainScope().launch {
                deleteChatRecordAction(uid, filePath, url)
            }

            onSuccess?.invoke(filePath)
            player.play(filePath)
        } else {
            onFailure?.invoke()
        }
    }
}
