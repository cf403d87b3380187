/*
 * Callback for panel swaps. It sets the emoji button from panelAway and scrolls the chat to its
 * end; the height and view arguments are not read.
 */
package app.chat.listener

import android.view.View
import com.norrira.lite.chat.ui.act.ChatActivity

/**
 * Told by PanelState whenever the keyboard and the emoji panel swap (as ToggleCheckedLambda is in
 * the room): the emoji button is checked while the panel is up, and the chat scrolls to its last
 * message so it stays visible above the keyboard or panel.
 */
class ChatPanelStateListener(private val activity: ChatActivity) : (Boolean, Int, View) -> Unit {
    override fun invoke(panelAway: Boolean, height: Int, view: View) {
        activity.mBinding.chatInputPanel.mBinding.emojiButton.isChecked = !panelAway
        activity.scrollToBottom()
    }
}
