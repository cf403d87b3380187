package app.friends

import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.protobuf.main.MessageIM

/**
 * 处理解除屏蔽的网络请求。
 */
suspend fun sendUnblockRequest(request: MessageIM.FriendUnblockRequest) =
    AppBaseModule.commonParamsService.unblockFriend(request)
