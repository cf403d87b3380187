/*
 * Click handler that reads the given edit field's current text as a String and passes it to
 * callback on each invoke.
 */
package app.common.dialog

import android.view.View
import android.widget.EditText
import android.widget.TextView

class EditSubmitAction(
    val callback: (String) -> Unit,
    editText: EditText
) : (View) -> Unit {
    val textView: TextView = editText

    override fun invoke(view: View) {
        val text = textView.text.toString()
        callback(text)
    }

}
