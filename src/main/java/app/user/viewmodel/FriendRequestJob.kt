/*
 * Sends a friend memo name request for a user, with the message unicode-escaped, a fixed platform
 * value and the app version code.
 */
package app.user.viewmodel

import app.base2.ApiClient
import com.norrira.lite.app_base.api.EmptyBean
import app.ui3.SpanTextUtils
import com.norrira.lite.users.export.UserInfoModule

suspend fun friendRequestJob(userId: String, message: String): EmptyBean? {
    val accountService = UserInfoModule.UserInfoServices.getAccountService()
    return accountService.setFriendMemoName(
        userId = userId,
        remark = SpanTextUtils.toUnicodeEscape(message),
        platform = "2",
        version = ApiClient.appVersionCode.toString()
    )
}
