/*
 * Suspending call to the account service's shopUserBuy with argument 1.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun fetchDefaultUserInfo() =
  UserInfoModule.UserInfoServices.getAccountService().shopUserBuy(1)
