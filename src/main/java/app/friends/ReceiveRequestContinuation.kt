/*
 * Fetches incoming messages by handing the receive request to the shared common-params service,
 * returning its nullable reply.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

suspend fun receiveMessages(request: MessageIM.ReceiveRequest): MessageIM.ReceiveReply? {
    return AppBaseModule.commonParamsService.receiveMessages(request)
}
