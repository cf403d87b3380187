/*
 * Forwards every touch on the attached view to the owner's topClickView and returns false, which
 * leaves the event unconsumed.
 */
package app.rank.ui

import android.view.MotionEvent
import android.view.View

class TopViewTouchForwarder(
    val owner: ExploreFragment
) : View.OnTouchListener {

    override fun onTouch(view: View?, event: MotionEvent): Boolean {
        val topViewTouched = false
        owner.topClickView.dispatchTouchEvent(event)
        return topViewTouched
    }
}
