/*
 * Lets the user drag a HookView around the screen. Every touch event first goes to the view's
 * gesture detector, so taps still reach its gesture listener. Then the finger's raw offset from
 * the down point is added to the translation saved at that moment. The result is clamped to the
 * screen, mirrored for right-to-left layouts, and kept below the status bar plus the header.
 */
package app.room.ui3

import android.annotation.SuppressLint
import android.content.res.Resources
import android.view.MotionEvent
import android.view.View
import app.base.util.LayoutDirectionUtils
import com.norrira.lite.room.ui.view.HookView
import kotlin.math.abs

class HookViewTouchListener(private val hookView: HookView) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        val view = hookView
        // gestureDetector must be set on the view before any touch arrives, or this !! throws.
        view.gestureDetector!!.onTouchEvent(event)

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Raw coordinates are screen based, so the offset stays correct while the view
                // itself is moving.
                view.dragOriginX = event.rawX.toInt()
                view.dragOriginY = event.rawY.toInt()

                // The names are crossed: dragStartY holds the start translationX and dragStartX
                // holds translationY, and the lines below read them back the same crossed way.
                view.dragStartY = view.translationX
                view.dragStartX = view.translationY
            }

            MotionEvent.ACTION_MOVE -> {
                val offsetX = event.rawX.toInt() - view.dragOriginX
                val offsetY = event.rawY.toInt() - view.dragOriginY

                // A move is dropped only when both offsets are under 2 px, so a purely horizontal
                // or vertical drag moves the view too.
                if (abs(offsetX) < 2 && abs(offsetY) < 2) {
                    return true
                }

                val targetX = view.dragStartY + offsetX

                val targetY = view.dragStartX + offsetY
                // In RTL the view moves left with negative translationX. For example, with
                // screenWidth 1080 and width 200, x is kept within -880..0 in RTL and 0..880
                // otherwise.
                val maxX = if (LayoutDirectionUtils.isRtl()) {
                    -view.screenWidth + view.width
                } else {
                    view.screenWidth - view.width
                }
                val maxY = view.screenHeight - view.height

                // In RTL, maxX is the lower bound and 0 is the upper one, so the comparisons are
                // swapped.
                val tx = if (LayoutDirectionUtils.isRtl()) {
                    when {
                        targetX < maxX.toFloat() -> maxX.toFloat()
                        targetX > 0f -> 0f
                        else -> targetX
                    }
                } else {
                    when {
                        targetX < 0f -> 0f
                        targetX > maxX.toFloat() -> maxX.toFloat()
                        else -> targetX
                    }
                }

                // keep the view below the status bar and the header
                val system = Resources.getSystem()
                // The status bar height is read from the system "status_bar_height" dimension
                // resource.
                val topLimit = system.getDimensionPixelSize(
                    system.getIdentifier("status_bar_height", "dimen", "android")
                ) + view.headerSize
                // If topLimit is above maxY, the first branch wins and the view sits at topLimit.
                val ty = when {
                    targetY < topLimit.toFloat() -> topLimit.toFloat()
                    targetY > maxY.toFloat() -> maxY.toFloat()
                    else -> targetY
                }

                view.translationX = tx

                view.translationY = ty
            }

            else -> {}
        }

        // Every event is consumed, so the view's own click handling never runs. Taps work only
        // through the gesture detector.
        return true
    }
}
