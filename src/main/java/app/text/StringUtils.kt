/*
 * Java-callable wrappers over Kotlin's text functions.
 */
package app.text

/**
 * Null-safe text checks; a null text counts as empty and blank.
 */
object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrEmpty()

    @JvmStatic
    fun isBlank(text: CharSequence?): Boolean = text.isNullOrBlank()

    /**
     * Two nulls are equal and a null never equals a text; with ignoreCase true, "Ab" equals "aB".
     */
    @JvmStatic
    fun isEqual(a: String?, b: String?, ignoreCase: Boolean): Boolean = a.equals(b, ignoreCase)

    @JvmStatic
    fun endsWith(text: String, suffix: String, ignoreCase: Boolean): Boolean = text.endsWith(suffix, ignoreCase)
}
