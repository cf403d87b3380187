/*
 * Hides the soft keyboard whenever the watched view is touched, for either the add-friends screen
 * or the friend search fragment.
 */
package app.chat.listener

import android.view.MotionEvent
import android.view.View
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import app.keyboard2.KeyboardUtil as KeyBoardUtil
import app.chat.conversation.FriendSearchFragment

class KeyboardHideTouchListener(
    private val activity: Any,
    private val index: Int
) : View.OnTouchListener {

    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        // index 0 serves the add-friends search box, any other value the friend search fragment
        when (index) {
            0 -> KeyBoardUtil.hideKeyboard(activity as AddFriendsActivity)
            else -> KeyBoardUtil.hideKeyboard((activity as FriendSearchFragment).editTextView)
        }
        // Returning false leaves the event unconsumed, so the view still handles the touch as
        // usual.
        return false
    }
}
