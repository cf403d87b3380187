package app.chat.listener

import android.view.ViewGroup
import app.ui3.setGone
import app.ui3.setVisible
import com.norrira.lite.chat.ui.act.ChatActivity

class InputPanelToggle(
    private val activity: ChatActivity
) : (Boolean, Int) -> Unit {

    /**
     * When p1 is true, the click area is shown above a panel of height p2 and the mic and emoji
     * toggles are cleared. When p1 is false, the area is hidden.
     */
    override operator fun invoke(p1: Boolean, p2: Int) {
        if (p1) {
            val binding = activity.mBinding
            val inputPanel = binding.inputPanel
            val panelBinding = inputPanel.inputPanelBinding

            panelBinding.micOrKeyButton.isChecked = false
            panelBinding.cbxInputPanelEmoji.isChecked = false

            val chatClickArea = binding.vChatClick
            setVisible(chatClickArea)

            // E.g. p2 = 600 and bubbleMargin = 20 give a bottom margin of 620.
            val marginBottom = p2 + activity.bubbleMargin

            val currentParams =
                (binding.vChatClick.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.bottomMargin ?: 0

            // Assigning layoutParams requests a new layout, so it is only done when the margin
            // actually changes.
            if (currentParams != marginBottom) {
                val updatedParams =
                    binding.vChatClick.layoutParams as ViewGroup.MarginLayoutParams
                updatedParams.bottomMargin = marginBottom
                binding.vChatClick.layoutParams = updatedParams
            }

            activity.scrollToBottom()
        } else {
            setGone(activity.mBinding.vChatClick)
            activity.mBinding.inputPanel.inputPanelBinding.cbxInputPanelEmoji.isChecked = false
        }
    }
}
