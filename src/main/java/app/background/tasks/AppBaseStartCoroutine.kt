/*
 * Suspending one-liner that returns the result of the feedback service's upgradeUserService call.
 */
package app.background.tasks

import com.norrira.lite.app_base.AppBaseModule

suspend fun appBaseStart() = AppBaseModule.feedbackService.upgradeUserService()
