/*
 * Rejects an edit whose whole source is "\n" or "\r" by returning the span of dest it would
 * replace, which leaves the field unchanged; any other source is returned as it is.
 */
package app.common.dialog

import android.text.InputFilter
import android.text.Spanned

/**
 * 单行输入的过滤器
 */
class SingleLineInputFilter : InputFilter {
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence {
        return if (source == "\n" || source == "\r") dest.subSequence(
            dstart,
            dend
        ) else dest.subSequence(dstart, dstart).toString() + source
    }
}
