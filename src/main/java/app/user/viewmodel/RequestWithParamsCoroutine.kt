package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule

internal suspend fun requestWithParamsCoroutine(
        pageIndex: Int,
        pageSize: Int,
        keywords: String,
        language: String
    ): RespData<List<User?>?> {
        val api = UserInfoModule.accountService
        return api.requestWithParams(pageIndex, pageSize, keywords, language)
    }
