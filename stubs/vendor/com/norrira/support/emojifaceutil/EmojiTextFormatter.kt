// Stand-in for the vendor emoji UI library com.norrira.support (no registry serves it): the
// formatter that shows a message's emoji faces as images, with only the member the app calls.
// Faces are not converted here: the text comes back unchanged (see EmojiEditText).
package com.norrira.support.emojifaceutil

object EmojiTextFormatter {
    @JvmStatic
    fun format(text: CharSequence?): CharSequence = text ?: ""
}
