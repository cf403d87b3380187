/*
 * Passes the page index, page size, keywords and language straight to the account service's
 * submitReport, returning its possibly null result.
 */
package app.user.viewmodel

import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.ReportModel

internal suspend fun requestWithParamsCoroutine(
        pageIndex: Int,
        pageSize: Int,
        keywords: String,
        language: String
    ): ReportModel? {
        val api = UserInfoModule.UserInfoServices.getAccountService()
        return api.submitReport(pageIndex, pageSize, keywords, language)
    }
