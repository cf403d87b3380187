/*
 * Animates the top padding of the room content and keeps the tips bubble in step. Each frame reads
 * the shared start and end refs, so changes made to them after setup take effect at once.
 */
package app.room.ui2

import android.animation.ValueAnimator
import com.norrira.lite.room.ui.room.RoomFrameUiController
import kotlin.jvm.internal.Ref
import app.ui3.ViewUtils

class RoomFrameAnimationListener(private val animator: ValueAnimator, private val frameController: RoomFrameUiController, private val startRef: Ref.IntRef, private val endRef: Ref.IntRef, private val startOffset: Int): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // The value is read from the animator captured at construction, not from the callback
        // argument.
        val animValue = animator.getAnimatedValue() as Int
        val roomContent = frameController.llRoomContent
        ViewUtils.setPaddingTop(roomContent, animValue)
        val startPos = startRef.element
        val endPos = endRef.element
        // When the start is above the end, the bubble sits startOffset above the content padding.
        // Otherwise it is shifted by how far the value has moved from the start: with start 0,
        // offset 20 and value 40, the bubble gets 20 - (0 - 40) = 60.
        if (startPos > endPos) {
            val tipsBubble = frameController.tipsBubbleView
            if (tipsBubble != null) {
                ViewUtils.setPaddingTop(tipsBubble, startOffset + animValue)
            }
        } else {
            val tipsBubble = frameController.tipsBubbleView
            if (tipsBubble != null) {
                ViewUtils.setPaddingTop(tipsBubble, startOffset - (startPos - animValue))
            }
        }
    }
}
