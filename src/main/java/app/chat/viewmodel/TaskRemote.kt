/*
 * Thin suspend wrappers that forward their arguments to AppBaseModule's feedbackService,
 * userService and accountService and return whatever those calls return, with no caching or error
 * handling here.
 */
package app.chat.viewmodel

import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.AppBaseModule

/**
 * 后台任务远程代理服务
 */
internal class TaskRemote {
    /**
     * Each optional text is Unicode-escaped only when non-null, so a null passes through
     * unchanged, and the last argument is always the constant "1".
     */
    suspend fun pay5(userId: String, d: String?, d2: String?) = AppBaseModule.feedbackService.createQuickRoom(userId, d?.let { SpanTextUtils.toUnicodeEscape(it) }, d2?.let { SpanTextUtils.toUnicodeEscape(it) },"1")

    /**
     * The third argument is fixed at 20.
     */
    suspend fun pay4(userId: String, d: String) = AppBaseModule.userService.searchUsers(userId, d, 20)

    suspend fun updateFee(isOwnerSys: Int, id: String, balanceType: String) =
        AppBaseModule.accountService.confirmPictureUpload(isOwnerSys, id, balanceType)

    suspend fun getTaskBar() = AppBaseModule.feedbackService.getSignInStatus()

    suspend fun signLogin() = AppBaseModule.feedbackService.getSignInAddupWeek()

    suspend fun updateFeeSys(isOwnerSys: Int, id: String, balanceType: String) =
        AppBaseModule.accountService.uploadPictureToQiniu(isOwnerSys, id, balanceType)

    suspend fun signIn() = AppBaseModule.feedbackService.signIn()

    suspend fun taskBoard() = AppBaseModule.feedbackService.getTaskBar()

    suspend fun signData() =  AppBaseModule.feedbackService.getRecommendUsers()

    suspend fun taskList(userId: String) = AppBaseModule.feedbackService.getTaskCoin(userId)
}
