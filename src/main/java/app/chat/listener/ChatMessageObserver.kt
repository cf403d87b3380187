/*
 * Passes every send result for one chat message to the chat activity, which updates that message's
 * send status.
 */
package app.chat.listener

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity

class ChatMessageObserver(private val payMessage: ChatMessage, private val activity: ChatActivity) :
    Observer<ApiResult<*>> {
    override fun onChanged(targetObj: ApiResult<*>) {
        activity.updateSendStatus(payMessage, targetObj)
    }
}
