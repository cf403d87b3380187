/*
 * Every message goes through Logger.info with the fixed tag.
 */
package app.log

/**
 * The billing steps' log under the "AppLogger" tag, at info level (LogConfig.infoEnabled).
 */
object AppLogger {
    @JvmStatic
    fun info(msg: String) = Logger.info("AppLogger", msg)
}
