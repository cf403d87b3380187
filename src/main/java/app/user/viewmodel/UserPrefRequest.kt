/*
 * Suspends while fetching the given user's preferences from the account service.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

suspend fun userPrefRequest(userId: String) =
    UserInfoModule.UserInfoServices.getAccountService().getUserPref(userId)
