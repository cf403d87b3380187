/*
 * Suspending wrapper that calls crystalExchange with userId first and type second.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun fetchUserInfoWithType(type: Int, userId: String) =
  UserInfoModule.UserInfoServices.getAccountService().crystalExchange(userId,type)
