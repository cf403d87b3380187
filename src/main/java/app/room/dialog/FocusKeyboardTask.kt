package app.room.dialog

import android.view.View
import com.norrira.lite.users.view.act.EditRemarkActivity
import app.keyboard2.KeyboardUtil as KeyBoardUtil

/**
 * Focuses the target's input field and shows the soft keyboard:
 * mode 0 for the room lock dialog, otherwise the remark editor.
 */
class FocusKeyboardTask(private val mode: Int, private val target: View.OnClickListener) :
    Runnable {
    override fun run() {
        // Mode 0 requires a RoomLockView target; any other mode requires an EditRemarkActivity, or
        // the cast throws ClassCastException.
        when (mode) {
            0 -> {
                val obj: RoomLockView = target as RoomLockView
                KeyBoardUtil.showKeyboard(obj.lockEdit)
            }
            else -> {
                val obj: EditRemarkActivity = target as EditRemarkActivity
                KeyBoardUtil.showKeyboard(obj.mBinding.editRemark)
            }
        }
    }
}
