/*
 * Stores the application context and an initial connection state in AppState, then registers an
 * activity lifecycle tracker. The device id comes from preferences, or is a random UUID when none
 * is stored; it becomes AppState.tag and counts as both a primary and a secondary service.
 */
package app.bootstrap

import android.app.Application
import android.content.Context
import app.base.ServiceBase
import app.common.util.ActivityLifecycleTracker
import app.common.util.AppState
import app.crypto.StringDecryptor
import app.lifecycle3.ActivityCounter
import logging.AppLogger
import app.keys.AppPrefs
import com.blankj.utilcode.util.StringUtils
import java.util.UUID

class DeviceIdInitTask(val mContext: Context) : ServiceBase() {

    override fun run() {
        AppState.appContext = mContext.applicationContext
        AppState.connectionState.value = 1
        val application = mContext.applicationContext as Application
        application.registerActivityLifecycleCallbacks(ActivityLifecycleTracker())

        val deviceIdSharedPref = AppPrefs.deviceId
        val storedDeviceId = deviceIdSharedPref.value
        var tempDeviceId = storedDeviceId
        AppLogger.log(StringDecryptor.decrypt(-8682777161539L) + storedDeviceId)
        // Generate a new id when none is stored
        if (StringUtils.isEmpty(tempDeviceId)) {
            tempDeviceId = UUID.randomUUID().toString()
        }
        AppState.tag = tempDeviceId
        // Persist the id if it changed
        if (storedDeviceId != tempDeviceId) {
            deviceIdSharedPref.value = AppState.tag
        }

        ActivityCounter(mContext)
    }

    override fun isPrimaryService(): Boolean {
        return true
    }

    override fun isSecondaryService(): Boolean {
        return true
    }
}
