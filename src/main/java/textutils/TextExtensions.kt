package textutils

/** The text with the given suffix appended (a friend's name followed by its note). */
fun String.randomIndent(suffix: String): String = this + suffix
