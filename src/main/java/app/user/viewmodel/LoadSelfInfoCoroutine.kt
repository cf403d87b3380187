/*
 * Asks the account service for the pin-on-top list and returns its result unchanged, which may be
 * null.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.PinOnTopModel

internal suspend fun loadSelfInfoCoroutine(): PinOnTopModel? {
        val api = UserInfoModule.UserInfoServices.getAccountService()
        return api.getSetTopList()
    }
