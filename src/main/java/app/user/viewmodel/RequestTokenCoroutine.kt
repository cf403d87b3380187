package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import app.account.AppServices
import app.base2.ApiClient

internal suspend fun requestTokenCoroutine(uid: String): RespData<Region?> {
        val avatarUrl = AppServices.accountService.getAvatarUrl()
        val api by UserInfoModule.userServiceLazy
        return api.getRegionInfo(
            uid,
            AppServices.accountService.getToken(),
            avatarUrl, "2", ApiClient.appVersionCode.toString()
        )
    }
