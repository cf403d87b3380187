package app.common.livedata

/** Text checks of the search box. */
object StringUtils {
    /** True for text that is not blank. */
    @JvmStatic
    fun hasContent(text: String?): Boolean = !text.isNullOrBlank()
}
