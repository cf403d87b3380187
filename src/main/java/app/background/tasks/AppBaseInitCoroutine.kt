/*
 * Suspending one-liner returning the result of the feedback service's getTaskBar call.
 */
package app.background.tasks

import com.norrira.lite.app_base.AppBaseModule

suspend fun appBaseInit() = AppBaseModule.feedbackService.getTaskBar()
