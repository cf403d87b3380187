// Stand-in for the vendor emoji UI library com.norrira.support (no registry serves it): the
// formatter that shows a message's emoji faces as images, with only the member the app calls.
// A face is its name in the text (face1, face2, ... as the panel inserts it, see EmojiFaces); each
// name with a raw image of that name is shown as that image (an ImageSpan), the text stays the name.
package com.norrira.support.emojifaceutil

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import com.blankj.utilcode.util.Utils

object EmojiTextFormatter {
    private val faceName = Regex("face\\d+")

    @JvmStatic
    fun format(text: CharSequence?): CharSequence = SpannableString(text ?: "").also { showFaces(Utils.getApp(), it) }

    /** Puts an ImageSpan of its raw image over each face name of [text] (EmojiEditText's too). */
    fun showFaces(context: Context, text: Spannable) {
        text.getSpans(0, text.length, ImageSpan::class.java).forEach { text.removeSpan(it) }
        for (name in faceName.findAll(text)) {
            val id = context.resources.getIdentifier(name.value, "raw", context.packageName)
            if (id != 0) text.setSpan(ImageSpan(context, id), name.range.first, name.range.last + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
