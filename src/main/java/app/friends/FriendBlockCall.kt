/*
 * Wraps a friend-block request so that run() sends it through the common service.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

class FriendBlockCall(private val request: MessageIM.FriendBlockRequest) {
    suspend fun run() = AppBaseModule.commonParamsService.blockFriend(request)
}
