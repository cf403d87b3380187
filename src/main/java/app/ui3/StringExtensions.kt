package app.ui3

// SpanTextUtils' number parsing as String extensions: unparsable or null text gives 0.

fun String?.toLongOrDefault(): Long = SpanTextUtils.toLongOrDefault(this ?: "")

fun String?.toIntOrDefault(): Int = SpanTextUtils.toIntOrDefault(this ?: "")
