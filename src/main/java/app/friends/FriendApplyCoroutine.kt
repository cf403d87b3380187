/*
 * Sends a friend apply request through the shared common params service and returns its untyped
 * result.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

suspend fun friendApplyCoroutine(request: MessageIM.FriendApplyRequest): Any? {
    return AppBaseModule.commonParamsService.applyFriend(request)
}
