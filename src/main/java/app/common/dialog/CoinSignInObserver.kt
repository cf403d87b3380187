/*
 * Reacts to a sign-in result by posting the returned data to the account service, turning the
 * tapped button into a disabled done state, and animating a bonus label in the list row at the
 * given position. The row's label view is stored on the host, where BonusAnimationListener hides
 * it when the animation ends. Finally it starts observing task 1 from the host's view model.
 */
package app.common.dialog

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base.util.LayoutDirectionUtils
import app.base2.ApiResult
import app.friends.EventObserver
import app.res.ColorRes
import app.res.ResourceIds
import app.res.StringIds
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.model.SignInCoinModel

class CoinSignInObserver(
        val button: Button,
        val host: ClockInDialog,
        val position: Int,
        val crystal: String) : Observer<Any?> {


    override fun onChanged(t: Any?) {
        val tmp = t as ApiResult<*>?
        val tmpData : Any? = tmp?.data
        // A null result or null payload returns here, so nothing is posted and the button stays
        // unchanged.
        tmpData ?: return
        val data = tmpData as SignInCoinModel

        val securityState = AppServices.accountService.getCrystal()
        securityState.postValue(data.data)

        button.apply {
            isEnabled = false
            text = ResourceUtils.getString(StringIds.Done)
            setTextColor(ResourceUtils.getColor(ColorRes.color_white))
            // If the list is null or has no child at this position, the method stops after
            // updating the button, skipping the label and task observation.
            host.rvDayTask?.getChildAt(position) ?: return
            host.tvBonusTask = (host.rvDayTask!!.getChildAt(position)
                    .findViewById<View>(ResourceIds.tv_bonus_task_anim)) as TextView

            // In right-to-left layouts the plus sign follows the amount, so "5" becomes "5+"
            // rather than "+5".
            val temp = if(LayoutDirectionUtils.isRtl()){ "$crystal+"}else{"+$crystal"}
            host.tvBonusTask.text = temp

            val animationSet = AnimationSet(false)
            val alphaAnimation = AlphaAnimation(1.0f, 0.0f).apply { duration = 2000 }
            val translateAnimation = TranslateAnimation(
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, 0f,
                    Animation.RELATIVE_TO_SELF, -1f).apply {
                duration = 1200
            }
            animationSet.run {
                addAnimation(alphaAnimation)
                addAnimation(translateAnimation)
                setAnimationListener(BonusAnimationListener(host))
            }
            host.tvBonusTask.startAnimation(animationSet)
            host.tvBonusTask.visibility = View.VISIBLE

            host.taskViewModel.getTask(1)
                    .observe(host.activity, EventObserver(host, 1))

        }


    }


}
