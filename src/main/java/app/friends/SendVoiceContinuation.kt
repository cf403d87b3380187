/*
 * Sends a voice message through the shared common-params service, returning its nullable reply
 * unchanged.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

suspend fun sendVoice(request: MessageIM.SendVoiceRequest): MessageIM.SendVoiceReply? {
    return AppBaseModule.commonParamsService.sendVoice(request)
}
