/*
 * Adds null-tolerant number parsing, resource lookups and a zero default to String and Int. For
 * zeroIfEmpty, only a zero-length text becomes "0"; a single space stays as it is.
 */
package app.ui3

// SpanTextUtils' number parsing as String extensions: unparsable or null text gives 0.

fun String?.toLongOrDefault(): Long = SpanTextUtils.toLongOrDefault(this ?: "")

/**
 * A null text is turned into an empty text before SpanTextUtils parses it.
 */
fun String?.toIntOrDefault(): Int = SpanTextUtils.toIntOrDefault(this ?: "")

// ResourceUtils' lookups on a resource id: R.string.x.getString2(), R.color.x.getColor2().

fun Int.getString2(): String = ResourceUtils.getString2(this)

fun Int.getColor2(): Int = ResourceUtils.getColor2(this)

// ResourceUtils' drawable lookup on a resource id: R.drawable.x.drawable2.

val Int.drawable2: android.graphics.drawable.Drawable get() = ResourceUtils.getDrawable2(this)

/** An empty text shows as "0" (a balance not loaded yet). */
fun String.zeroIfEmpty(): String = ifEmpty { "0" }
