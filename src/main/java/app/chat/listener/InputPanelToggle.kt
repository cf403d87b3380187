/*
 * Shows or hides the chat click area from a flag and a height. When p1 is true it unchecks the mic
 * and emoji toggles, raises the click area by p2 plus bubbleMargin and scrolls to the bottom. When
 * p1 is false it hides the area and unchecks only the emoji toggle.
 */
package app.chat.listener

import android.view.ViewGroup
import app.ui3.setGone
import app.ui3.setVisible
import com.norrira.lite.chat.ui.act.ChatActivity

class InputPanelToggle(
    private val activity: ChatActivity
) : (Boolean, Int) -> Unit {

    override operator fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            val binding = activity.mBinding
            val inputPanel = binding.chatInputPanel
            val panelBinding = inputPanel.mBinding

            panelBinding.micOrKeyButton.isChecked = false
            panelBinding.emojiButton.isChecked = false

            val chatClickArea = binding.chatClickView
            chatClickArea.setVisible()

            // For example, p2 of 600 with a bubbleMargin of 24 gives a bottom margin of 624.
            val marginBottom = p2 + activity.bubbleMargin

            val currentParams =
                (binding.chatClickView.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.bottomMargin ?: 0

            // Layout params are reassigned only when the margin changes, because assigning them
            // requests a new layout.
            if (currentParams != marginBottom) {
                val updatedParams =
                    binding.chatClickView.layoutParams as ViewGroup.MarginLayoutParams
                updatedParams.bottomMargin = marginBottom
                binding.chatClickView.layoutParams = updatedParams
            }

            activity.scrollToBottom()
        } else {
            activity.mBinding.chatClickView.setGone()
            activity.mBinding.chatInputPanel.mBinding.emojiButton.isChecked = false
        }
    }
}
