/*
 * Watches the room name field: on every change it shows the current length out of 24, enables the
 * optional confirm button only for non-empty text and shows the clear icon only when there is
 * text; the before and after callbacks do nothing.
 */
package app.room.setting

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.RoomReNameActivity

/**
 * RoomReNameActivity: text watcher for room name edit
 */
class RoomNameWatcher(
    private val activity: RoomReNameActivity,
    private val button: TextView?
) : TextWatcher {

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.binding.tvRoomLimit.text =
            StringBuilder().append(s?.length ?: 0).append("/24").toString()
        val btn = button
        if (btn != null) {
            val enabled = !(s == null || s.length == 0)
            btn.isEnabled = enabled
        }
        val empty = s == null || s.length == 0
        if (empty) {
            val iv = activity.binding.ivRoomClear
            ViewUtils.setGone(iv)
        } else {
            val iv = activity.binding.ivRoomClear
            ViewUtils.setVisible(iv)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}
