/*
 * Suspends on AppBaseModule.feedbackService.getServiceUpdate and returns its result unchanged to
 * the caller.
 */
package app.background.tasks

import com.norrira.lite.app_base.AppBaseModule

class FetchAppConfig {
    suspend fun invoke() = AppBaseModule.feedbackService.getServiceUpdate()
}
