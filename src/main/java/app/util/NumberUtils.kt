/*
 * Wraps SpanTextUtils' defaulting parsers as static calls for Java callers, turning null into
 * empty text first.
 */
package app.util

import app.ui3.SpanTextUtils

/** Number parsing where text that is no number (or null) gives 0, as SpanTextUtils.toLongOrDefault. */
object NumberUtils {
    @JvmStatic
    fun toLong(text: String?): Long = SpanTextUtils.toLongOrDefault(text ?: "")

    /**
     * Gives the same result as toLong.
     */
    @JvmStatic
    fun parseLong(text: String?): Long = toLong(text)

    @JvmStatic
    fun toInt(text: String?): Int = SpanTextUtils.toIntOrDefault(text ?: "")
}
