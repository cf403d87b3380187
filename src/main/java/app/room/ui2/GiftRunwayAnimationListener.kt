/*
 * When its animation ends, builds the rising counts the gift number rolls through up to
 * currentNumber. It then starts pinAnimation on the number view, with a LuckyGiftAnimationListener
 * that walks that list through a shared index.
 */
package app.room.ui2

import android.view.animation.Animation
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt

class GiftRunwayAnimationListener(
    private val controller: RoomRunwayUiController,
) : Animation.AnimationListener {

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        var i: Int
        val giftNumberList: MutableList<Int> = controller.giftNumberList
        giftNumberList.clear()
        i = 0
        // 生成数字滚动时依次显示的中间值，最后一个为总数
        while (true) {
            // currentNumber is read again on every pass; if it is 0 or less, the list stays empty.
            val count = controller.currentNumber
            if (i >= count) break
            // Above 77, each step adds a random 10 to 20; at exactly 77, 2 to 4; below 77, one. So
            // a count of 5 yields [1, 2, 3, 4, 5].
            if (count > 77) {
                val random = Math.random()
                i += (random * 10.0 + 10.0).roundToInt()
            } else if (count == 77) {
                val random = Math.random()
                i += (random * 2.0 + 2.0).roundToInt()
            } else {
                i++
            }
            // Example: count 100 with i at 95 and a step of 12 stores 100, not 107.
            if (i > count) {
                i = count
            }
            giftNumberList.add(i)
        }
        // Starts at 0, and the next listener advances it on each pin cycle.
        val index = Ref.IntRef()
        controller.giftRunwayLayout.clearAnimation()
        controller.giftNumber.clearAnimation()
        controller.pinAnimation.setAnimationListener(LuckyGiftAnimationListener(index, controller))
        controller.giftNumber.startAnimation(controller.pinAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
