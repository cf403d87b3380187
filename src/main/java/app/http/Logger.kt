/*
 * Sends debug messages to Android's log only in debug mode, building the message lazily only then.
 */
package app.http

import android.util.Log

internal object Logger {


    fun debug(tag: String, message_: () -> String) {
        if (!MelrerenHttp.config.debugMode) {
            return
        }
        val message = message_()

        Log.d(tag, message)
    }

}
