package app.text.util

object StringConcat {
    // Only str1 is appended; str2 is not used.
    fun concatWithCapacity(capacity: Int, str1: String, str2: String): String {
        // Capacity only presizes the buffer; the result is always exactly str1.
        val result = StringBuilder(capacity).apply {
            append(str1)
        }.toString()
        return result
    }

    /**
     * Returns the builder, not a String, so callers can keep appending.
     */
    fun concat(str1: String, str2: String): StringBuilder {
        val stringBuilder = StringBuilder()
        stringBuilder.append(str1)
        stringBuilder.append(str2)
        return stringBuilder
    }
}
