/*
 * Watches the message field. It shows a length toast whenever the text reaches 300 characters, and
 * it switches the send icon between its active and default drawables depending on whether the
 * trimmed text is empty.
 */
package app.chat.listener

import android.text.Editable
import android.text.TextWatcher
import app.base.util.FormatUtils
import app.common.toast.ToastUtils
import app.res2.DrawableIds
import app.res2.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.chat.ui.act.NorriraTeamActivity

class MessageInputWatcher(private val activity: NorriraTeamActivity) : TextWatcher {

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Warn once the message reaches the length limit
        if (s.length >= 300) {
            // This fires on every change at or above the limit, so typing past 300 repeats the
            // toast. The limit reaches the format string as the text "300".
            ToastUtils.show(
                FormatUtils.format(ResourceUtils.getString(StringResources.char_room_text_lenght), "300")
            )
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    override fun afterTextChanged(s: Editable) {
        // This reads the activity's edit field rather than the Editable argument. Because the text
        // is trimmed, whitespace-only input keeps the default icon.
        val trimmedText: String = activity.mMsgEdit.getText().trim().toString()
        if (trimmedText.length > 0) {
            activity.imageSend.setImageResource(DrawableIds.icon_norrira_team_send)
        } else {
            activity.imageSend
                .setImageResource(DrawableIds.icon_norrira_team_send_default)
        }
    }
}
