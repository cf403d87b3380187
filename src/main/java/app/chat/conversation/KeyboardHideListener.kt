/*
 * Implements the tab holder's keyboard callback: only state 1 hides the keyboard, using the
 * fragment's viewPager, and mBinding must already be set.
 */
package app.chat.conversation

import app.zenlato.RoomTabHolder
import app.keyboard2.KeyboardUtil as KeyBoardUtil

/**
 * 键盘状态监听器
 * 状态为 1 时，收起消息页的软键盘
 */
class KeyboardHideListener(
    val fragment: MessageFragment
) : RoomTabHolder.KeyboardStateListener {
    
    override fun onKeyboardStateChanged(state: Int) {
        if (state == 1) {
            KeyBoardUtil.hideKeyboard(fragment.mBinding.viewPager)
        }
    }
}
