/*
 * Touch handler that, on action 0 (ACTION_DOWN), hides the main activity's terms layout if it is
 * set and calls loadAll.
 */
package app.main.handlers

import android.view.MotionEvent
import android.view.View
import app.ui3.ViewUtils
import com.norrira.lite.main.view.act.MainActivity

class TermsTouchListener(private val activity: MainActivity) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        if (event!!.action == 0) {
            activity.termsServiceLayout?.let { ViewUtils.setGone(it) }
            activity.mainViewModel.run { loadAll() }
        }
        // Returning false leaves the touch unconsumed, so the view's own handling still runs.
        return false
    }
}
