package app.chat.listener

import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity

class MessageStatusObserver(val message: ChatMessage, val activity: ChatActivity) : Observer<Any?> {

    /**
     * Every emission is forwarded. Null or a non-ApiResult value throws on the cast.
     */
    override fun onChanged(t: Any?) {
        activity.updateSendStatus(
                message,
                t as ApiResult<*>
        )
    }
}
