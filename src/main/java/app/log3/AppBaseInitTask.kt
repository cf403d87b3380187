/*
 * Suspending helper that asks the upload service for the log upload status.
 */
package app.log3

import com.norrira.lite.app_base.AppBaseModule

internal suspend fun appBaseInitTask() =
    AppBaseModule.uploadService.getLogUploadStatus()
