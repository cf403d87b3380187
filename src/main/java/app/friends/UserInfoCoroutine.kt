/*
 * Fetches a user's profile by id from the feedback service and returns the untyped result.
 */
package app.friends

import com.norrira.lite.app_base.AppBaseModule

suspend fun userInfoCoroutine(userId: String): Any? {
    return AppBaseModule.feedbackService.getUserInfo(userId)
}
