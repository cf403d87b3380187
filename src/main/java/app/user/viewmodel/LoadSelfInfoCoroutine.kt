package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun loadSelfInfoCoroutine(): UserList? {
        val api = UserInfoModule.accountService
        return api.loadSelfInfo()
    }
