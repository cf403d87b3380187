/*
 * Handles one voice send result: reply data marks the message sent, takes the server's time and
 * saves it again, anything else marks it failed.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.base.util.LayoutDirectionUtils

class VoiceReplyObserver(val message: ChatMessage, val resultLiveData: MutableLiveData<ApiResult<MessageIM.SendVoiceReply>>) :
    Observer<ApiResult<MessageIM.SendVoiceReply>> {
    override fun onChanged(it: ApiResult<MessageIM.SendVoiceReply>) {
        val reply = it.data
        if (reply != null) {
            LayoutDirectionUtils.getLayoutDirection().toString()
            message.msgStatus = 1
            message.dTime = reply.time
            // The save runs again so the stored row gets the server time.
            MainScope().launch { saveMessageAction(message) }
        } else {
            message.msgStatus = -1
        }
        // Conversation id is "to_from", e.g. to 7 and from 42 give "7_42".
        val id = message.to.toString() + "_" + message.from

        // The status write runs for success and failure alike.
        MainScope().launch { updateMessageStatusAction(message, id) }
        // Removing itself makes this forever observer fire once.
        resultLiveData.removeObserver(this)
    }
}
