// Stand-in for the vendor emoji UI library com.norrira.support (no registry serves it): a plain
// EditText with only the members the app calls. Emoji faces are not converted; transformedText is
// the text as typed.
package com.norrira.support.emojifaceutil

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

open class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    /** The typed text with emoji faces in their send form (here: the text unchanged). */
    val transformedText: CharSequence
        get() = text ?: ""

    /** Limits the input to the given number of characters. */
    fun setMaxContentLength(maxLength: Int) {
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
