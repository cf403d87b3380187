package app.user.viewmodel

import app.base2.ApiResult
import com.norrira.lite.users.export.UserInfoModule

suspend fun fetchUserInfoJob(user_id: String): ApiResult<Any> {
    val accountService = UserInfoModule.getAccountService()
    // The service result is returned unchanged; nothing is cached or posted here.
    return accountService.getUserInfo(user_id)
}
