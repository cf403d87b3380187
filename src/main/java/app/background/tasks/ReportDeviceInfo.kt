/*
 * Collects the app version name, the OS release, and the trimmed, escaped device brand and model.
 * It sends them with AppState.tag through feedbackService.getPlatformLogins and returns the
 * response.
 */
package app.background.tasks

import android.os.Build
import com.norrira.lite.app_base.AppBaseModule
import app.common.util.AppState
import app.ui3.SpanTextUtils

class ReportDeviceInfo(
    private val reporter: RequestLauncher,
) {
    suspend fun invoke(): Any? {
        val packageInfo = AppState.appContext.packageManager.getPackageInfo(AppState.appContext.packageName, 0)
        // The !! throws when the package has no versionName, and then no report is sent.
        val appVersion = packageInfo.versionName!!
        val osVersion = Build.VERSION.RELEASE
        val manufacturer = SpanTextUtils.toUnicodeEscape(Build.BRAND.trim())
        val model = SpanTextUtils.toUnicodeEscape(Build.MODEL.trim())

        return AppBaseModule.feedbackService.getPlatformLogins(
            appVersion,
            osVersion,
            manufacturer,
            model,
            AppState.tag,
        )
    }
}
