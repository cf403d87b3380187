package app.util.text

/** Text helpers of the friend search. */
object StringHelper {
    /** The text without leading and trailing whitespace. */
    @JvmStatic
    fun trim(text: CharSequence): CharSequence = text.trim()
}
