/*
 * Suspends while fetching the recharge shop configuration through the user-info API service.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

suspend fun configRequest() =
        UserInfoModule.UserInfoServices.getApiService().getRechargeShopConfig("3", "2")
