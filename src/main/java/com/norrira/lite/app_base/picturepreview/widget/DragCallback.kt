/*
 * Supplies the ViewDragHelper rules for a PreViewContainer. Any touched child may be captured, and
 * each vertical move is clamped against the pager's current top at half the finger speed. The
 * pager follows the dragged view, both shrink with distance, and a release near the origin slides
 * back. hasDragged and the distance limits are shared with the container.
 */
package com.norrira.lite.app_base.picturepreview.widget

import android.view.View
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper as ViewDragger

class DragCallback(val container: PreViewContainer): ViewDragger.Callback(){
    override fun tryCaptureView(view: View, pointerId: Int): Boolean {
        return true
    }

    /**
     * An upward first step returns 0 until a downward move sets hasDragged. After that the result
     * keeps its sign but is capped at maxDragDistance: with top 500, dy 300 and max 600, the value
     * 650 becomes 600.
     */
    override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
        var initialTop = container.viewPager.top + dy/2
        return when {
            dy <= 0 && !container.hasDragged -> {
                0
            }
            else -> {
                container.hasDragged = true
                when {
                    //处理拖动范围
                    initialTop < 0 -> {
                        initialTop = if (-initialTop > container.maxDragDistance) container.maxDragDistance else -initialTop
                        -initialTop
                    }
                    else -> {
                        initialTop = if (initialTop > container.maxDragDistance) container.maxDragDistance else initialTop
                        initialTop
                    }
                }
            }
        }
    }

    /**
     * Any positive range lets the helper treat children as vertically draggable when it checks
     * touch slop.
     */
    override fun getViewVerticalDragRange(child: View): Int {
        return 1
    }

    override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
        val topDistance = Math.abs(releasedChild.top)
        // Only releases within settleThreshold slide back. postInvalidateOnAnimation starts the
        // computeScroll loop that advances the slide.
        if (topDistance <= container.settleThreshold){
            container.dragHelper.smoothSlideViewTo(container.viewPager, 0, 0)
            container.dragHelper.smoothSlideViewTo(releasedChild, 0, 0)
            ViewCompat.postInvalidateOnAnimation(container)
        }
    }

    override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
        if (changedView!=container.viewPager){
            container.viewPager.offsetTopAndBottom(dy)
        }
        // Scale falls linearly to 0.8 at maxDragDistance; for example, top 300 of 600 gives
        // fraction 0.5 and scale 0.9.
        val fraction = Math.abs(top).toFloat() / container.maxDragDistance
        val targetScale = (1 - 0.2f * fraction)
        container.viewPager.scaleY = targetScale
        container.viewPager.scaleX = targetScale
        changedView?.scaleY = targetScale
        changedView?.scaleX = targetScale
    }
}
