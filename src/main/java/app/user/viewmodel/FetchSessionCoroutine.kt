package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun fetchSessionCoroutine(): RespData<SessionRespModel?> {
        val api = UserInfoModule.accountService
        return api.fetchSession()
    }
