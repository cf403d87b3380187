/*
 * Each call builds a new Logger.Tagged; a null tag logs under Logger's default.
 */
package app.log

/**
 * Logging under a tag, as the room socket code writes it: t(tag) gives the tag's logger.
 */
object LogUtils {
    @JvmStatic
    fun t(tag: String?): Logger.Tagged = Logger.tag(tag)
}
