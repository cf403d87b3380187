package app.user.viewmodel

import app.base2.ApiClient
import app.base2.ApiResult
import app.ui3.SpanTextUtils
import com.norrira.lite.users.export.UserInfoModule

suspend fun friendRequestJob(userId: String, message: String): ApiResult<Any> {
    val accountService = UserInfoModule.getAccountService()
    // Only the message is unicode-escaped; status is always "2" and similarity_degree carries the
    // app version code.
    return accountService.sendFriendRequest(
        userId = userId,
        message = SpanTextUtils.toUnicodeEscape(message),
        status = "2",
        similarity_degree = ApiClient.appVersionCode.toString()
    )
}
