/*
 * Calls the user info API's region lookup for a target uid, sending the signed-in user's id and
 * token, the fixed argument "2" and the app version code.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import app.account.AppServices
import app.base2.ApiClient
import com.norrira.lite.app_base.model.YlApiBean

internal suspend fun requestTokenCoroutine(uid: String): YlApiBean<Array<String>>? {
        // Holds the account token, despite its name.
        val avatarUrl = AppServices.accountService.getToken()
        val api = UserInfoModule.userInfoApi
        return api.getRegionInfo(
            uid,
            AppServices.accountService.getUserId(),
            avatarUrl, "2", ApiClient.appVersionCode.toString()
        )
    }
