/*
 * Wraps a friend-add request so that run() sends it through the common service.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

class FriendAddCall(private val request: MessageIM.FriendAddRequest) {
    suspend fun run() = AppBaseModule.commonParamsService.addFriend(request)
}
