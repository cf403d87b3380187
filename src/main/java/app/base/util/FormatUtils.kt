/*
 * Stateless formatting helpers: number formatters with English symbols, template substitution
 * through SpanTextUtils, String.format, and a yyyy-MM-dd date formatter and parser. Each call
 * builds its own DecimalFormat or SimpleDateFormat, so calls from different threads never share a
 * formatter.
 */
package app.base.util

import app.ui3.SpanTextUtils
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Number, date and template formatting for display. Digits stay ASCII (Locale.ENGLISH) in any UI
 * language, so a formatted date matches the one stored for the daily sign-in.
 */
object FormatUtils {

    private const val DATE_PATTERN = "yyyy-MM-dd"

    /** 1234567 gives "1,234,567"; a value that is no number comes back as its text, null as "". */
    @JvmStatic
    fun formatThousands(value: Any?): String {
        val text = value?.toString() ?: return ""
        // Text that is not a number, such as "12a", comes back unchanged.
        val number = text.toBigDecimalOrNull() ?: return text
        // Up to two decimals, with trailing zeros dropped: 1234.5 gives "1,234.5", and 1234.567
        // gives "1,234.57" under HALF_EVEN rounding.
        return DecimalFormat(",##0.##", DecimalFormatSymbols(Locale.ENGLISH)).format(number)
    }

    /** Below 1000 the number itself; then one decimal with K (thousands) or M (millions). */
    @JvmStatic
    fun formatCompactCount(value: Number): String {
        // Fractions are truncated first, and negatives always fall to the last branch.
        val number = value.toLong()
        val format = DecimalFormat("0.#", DecimalFormatSymbols(Locale.ENGLISH))
        return when {
            // The division is exact, then "0.#" keeps one decimal: 1,250,000 gives 1.25, printed
            // "1.2M" under HALF_EVEN rounding.
            number >= 1_000_000 -> format.format(BigDecimal(number).divide(BigDecimal(1_000_000))) + "M"
            // 12,345 gives 12.345, shown as "12.3K".
            number >= 1_000 -> format.format(BigDecimal(number).divide(BigDecimal(1_000))) + "K"
            else -> number.toString()
        }
    }

    /** Puts value in the template's placeholder (%s, xxx...); see SpanTextUtils.replaceFirstMatch. */
    @JvmStatic
    fun replaceMask(template: String, value: Any?): String =
        SpanTextUtils.replaceFirstMatch(template, value?.toString() ?: "")

    @JvmStatic
    fun format(template: String, vararg args: Any?): String = String.format(template, *args)

    @JvmStatic
    fun formatDate(date: Date): String = SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).format(date)

    /** Null when text is null or not a "yyyy-MM-dd" date. */
    @JvmStatic
    fun parseDate(text: String?): Date? {
        if (text == null) return null
        return try {
            // The default lenient parsing rolls an out-of-range month or day over instead of
            // failing, and trailing text after the date is ignored.
            SimpleDateFormat(DATE_PATTERN, Locale.ENGLISH).parse(text)
        } catch (e: ParseException) {
            null
        }
    }
}

/** FormatUtils.formatThousands on a text: "1234567" gives "1,234,567". */
fun String.formatThousands(): String = FormatUtils.formatThousands(this)
