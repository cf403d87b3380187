/*
 * Writes messages to Logcat under one fixed tag, at debug, info, warn and error levels.
 */
package app.remote

import android.util.Log

/**
 * Debug log of the APM SDK (tag "Melreren"); the message is built only when it is written.
 */
object RemoteLog {
    private const val TAG = "Melreren"

    /**
     * Being inline, the lambda runs at the call site on every call. A null result becomes the text
     * "null" through toString.
     */
    inline fun d(msg: () -> Any?) = debugLog(msg().toString())

    inline fun info(msg: () -> Any?) = infoLog(msg().toString())

    inline fun warn(msg: () -> Any?) = warnLog(msg().toString())

    inline fun error(msg: () -> Any?) = errorLog(msg().toString())

    fun debugLog(message: String) {
        Log.d(TAG, message)
    }

    fun infoLog(message: String) {
        Log.i(TAG, message)
    }

    fun warnLog(message: String) {
        Log.w(TAG, message)
    }

    fun errorLog(message: String) {
        Log.e(TAG, message)
    }
}
