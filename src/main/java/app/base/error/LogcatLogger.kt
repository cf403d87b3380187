/*
 * Forwards each OkHttp logging line to the app logger under the tag OkHttp.
 */
package app.base.error

import okhttp3.logging.HttpLoggingInterceptor as TextLogger
import app.log.Logger
import org.jetbrains.annotations.NotNull

class LogcatLogger : TextLogger.Logger {
    override fun log(@NotNull message: String) {
        Logger.forTag("OkHttp").log(message)
    }
}
