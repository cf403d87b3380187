package app.chat.listener

import android.view.KeyEvent
import android.view.View
import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.res4.StringResources
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.view.RoomSettingItemView

/**
 * For kind 0, any is a ChatActivity and extra is the ChatMessage being sent. For other kinds, any
 * is a View and extra is a TextDialog.
 */
class MultiTypeObserver(val any: KeyEvent.Callback, val extra: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        when(kind) {
            0-> {
                val activity = any as ChatActivity
                val message = extra as ChatMessage
                // Non-ApiResult emissions are ignored here, while the other branch throws on them.
                if (t is ApiResult<*>) {
                    activity.updateSendStatus(
                            message,
                            t
                    )
                }
            }
            else-> {
                val view = any as View
                val dialog = extra as TextDialog
                val response = t as ApiResult<*>
                // On failure the dialog stays open and no toast is shown.
                if (response.isSuccess) {
                    //update bar status
                    if(view is RoomSettingItemView)
                        // Only a RoomSettingItemView shows the new counter value. Other views just
                        // get the toast and dismiss.
                        view.setContent(RoomStateService.getInstance().getCounterValueExposed().value.toString())
                    ToastUtils.showToast(StringResources.success)
                    dialog.dismiss()
                }
            }
        }
    }
}
