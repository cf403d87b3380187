/*
 * Turns a timestamp into a short label relative to the device clock. The same day gives HH:mm, and
 * a different day within the last 24 hours gives Yesterday plus the time. The same week gives a
 * localized weekday name plus the time, and the rest of the same year gives MM-dd HH:mm. Other
 * years give yyyy-MM-dd HH:mm. A timestamp given in seconds is detected by its digit count and
 * scaled to milliseconds first.
 */
package app.base.util

import app.res.StringIds
import app.ui3.ResourceUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.DAY_OF_WEEK
import java.util.Calendar.HOUR_OF_DAY
import java.util.Calendar.MINUTE
import java.util.Calendar.MONTH
import java.util.Calendar.WEEK_OF_YEAR
import java.util.Calendar.YEAR
import java.util.Locale

object TimeFormatter {

    @JvmStatic
    fun formatTime(time: Long): String {
        val result = StringBuilder()
        val now = Calendar.getInstance()
        now.timeInMillis = System.currentTimeMillis()
        val then = Calendar.getInstance()
        var msgTime = time.toString()
        // When the current millis has 13 digits and the input has 10, the input is read as
        // seconds, so 1700000000 becomes 1700000000000; any other length is used unchanged.
        if (("${System.currentTimeMillis()}").length - msgTime.length == 3) {
            msgTime = (time * 1000).toString()
        }
        then.timeInMillis = msgTime.toLong()

        //First determine whether it is the same year
        val isSameYear = now.get(YEAR) == then.get(YEAR)
        if (isSameYear) { //In the same year, it is displayed only to minutes, and relative time or absolute time is determined according to the conditions
            val todayMonth = now.get(MONTH)
            val thenMonth = then.get(MONTH)
            val todayDay = now.get(DAY_OF_MONTH)
            val thenDay = then.get(DAY_OF_MONTH)
            val hourOfDay = then.get(HOUR_OF_DAY)
            val minute = then.get(MINUTE)
            // Month and day are compared only inside the same year, so together they identify the
            // same calendar day.
            if ((thenMonth == todayMonth) && (thenDay == todayDay)) { //Same day, display hours and minutes only
                result.append(twoDigits(hourOfDay)).append(":").append(twoDigits(minute))
            } else { //If different days, determine whether they are in the same week
                val deltaMillions = now.timeInMillis - then.timeInMillis
                // This matches a different calendar date at most 24 hours back, such as 23:00
                // checked at 08:00 the next day (9 hours). A future time gives a negative delta
                // and falls through to the week check.
                val isYesterday = deltaMillions in 0..86400000
                if (isYesterday) { //yesterday, show the label with hours and minutes
                    result.append(ResourceUtils.getString(StringIds.Yesterday) + " ")
                    result.append(twoDigits(hourOfDay)).append(":").append(twoDigits(minute))
                } else {
                    // WEEK_OF_YEAR follows the first-day-of-week rule of the default locale's
                    // Calendar.
                    val toadyWeek = now.get(WEEK_OF_YEAR)
                    val otherWeek = then.get(WEEK_OF_YEAR)
                    // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so Sunday maps to 0 in
                    // the when below.
                    val dayIndex = (then.get(DAY_OF_WEEK)) - 1
                    if (toadyWeek == otherWeek) { //this week
                        val weeks = when (dayIndex) {
                            0 -> ResourceUtils.getString(StringIds.Sunday)
                            1 -> ResourceUtils.getString(StringIds.Monday)
                            2 -> ResourceUtils.getString(StringIds.Tuesday)
                            3 -> ResourceUtils.getString(StringIds.Wednesday)
                            4 -> ResourceUtils.getString(StringIds.Thursday)
                            5 -> ResourceUtils.getString(StringIds.Friday)
                            6 -> ResourceUtils.getString(StringIds.Saturday)
                            else -> ""
                        }
                        result.append(weeks).append(" ")
                                .append(twoDigits(hourOfDay)).append(":").append(twoDigits(minute))
                    } else { //different weeks, show MM-dd HH:mm
                        // Calendar months are zero-based, so March (2) prints as 03.
                        result.append(twoDigits(thenMonth + 1)).append("-")
                                .append(twoDigits(thenDay)).append(" ")
                                .append(twoDigits(hourOfDay)).append(":").append(twoDigits(minute))
                    }
                }
            } //不同天
        } else { //Return the complete Y-m-d time
            // Locale.ENGLISH fixes the digits as ASCII, while the time zone is still the default
            // one.
            val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
            result.append(formatter.format(then.timeInMillis))
        } //年份不同
        return result.toString()
    }

    /**
     * Pads single-digit values with a leading zero, so 7 becomes 07 while 10 and above are
     * unchanged.
     */
    private fun twoDigits(num: Int): String {
        return if (num >= 10) num.toString() else "0$num"
    }
}
