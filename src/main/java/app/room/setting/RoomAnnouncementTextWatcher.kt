/*
 * Keeps the announcement editor's controls in step with its text, updating on each change a
 * counter out of 100, the submit button's enabled state and the clear icon's visibility.
 */
package app.room.setting

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.ui3.gone
import app.ui3.visible
import com.norrira.lite.room.ui.RoomReAnnouncementActivity

class RoomAnnouncementTextWatcher(
    private val activity: RoomReAnnouncementActivity,
    private val submitView: TextView?,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.binding.limitText.text = "${s?.length ?: 0}/100"
        // Whitespace-only text such as two spaces shows 2/100 and the clear icon, but submit stays
        // disabled because only this check trims.
        submitView?.isEnabled = !s?.trim().isNullOrEmpty()

        if (s.isNullOrEmpty()) {
            activity.binding.clearIcon.gone()
        } else {
            activity.binding.clearIcon.visible()
        }
    }

    override fun afterTextChanged(s: Editable?) = Unit
}
