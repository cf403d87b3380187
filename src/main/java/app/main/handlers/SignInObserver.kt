/*
 * Handles the sign-in status response for MainActivity. A state of 0 records today as the last
 * sign date and posts events on LiveEventBus. Other states save today in the user's sign-date
 * preference and observe the app base state again. Failed results go to ServerErrorHandler.
 */
package app.main.handlers

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.keys.AppPrefs
import app.moderation.ServerErrorHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.SignInWhetherModel
import com.norrira.lite.main.view.act.MainActivity
import java.util.Date

class SignInObserver(private val activity: MainActivity, private val postReward: Boolean) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val result = value as ApiResult<Any?>
        val defaultTabIndex = MainActivity.DEFAULT_TAB_INDEX

        if (result.isSuccess()) {
            val model = result.data as SignInWhetherModel?
            if (model != null) {
                val data = model.data
                if (data != null) {
                    val currentDate = activity.dateFormat.format(Date())
                    if (data.state == 0) {
                        activity.lastSignDate = currentDate
                        // The 25 event is posted only when the observer was created with
                        // postReward, and 26 follows either way.
                        if (postReward) {
                            LiveEventBus.get<Any>("24").post(25)
                        }
                        LiveEventBus.get<Any>("24").post(26)
                    } else {
                        val signDatePreference = AppPrefs.instance.signDateSetting(activity.currentUser?.id)
                        signDatePreference.value = currentDate
                        activity.observeAppBaseState()
                    }
                    // This is posted for all non-null data, whatever its state. A null model or
                    // null data posts nothing.
                    LiveEventBus.get<Any>("16").post(22)
                }
            }
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
