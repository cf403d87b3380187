/*
 * Suspends while fetching the given user's shop purchase data from the account service.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

suspend fun userDetailRequest(userId: String) =
    UserInfoModule.UserInfoServices.getAccountService().getShopPurchase(userId)
