package app.chat.conversation

import app.keyboard2.KeyboardUtil as KeyBoardUtil

/**
 * Used as an (Int) -> Unit callback, and every state other than 1 is ignored.
 */
class HideKeyboardAction(val fragment: ConversationListFragment) : (Int) -> Unit {
    override fun invoke(state: Int) {
        // Hide the soft keyboard once the state becomes 1
        if (state == 1) {
            KeyBoardUtil.hideKeyboard(fragment.mBinding.vpMessage)
        }
    }
}
