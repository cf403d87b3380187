/*
 * Slides the broadcast banner horizontally on each animation frame, moving it from the screen edge
 * by a share of the controller's broadcast distance.
 */
package app.room.ui2

import android.animation.ValueAnimator
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import app.base.util.LayoutDirectionUtils as LocaleUtils
import app.ui3.ScreenSize

class RoomBroadcastTranslateListener(private val runwayController: RoomRunwayUiController): ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animValue = animation.getAnimatedValue() as Float
        val view = runwayController.broadcastLayout
        val width = runwayController.broadcastDistance
        // The animated value works as a percentage. With a screen width of 1080, a distance of
        // 2000 and a value of 50, the left-to-right offset is 1080 - 1000 = 80. In right-to-left
        // layouts the sign is mirrored and the banner starts at -1080.
        val translationX = if (LocaleUtils.isRtl()) {
            (-ScreenSize.screenWidth.toFloat() + (width / 100.0f) * animValue).toFloat()
        } else {
            (ScreenSize.screenWidth.toFloat() - (width / 100.0f) * animValue).toFloat()
        }
        view.setTranslationX(translationX)
        runwayController.broadcastLayout.invalidate()
    }
}
