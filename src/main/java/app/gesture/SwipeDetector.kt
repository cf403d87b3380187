/*
 * Classifies a touch gesture, measured from where its down event landed, into calls on a
 * TouchListener. Mostly vertical drags become onTouchScroll when moving down or onTouchFling when
 * moving up, and pass the vertical distance. Mostly horizontal drags become onTouchCancel when
 * moving right or onTouchMove when moving left. handleTouch must see ACTION_DOWN first, because
 * dispatchGesture measures every offset from the coordinates stored then. This class only reads
 * gestureHandled: moves are dispatched while it is false, and the up event is dispatched only
 * while it is true.
 */
package app.gesture

import android.view.MotionEvent
import kotlin.math.abs

class SwipeDetector {
    /**
     * Raw screen coordinates from the last ACTION_DOWN; every offset in dispatchGesture is
     * measured from them.
     */
    var startX = 0f
    var startY = 0f

    var startLocalY = 0f
    var listener: TouchListener? = null
    var gestureHandled = false

    fun handleTouch(ev: MotionEvent) {
        // Without a listener even ACTION_DOWN is skipped, so the start coordinates keep the values
        // from the previous gesture.
        if (listener == null) {
            return
        }
        // ev.action is compared unmasked, so any other action value, such as ACTION_CANCEL, does
        // nothing.
        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                listener!!.onTouchDown(ev)
                startX = ev.rawX
                startY = ev.rawY
                startLocalY = ev.y
            }

            MotionEvent.ACTION_MOVE -> if (!gestureHandled) {
                dispatchGesture(ev)
            }

            MotionEvent.ACTION_UP -> {
                listener!!.onTouchUp(ev)
                if (gestureHandled) {
                    dispatchGesture(ev)
                }
            }
        }
    }
    /**
     * Example: start at (100,200) and event at (90,260) give offsetX -10 and offsetY 60; absY 60 >
     * absX 10, so onTouchScroll(event, 60) is called.
     */
    fun dispatchGesture(event: MotionEvent) {
        val offsetX = event.rawX - startX
        val offsetY = event.rawY - startY
        val absX = abs(offsetX)
        val absY = abs(offsetY)
        // When both axes moved, vertical wins only if absY is strictly greater, so an exact
        // diagonal goes to cancel or move.
        if (offsetX != 0f && offsetY != 0f) {
            if (offsetX > 0) {
                if (offsetY > 0) {
                    if (absY > absX) {
                        listener!!.onTouchScroll(event, absY)
                    } else {
                        listener!!.onTouchCancel(event)
                    }
                } else {
                    if (absY > absX) {
                        // An upward diagonal passes a negative distance, for example offsetY -40
                        // gives -40.
                        listener!!.onTouchFling(event, -absY)
                    } else {
                        listener!!.onTouchCancel(event)
                    }
                }
            } else {
                if (offsetY > 0) {
                    if (absY > absX) {
                        listener!!.onTouchScroll(event, absY)
                    } else {
                        listener!!.onTouchMove(event)
                    }
                } else {
                    if (absY > absX) {
                        listener!!.onTouchFling(event, -absY)
                    } else {
                        listener!!.onTouchMove(event)
                    }
                }
            }
        } else {
            // When neither axis moved, no listener method is called.
            if (offsetX == 0f && offsetY != 0f) { //上下滚动
                if (offsetY > 0) {
                    listener!!.onTouchScroll(event, absY)
                } else {
                    listener!!.onTouchFling(event, absY)
                }
            }
            if (offsetY == 0f && offsetX != 0f) { //左右滑动
                if (offsetX > 0) {
                    listener!!.onTouchCancel(event)
                } else {
                    listener!!.onTouchMove(event)
                }
            }
        }
    }
}
