/*
 * Sends a named event to the AppsFlyer SDK. For the login event it first sets the account's
 * non-empty user id as the customer user id. Failures in either step are caught, so the event is
 * still logged.
 */
package app.analytics

import app.account.AppServices
import app.common.util.AppState
import com.appsflyer.AppsFlyerLib
import app.log.Logger

object AppsFlyerTracker {
    fun logEvent2(eventName: String) {
        if (eventName == "AFEventLogin") {
            val userId = AppServices.accountService.getUserId()
            if (userId.isNotEmpty()) {
                try {
                    AppsFlyerLib.getInstance().setCustomerUserId(userId)
                } catch (t: Throwable) {
                    Logger.printLog(t)
                }
            }
        }
        // This runs even if setting the user id was skipped or threw.
        try {
            AppsFlyerLib.getInstance().logEvent(AppState.appContext, eventName, null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
