/*
 * Passes a ban-status request to the shared common-params service, returning its nullable reply
 * as-is.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

suspend fun checkBanStatus(request: MessageIM.BanStatusIn): MessageIM.BanStatusOut? {
    return AppBaseModule.commonParamsService.checkBanStatus(request)
}
