package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun fetchPageCoroutine(uid: String): RespData<ListPager<User?>?> {
        val api = UserInfoModule.accountService
        return api.fetchPage(uid, 100, 1)
    }
