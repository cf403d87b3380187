/*
 * On each touch-down, reaches into the EditText's private editor through reflection and sets its
 * insertion and selection controller flags to false.
 */
package account.ui.dialog

import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView

class DisableEditorTouchListener(val mEditText: EditText) : View.OnTouchListener {
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            // Turn off the editor's insertion and selection handles via reflection
            try {
                val method = TextView::class.java.getDeclaredField("mEditor")
                method.isAccessible = true
                val editor = method.get(mEditText)
                val editor_class = Class.forName("android.widget.Editor")
                val mShowCursor = editor_class.getDeclaredField("mInsertionControllerEnabled")
                mShowCursor?.isAccessible = true
                mShowCursor?.set(editor, false)
                val mShowSelectionHandlers =
                    editor_class.getDeclaredField("mSelectionControllerEnabled")
                mShowSelectionHandlers?.isAccessible = true
                mShowSelectionHandlers?.set(editor, false)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Returning false leaves the touch unconsumed, so the EditText still takes focus and
        // handles it normally.
        return false
    }
}
