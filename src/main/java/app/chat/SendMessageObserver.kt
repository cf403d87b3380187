/*
 * Handles the reply to one sent chat message: the message's msgStatus becomes 1 when the reply
 * carries data and -1 when it does not. The status update is then launched on the main scope, and
 * the observer detaches itself, so each send needs a fresh instance.
 */
package app.chat

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.base2.ApiResult
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import logging.LogLabel

class SendMessageObserver(val message: ChatMessage,
                          val replyData: MutableLiveData<ApiResult<MessageIM.SayReply>>)
    : Observer<ApiResult<MessageIM.SayReply>> {
    override fun onChanged(result: ApiResult<MessageIM.SayReply>) {
        if (result.data != null) {
            LogLabel.current().toString()
            message.msgStatus = 1
        }
        if (null == result.data) {
            message.msgStatus = -1
        }
        // The key is the recipient and sender joined by an underscore, e.g. to=42, from=7 gives
        // "42_7".
        val messageKey = message.to.toString() + "_" + message.from
        MainScope().launch { updateMessageStatusAction(message, messageKey) }
        replyData.removeObserver(this) // 消费后移除
    }

}
