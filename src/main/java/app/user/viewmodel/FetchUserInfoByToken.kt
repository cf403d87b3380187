/*
 * Suspending wrapper that passes the token to the account service's getShopPurchase.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun fetchUserInfoByToken(token: String) =
  UserInfoModule.UserInfoServices.getAccountService().getShopPurchase(token)
