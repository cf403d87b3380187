package app.text.util

object StringConcat {
    // Appends str1 followed by str2.
    fun concatWithCapacity(capacity: Int, str1: String, str2: String): String {
        // Capacity only presizes the buffer; the result is always exactly str1 + str2.
        val result = StringBuilder(capacity).apply {
            append(str1)
            append(str2)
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
