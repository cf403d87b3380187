/*
 * Writes msg at debug level under the fixed tag AppLogger.
 */
package logging

import android.util.Log

/**
 * The app's debug log line (device id at start, billing steps).
 */
object AppLogger {

    @JvmStatic
    fun log(msg: String) {
        Log.d("AppLogger", msg)
    }
}
