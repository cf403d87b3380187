package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import app.account.AppServices

internal suspend fun userInfoByRegionCoroutine(countryCode: String): RespData<NullModel?> {
        val map = mutableMapOf<String, String>()
        map["region"] = countryCode
        with(AppServices.accountService) {
            val api by UserInfoModule.userServiceLazy
            return api.updateUserInfo(
                getToken(),
                avatarUrl,
                map
            )
        }
    }
