/*
 * Colors one phrase of the text a view already shows, by replacing that text with a spanned copy
 * of it.
 */
package app.common.toast

import android.widget.TextView
import androidx.annotation.ColorInt
import app.ui3.SpanTextUtils

/**
 * Colors the first occurrence of a part of a TextView's current text; call it after setText.
 */
object TextColorHelper {

    @JvmStatic
    fun setColor(view: TextView, @ColorInt color: Int, part: String) {
        view.text = SpanTextUtils.setColorSpan(view.text, part, color, false)
    }

    /**
     * Makes exactly the same call as setColor.
     */
    @JvmStatic
    fun highlight(view: TextView, @ColorInt color: Int, part: String) = setColor(view, color, part)
}
