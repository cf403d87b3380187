/*
 * Starts a StringBuilder from a text; a null text gives an empty builder.
 */
package app.text.util

object TextUtil {

    /**
     * A StringBuilder that starts with the given text; callers append to it and read toString().
     */
    fun newBuilder(text: String?): StringBuilder = StringBuilder(text ?: "")
}
