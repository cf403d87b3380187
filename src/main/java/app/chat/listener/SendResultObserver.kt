/*
 * Handles the response to sending a message. On success it stores the sent text as a read message
 * of type 1 and clears the input; on failure it passes the error to the server error handler.
 */
package app.chat.listener

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class SendResultObserver(private val activity: NorriraTeamActivity, private val content: String) : Observer<ApiResult<*>> {

    override fun onChanged(result: ApiResult<*>) {
        if (result.isSuccess()) {
            // sending is reset in both branches so that another send can start.
            activity.sending = false
            MainScope().launch {
                // The save runs on a new coroutine, so the input below is cleared before the
                // insert finishes.
                saveTeamMessage(1, content, activity, true, true)
            }
            activity.mMsgEdit.setText("")
        } else {
            activity.sending = false
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
