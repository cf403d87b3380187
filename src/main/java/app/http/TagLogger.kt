package app.http

import java.net.URLDecoder
import okhttp3.logging.HttpLoggingInterceptor

class TagLogger(
    private val tag: String
) : HttpLoggingInterceptor.Logger {
    /**
     * Decoding also turns "+" into a space; malformed "%" sequences throw and the line is dropped.
     */
    override fun log(message: String) {
        try {
            Logger.debug(tag) {
                URLDecoder.decode(message, "UTF-8")
            }
        } catch (e: Throwable) {
            // messages that cannot be decoded are not logged
        }
    }
}
