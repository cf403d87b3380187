/*
 * Routes a click by mInt: 0 runs the OtherLoginDialog's loginResult callback if set, 1 starts a
 * CountLoader for a MainSearchActivity's user and observes its result, and any other value shows
 * the TaskListActivity's ClockInDialog.
 */
package account.ui.dialog

import android.view.View
import androidx.lifecycle.MutableLiveData
import app.background.tasks.CountLoader
import app.common.dialog.ClockInDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import app.observer.SwitchObserver
import app.room.setting.LiveDataObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.main.view.act.MainSearchActivity
import com.norrira.lite.users.view.act.TaskListActivity

/**
 * any must be the type that mInt selects, since each branch casts it unchecked.
 */
class SwitchClickListener(val mInt: Int, val any: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mInt) {
            0 -> {
                (any as OtherLoginDialog).loginResult?.invoke()
            }
            1 -> {
                val act = any as MainSearchActivity
                val user = act.user
                if (user != null) {
                    // Fails if the search view model has not been initialized yet
                    act.searchViewModel
                    val id = user.id
                    // MainScope dispatches to the main thread, so the launched block runs only
                    // after onClick returns, once the observer is attached.
                    val liveData = MutableLiveData<Int>()
                    MainScope().launch { CountLoader(
                         liveData,
                         id
                     ) }
                        liveData.observe(act, SwitchObserver(act, 1))
                }
            }
            else -> {
                val act = any as TaskListActivity
                // Reuses the activity's ClockInDialog, creating and storing one only on the first
                // click.
                val po: ClockInDialog = act.loader ?: ClockInDialog(act, true)
                act.loader = po
                po.onShow()
                LiveEventBus.get<Any>("19").observe(act,
                    LiveDataObserver(act, 4)
                )
            }
        }
    }
}
