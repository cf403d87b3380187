package app.ui3

/**
 * The receiver with its first placeholder ("%s", "xxxx", ...) replaced, as
 * SpanTextUtils.replaceFirstMatch does; the level dialog fills its texts this way.
 */
fun String.replaceFirst(replaceString: String): String =
    SpanTextUtils.replaceFirstMatch(this, replaceString)
