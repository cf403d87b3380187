package app.ui3

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorInt

object SpanTextUtils {
    fun setColorSpan(
        originChars: CharSequence,
        replace: String, @ColorInt

        color: Int,
        ignoreCase: Boolean
    ): SpannableStringBuilder =
        setSpan(originChars, replace, ForegroundColorSpan(color), ignoreCase)

    fun setClickSpan(
        originChars: CharSequence,
        subChars: String,
        listener: View.OnClickListener
    ): SpannableStringBuilder =
        setSpan(originChars, subChars, ClickableLinkSpan(listener), false)

    fun setSpan(
        originChars: CharSequence,
        subChars: CharSequence,
        style: CharacterStyle,
        ignoreCase: Boolean
    ): SpannableStringBuilder {
        val styledText = SpannableStringBuilder(originChars)
        try {
            val startIndex =
                originChars.indexOf(subChars.toString(), 0, ignoreCase)

            // With no match, the copy is returned without any styling. Any exception from the
            // search or from setSpan is printed, and the copy is still returned.
            if (startIndex >= 0) {
                var endIndex = startIndex + subChars.length
                if (endIndex > originChars.length) {
                    endIndex = originChars.length
                }
                styledText.setSpan(style, startIndex, endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return styledText
    }

    fun replaceFirstMatch(rawString: String, replaceString: String): String {
        // If either string is empty, the result is an empty string, not rawString.
        if (rawString.length == 0 || replaceString.length == 0) {
            return ""
        }
        // Candidates are tried in this order, with longer runs before shorter ones, so a run like
        // xxxx is replaced whole rather than one x at a time. Only the first occurrence is
        // replaced, and it is matched as literal text. Example: ("Hi xxx", "Bob") gives "Hi Bob".
        for (s in listOf(
            "%s",
            "xxxx",
            "XXXX",
            "xxx",
            "XXX",
            "????",
            "???",
            "yyyy",
            "YYYY",
            "yyy",
            "YYY",
            "xx",
            "XX",
            "x",
            "X"
        )) {
            try {
                if (rawString.contains(s)) {
                    // Candidates are matched as literal text; one that throws is logged and the
                    // next candidate is tried.
                    return rawString.replaceFirst(Regex.fromLiteral(s), replaceString)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // If no candidate occurs in rawString, it is returned unchanged.
        return rawString
    }

    /**
     * Empty, non-numeric or out-of-range input returns 0.
     */
    fun toLongOrDefault(num1: String): Long {
        var defaultValue = 0L
        try {
            defaultValue = num1.toLong()
        } catch (e: NumberFormatException) {
        }
        return defaultValue
    }

    /**
     * Same as toLongOrDefault but with Int range, so "3000000000" returns 0.
     */
    fun toIntOrDefault(num1: String): Int {
        var defaultValue = 0
        try {
            defaultValue = num1.toInt()
        } catch (e: NumberFormatException) {
        }
        return defaultValue
    }

    fun concat(beforeStr: String, vararg strings: CharSequence): String {
        val sb = StringBuffer(beforeStr)
        for (s in strings) {
            sb.append(s)
        }
        return sb.toString()
    }

    fun toUnicodeEscape(str: String): String {
        val sb = StringBuffer(1000)
        sb.setLength(0)
        for (i in 0 until str.length) {
            val c = str[i]
            sb.append("\\u")
            var s = (c.code ushr 8).toString(16)
            if (s.length == 1) sb.append('0')
            sb.append(s)
            s = (c.code and 0xFF).toString(16)
            if (s.length == 1) sb.append('0')
            sb.append(s)
        }
        return sb.toString()
    }
}
