/*
 * Shortens counts for display: millions get an M, thousands get a K, and smaller values print
 * unchanged.
 */
package app.ui3

import java.util.Locale

object NumberFormatter {
    fun format2(num_a: Long): String {
        var fValue: Float
        // Example: 1234567 gives 1.2M and 1500 gives 1.5K. Locale.ENGLISH keeps a dot as the
        // decimal mark. Negative values go to the plain toString branch.
        return if (num_a >= 1000000) {
            fValue = num_a.toFloat() / 1000000
            String.format(
                Locale.ENGLISH,
                "%.1f",
                fValue
            ) + "M"
        } else if (num_a >= 1000) {
            fValue = num_a.toFloat() / 1000
            String.format(
                Locale.ENGLISH,
                "%.1f",
                fValue
            ) + "K"
        } else {
            num_a.toString()
        }
    }
}
