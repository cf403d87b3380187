/*
 * Dispatches clicks by kind to one of three owners, casting the stored listener to that owner's
 * type, so a mismatched pair throws ClassCastException. Kind 0 starts observing
 * WebConfigCache.type3Live with the LoginActivity as lifecycle owner, kind 1 dismisses a
 * ClockInDialog, and every other kind edits the ChatInputPanel input.
 */
package app.observer

import android.view.KeyEvent
import android.view.View
import app.base.util.WebConfigCache
import app.common.dialog.ClockInDialog
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.chat.ui.view.ChatInputPanel

// Shared click listener; kind selects which owner's handler runs.
class ClickCallback(val kind: Int, val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val T = listener as LoginActivity
                val context = LoginActivity.INITIAL_FLAG
                WebConfigCache.type3Live.observe(T, LiveDataObserver(0, T))
            }

            1 -> {
                val T = listener as ClockInDialog
                T.dismiss()
            }
            else -> {
                val T = listener as ChatInputPanel
                val context = ChatInputPanel.DEFAULT_FLAG
                val binding = T.mBinding
                // An empty or null field ends here, so no delete key events are sent.
                if (binding.inputEdit.text.isNullOrEmpty()) return
                // Simulate a delete key press and release on the input field
                var event = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL)
                binding.inputEdit.dispatchKeyEvent(event)
                event = KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL)
                binding.inputEdit.dispatchKeyEvent(event)
            }
        }
    }
}
