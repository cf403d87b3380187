/*
 * Fetches the medal list for a user id from the account service and returns it.
 */
package app.user.viewmodel

import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.export.UserInfoModule

suspend fun fetchUserInfoJob(user_id: String): BadgeItemModel? {
    val accountService = UserInfoModule.UserInfoServices.getAccountService()
    return accountService.getUserMedalList(user_id)
}
