/*
 * Calls the account service's followUser with the user id and the status as text, returning its
 * response.
 */
package app.user.viewmodel

import com.norrira.lite.app_base.api.EmptyBean
import com.norrira.lite.users.export.UserInfoModule

suspend fun fetchUserDetailJob(status: Int, user_id: String): EmptyBean? {
    val userService = UserInfoModule.UserInfoServices.getAccountService()
    return userService.followUser(user_id, status.toString())
}
