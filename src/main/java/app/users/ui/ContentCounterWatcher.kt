/*
 * Keeps a remaining-characters counter for the report text, rewriting the activity's label on
 * every change once submitView exists.
 */
package app.users.ui

import android.text.Editable
import android.text.TextWatcher
import com.norrira.lite.users.view.act.ReportActivity

class ContentCounterWatcher(
    private val activity: ReportActivity
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // Not handled
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        if (activity.submitView == null) return

        // A 45-character text leaves 75; past 120 characters the count goes negative.
        val maxLength = 120 - s.toString().length
        activity.contentNumText.text = maxLength.toString()
    }

    override fun afterTextChanged(s: Editable) {
        // Not handled
    }
}
