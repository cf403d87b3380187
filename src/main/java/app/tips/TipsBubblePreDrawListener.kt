/*
 * Positions a TipsBubbleView's content and arrow against its anchor on the first pre-draw pass,
 * using window coordinates and the bubble's gravity. Horizontal placement becomes left padding
 * (right padding in RTL) plus a translationX on the arrow, and vertical placement becomes top
 * padding. The positioned flag limits this to one run, and returning true lets the frame draw.
 */
package app.tips

import android.content.res.Resources
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.view.ViewCompat

import com.app.base.view.tips.TipsBubbleView

import app.base.util.LayoutDirectionUtils

/**
 * Places the [TipsBubbleView] and its arrow relative to the anchor view, once, before drawing.
 */
class TipsBubblePreDrawListener(
    val bubble: TipsBubbleView
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        if (!bubble.positioned) {
            // The alternate arrow is used whenever the primary arrow is GONE.
            val viewArrow = if (bubble.arrowView.visibility != View.GONE) {
                bubble.arrowView
            } else {
                bubble.arrowViewAlt
            }

            //Get the location of anchor view
            val loc = IntArray(2, { 0 })
            val anchor = bubble.anchorView
            anchor?.getLocationInWindow(loc)
            //Get the location of this view
            val selfLoc = IntArray(2, { 0 })
            bubble.getLocationInWindow(selfLoc)
            // This starts as the horizontal gap between anchor and bubble, which LTR LEFT gravity
            // keeps as padding so the content's left edge meets the anchor's.
            var mTemp = Math.abs(loc[0] - selfLoc[0])
            val offY = Math.abs(loc[1] - selfLoc[1])
            var arrowTransX = 0
            val view = bubble.anchorView!!
            //view, anchor, popup, arrow的宽度
            val anchorWidth = view.measuredWidth
            val anchorHeight = bubble.anchorView!!.measuredHeight

            val selfWidth = bubble.measuredWidth

            val selfHeight = bubble.measuredHeight

            val arrowWidth = viewArrow.measuredWidth

            //屏幕的宽度
            val screenWidth = Resources.getSystem().displayMetrics.widthPixels

            //设置显示位置
            val layoutDirection = ViewCompat.getLayoutDirection(bubble.parentGroup!!)
            // Gravity is resolved against the parent's layout direction, while isRtl decides how
            // padding and the arrow's translation are mirrored.
            val xGravity = Gravity.getAbsoluteGravity(bubble.gravity, layoutDirection) and Gravity.HORIZONTAL_GRAVITY_MASK
            val yGravity = Gravity.VERTICAL_GRAVITY_MASK and bubble.gravity
            val isRtl = LayoutDirectionUtils.isRtl()
            when (xGravity) {
                Gravity.LEFT, Gravity.START -> when {
                    isRtl -> {
                        mTemp = screenWidth - loc[0] - selfWidth
                        arrowTransX = selfWidth - anchorWidth / 2 - arrowWidth / 2
                    }
                    else -> arrowTransX = anchorWidth / 2 - arrowWidth / 2
                }
                Gravity.END, Gravity.RIGHT -> when {
                    isRtl -> {
                        mTemp = screenWidth - anchorWidth - loc[0]
                        arrowTransX = anchorWidth / 2 - arrowWidth / 2
                    }
                    else -> {
                        // The arrow is centered on the anchor measured from the right-aligned
                        // edges. For example, self 400, anchor 100 and arrow 20 give 400-50-10 =
                        // 340.
                        arrowTransX = selfWidth - anchorWidth / 2 - arrowWidth / 2
                        mTemp = loc[0] + anchorWidth - (selfLoc[0] + selfWidth)
                    }
                }
                else -> {
                    // centered on screen; the arrow points at the anchor's center
                    mTemp = screenWidth / 2 - selfWidth / 2
                    arrowTransX = when {
                        // Example LTR: screen 1080 and bubble 400 give padding 340, and an anchor
                        // at x 500 with width 100 and arrow 20 gives 50+(500-340)-10 = 200. RTL
                        // measures from the right edge.
                        isRtl -> anchorWidth / 2 + (screenWidth - loc[0] - anchorWidth - mTemp) - arrowWidth / 2
                        else -> anchorWidth / 2 + (loc[0] - mTemp) - arrowWidth / 2
                    }
                }
            }
            var mOffY = bubble.verticalOffset
            when (yGravity) {
                // TOP lifts the bubble above the anchor, so offY 300, height 120 and offset 10
                // give 170. Other gravities place it below the anchor plus the offset.
                Gravity.TOP -> mOffY = offY - selfHeight - mOffY
                else -> mOffY = offY + anchorHeight + mOffY
            }
            // In RTL the offsets were measured from the right, so the shift is negated.
            viewArrow.translationX = if (isRtl) -arrowTransX.toFloat() else arrowTransX.toFloat()
            if (isRtl) {
                bubble.setPadding(0, mOffY, mTemp, 0)
            } else {
                bubble.setPadding(mTemp, mOffY, 0, 0)
            }
            // Later passes skip repositioning even when the new padding triggers another layout.
            bubble.positioned = true
        }
        return true
    }
}
