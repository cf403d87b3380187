/*
 * Suspends while fetching the given user's medal list from the account service.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

suspend fun userInfoRequest(userId: String) =
    UserInfoModule.UserInfoServices.getAccountService().getUserMedalList(userId)
