/*
 * Suspending one-liner passing the given string unchanged to the feedback service's getUserInRoom.
 */
package app.background.tasks

import com.norrira.lite.app_base.AppBaseModule

suspend fun mainSendString(data: String) = AppBaseModule.feedbackService.getUserInRoom(data)
