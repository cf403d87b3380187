/*
 * Sends a chat text message by copying the model's recipient, text and message id into a
 * SayRequest and running the say call through launchWhenStarted; the outcome reaches the caller
 * only through the returned LiveData.
 */
package app.friends

import androidx.lifecycle.MutableLiveData
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.ChatTextMsgModel
import com.norrira.lite.protobuf.main.MessageIM
import app.base2.ApiResult
import app.base.error.launchWhenStarted

object ChatMessageSender {
    @JvmStatic
    fun sendTextMessage(model: ChatTextMsgModel): MutableLiveData<ApiResult<MessageIM.SayReply>> {
        val result = MutableLiveData<ApiResult<MessageIM.SayReply>>()
        val req = MessageIM.SayRequest.newBuilder().apply {
            toId = model.toId
            message = model.msg
            mid = model.msgId
        }.build()

        // status 0 carries the reply, status 1 carries the error
        launchWhenStarted(onSuccess = {
            resp -> result.value = ApiResult(0, data = resp)
        }, onError = {error ->
            result.value = ApiResult(1, error)
        }, db = {
            AppBaseModule.commonParamsService.say(req)
        })

        // The LiveData is returned empty and gets a value only when a callback fires, so callers
        // must observe it rather than read it at once.
        return result
    }
}
