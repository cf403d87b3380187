/*
 * Handles the result of claiming a task reward in TaskListActivity. On success with data it clears
 * the user's new-task flag, posts LiveEventBus events and pushes the new crystal balance to the
 * account service. It also marks the button done and disabled, and animates the reward amount
 * rising and fading from the button. Errors go to ServerErrorHandler.
 */
package app.users.ui

import android.content.res.Resources
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.base2.ApiResult
import app.keys.AppPrefs
import app.moderation.ServerErrorHandler
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.ui3.ScreenSize
import app.gallery.util.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.users.model.CrystalModel
import com.norrira.lite.users.view.act.TaskListActivity

class TaskRewardObserver(
    val activity: TaskListActivity,
    val taskId: String,
    val button: Button,
    val coin: String,
) : Observer<Any> {

    override fun onChanged(value: Any) {
        val result = value as ApiResult<CrystalModel>
        if (result.isSuccess()) {
            val crystalModel = result.data
            // A success without data does nothing at all, so the button stays enabled.
            if (crystalModel != null) {
                val securityState = AppServices.accountService
                AppPrefs.instance.newTaskSetting(securityState.getUserId()).value = false

                LiveEventBus.get<Any>("16").post(22)

                // Only these three task IDs post the extra event.
                if (taskId == "2" || taskId == "12" || taskId == "21") {
                    LiveEventBus.get<Any>("21").post(Unit)
                }

                securityState.getCrystal().postValue(crystalModel.data)

                button.isEnabled = false
                button.text = ResourceUtils.getString2(StringResources.Done)
                button.setTextColor(-1)

                activity.binding.animNumText.text = coin

                // getLocationOnScreen fills x and then y in screen pixels, and that y includes the
                // status bar, which is subtracted next.
                val coords = IntArray(2)
                button.getLocationOnScreen(coords)

                val animationSet = AnimationSet(false)

                val alphaAnimation: Animation = AlphaAnimation(1.0f, 0.0f)
                alphaAnimation.duration = 1200L

                val screenWidth = ScreenSize.screenWidth
                val statusBarHeight = Resources.getSystem().getDimensionPixelSize(
                    Resources.getSystem().getIdentifier("status_bar_height", "dimen", "android")
                )

                coords[1] -= statusBarHeight

                if (LayoutDirectionUtils.isRtl()) {
                    // In right-to-left layouts x becomes a fixed offset of 66 dp minus the screen
                    // width. For example, at 3x density on a 1080 px screen that is 198 - 1080 =
                    // -882.
                    coords[0] = DensityUtils.dpToPx(66f) - ScreenSize.screenWidth
                }

                // The layout keeps the same x and rises from the button's y to 70 pixels higher.
                // It fades over the same 1200 ms because both animations share one set.
                val translateAnimation: Animation = TranslateAnimation(
                    0, coords[0].toFloat(),
                    0, coords[0].toFloat(),
                    0, coords[1].toFloat(),
                    0, (coords[1] - 70).toFloat()
                )
                translateAnimation.duration = 1200L

                animationSet.addAnimation(alphaAnimation)
                animationSet.addAnimation(translateAnimation)

                animationSet.setAnimationListener(TaskListAnimationListener(activity))

                activity.binding.coinAnimLayout.startAnimation(animationSet)
                activity.binding.coinAnimLayout.setVisibility(0)
            }
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
