/*
 * Handles an emitted user for MainActivity. A logged-in new user gets a welcome dialog showing the
 * crystal reward, and anyone else goes to the daily sign check. The reward text carries a crystal
 * icon in place of an "x" marker. Confirming the dialog starts a random-room request whose result
 * is observed through PageEventObserver. Showing the dialog also stores today as the user's sign
 * date and posts a bus event.
 */
package app.main.handlers

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import app.background.tasks.appBaseInit
import app.base.error.ApiError
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import androidx.lifecycle.viewModelScope
import com.norrira.lite.app_base.model.RandomRoomModel
import com.norrira.lite.app_base.model.YlApiBean
import app.background.tasks.RandomRoomFetcher
import app.background.tasks.RandomRoomLoader
import app.background.tasks.welcomeMessage
import app.keys.AppPrefs
import app.observer.PageEventObserver
import app.res3.DrawableResourceIds
import app.res3.StringIds
import app.res3.ViewIds
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.welcome.WelcomeDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.main.view.act.MainActivity
import java.util.Date
import kotlinx.coroutines.launch

class WelcomeRewardHandler(
    private val activity: MainActivity
) : (UserInfoModel?) -> Unit {

    override fun invoke(newUser: UserInfoModel?) {
        // A null user is ignored entirely, without any daily sign check.
        if (newUser == null) return
        if (newUser.isNewUser == 1 && AppServices.accountService.isLoggedIn()) {
            activity.mainViewModel.viewModelScope.launch { welcomeMessage() }
            val dialog = WelcomeDialog(activity)
            // For example, crystal 50 gives "50x", which replaceFirstMatch inserts into the reward
            // string.
            val sourceText = "${newUser.crystal}x"
            val replacedText = SpanTextUtils.replaceFirstMatch(
                ResourceUtils.getString2(StringIds.main_welcome_reward),
                sourceText
            )
            // The icon covers the first "x" in the final text, spanning one character from index
            // to index + 1.
            val index = replacedText.indexOf("x")
            val spannable = SpannableString(replacedText)
            val drawable = dialog.context.resources.getDrawable(DrawableResourceIds.base_icon_crystal)
            // Both bounds come from minimumHeight; e.g. a minimum of 40 px gives a 41 by 44 box.
            drawable.setBounds(0, 0, drawable.minimumHeight + 1, drawable.minimumHeight + 4)
            spannable.setSpan(ImageSpan(drawable), index, index + 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            val label = dialog.findViewById<TextView>(ViewIds.tv_welcome_reward)
            label.text = spannable
            dialog.setCancelable(true)
            // On confirm, the loader and the fetcher both write into a fresh holder, and
            // launchWhenStarted runs appBaseInit in the view model's scope.
            dialog.onConfirm = {
                val holder = MutableLiveData<ApiResult<YlApiBean<RandomRoomModel>>>()
                launchWhenStarted(
                    RandomRoomLoader(holder, null) as suspend (YlApiBean<RandomRoomModel>) -> Unit,
                    RandomRoomFetcher(holder, null) as suspend (ApiError) -> Unit,
                    null, activity.mainViewModel.viewModelScope, block = { appBaseInit() }
                )
                holder.observe(activity, PageEventObserver(activity, 2))
            }
            dialog.show()
            // The sign date is formatted with the activity's date format, kept on the activity and
            // persisted under this user's id.
            activity.lastSignDate = activity.dateFormat.format(Date())
            AppPrefs.instance.signDateSetting(newUser.id).value = activity.lastSignDate
            // Posts 22 on the "16" channel and then starts observing the app base state.
            LiveEventBus.get<Any>("16").post(22)
            activity.observeAppBaseState()
        } else {
            // Existing users, and new users who are logged out, go straight to the daily sign
            // check with true.
            activity.checkDailySign(true)
        }
    }
}
