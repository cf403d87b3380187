/*
 * No-op TextWatcher whose before-change and on-change callbacks are final, so subclasses can only
 * override afterTextChanged.
 */
package app.ui.gift

import android.text.Editable
import android.text.TextWatcher

open class EmptyTextWatcher : TextWatcher {

    final override fun beforeTextChanged(char: CharSequence, p1: Int, p2: Int, p3: Int) = Unit

    final override fun onTextChanged(char: CharSequence, p1: Int, p2: Int, p3: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
    }
}
