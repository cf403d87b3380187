/*
 * When its animation ends and showCoin is set with a positive coinReward, shows a LuckyGiftDialog
 * holding the reward, whose got-it click runs RunwayResetAction. Either way, the runway layout is
 * then hidden and RoomRunwayGiftCoroutine is launched in the activity's lifecycle scope.
 */
package app.room.ui2

import android.view.animation.Animation
import app.room.dialog.LuckyGiftDialog
import app.ui3.ViewUtils
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.room.ui.room.RunwayResetAction
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope

class RunwayCoinRewardListener(
    private val controller: RoomRunwayUiController,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationEnd(animation: Animation) {
        // A coinReward of 0 or less skips the dialog even when showCoin is true.
        if (controller.showCoin && controller.coinReward > 0L) {
            val activity = controller.activity
            val dialog = LuckyGiftDialog(activity)
            val number = controller.coinReward.toString()
            dialog.coinNumberView.text = number
            dialog.onGotItClick = RunwayResetAction(controller)
            dialog.show()
        }
        ViewUtils.setGone(controller.giftRunwayLayout)
        controller.activity.lifecycleScope.launch(block = RoomRunwayGiftCoroutine(controller))
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
