// Stand-in for the vendor emoji UI library com.norrira.support (no registry serves it): an
// EditText with only the members the app calls. Each face name in it shows as its image
// (EmojiTextFormatter); transformedText is the text as typed, faces as their names.
package com.norrira.support.emojifaceutil

import android.content.Context
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.widget.doAfterTextChanged

open class EmojiEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    init {
        doAfterTextChanged { EmojiTextFormatter.showFaces(context, it!!) }
    }

    /** The typed text with emoji faces in their send form (their names: the text unchanged). */
    val transformedText: CharSequence
        get() = text ?: ""

    /** Limits the input to the given number of characters. */
    fun setMaxContentLength(maxLength: Int) {
        filters = arrayOf(InputFilter.LengthFilter(maxLength))
    }
}
