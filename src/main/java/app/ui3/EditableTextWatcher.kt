/*
 * Passes each afterTextChanged Editable to a Kotlin callback; a null Editable throws.
 */
package app.ui3

import android.text.Editable
import app.ui.gift.EmptyTextWatcher

class EditableTextWatcher(
    private val callback: (s: Editable) -> Unit
) : EmptyTextWatcher() {
    override fun afterTextChanged(char: Editable?) {
        callback(char!!)
    }
}
