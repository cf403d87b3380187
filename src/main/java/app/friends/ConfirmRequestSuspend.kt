/*
 * Passes a ConfirmRequest message to commonParamsService.confirm and returns its result unchanged.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

suspend fun confirmRequestSuspend(body: MessageIM.ConfirmRequest): Any {
    return AppBaseModule.commonParamsService.confirm(body)
}
