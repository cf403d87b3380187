/*
 * Suspends to fetch the log upload status from AppBaseModule's upload service.
 */
package app.init2

import app.api.LogUploadService
import com.norrira.lite.app_base.AppBaseModule

public suspend fun initAppBaseCoroutine(userId: String) =
    AppBaseModule.uploadService.getLogUploadStatus()
