/*
 * Updates the current user's region to the given country code through the profile update helper,
 * with the user's id and token.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import app.account.AppServices
import app.api2.ApiServiceImpl.ProfileUpdateApi
import com.norrira.lite.app_base.api.EmptyBean

internal suspend fun userInfoByRegionCoroutine(countryCode: String): EmptyBean? {
        // Holds a single field, keyed "region", and is sent as the update payload.
        val map = linkedMapOf<String, String>()
        map["region"] = countryCode
        // Inside with, getUserId and getToken resolve on the account service.
        with(AppServices.accountService) {
            val api = UserInfoModule.userInfoApi
            return ProfileUpdateApi.UserServiceHelper.updateUserInfo(api,
                getUserId(),
                getToken(),
                map
            )
        }
    }
