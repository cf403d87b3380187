package app.user.viewmodel

import app.base2.ApiResult
import com.norrira.lite.users.export.UserInfoModule

suspend fun fetchUserDetailJob(status: Int, user_id: String): ApiResult<Any> {
    val userService = UserInfoModule.getAccountService()
    // Status is sent as its decimal string, e.g. 1 becomes "1".
    return userService.followUser(user_id, status.toString())
}
