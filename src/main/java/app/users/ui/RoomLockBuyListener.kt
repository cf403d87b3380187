/*
 * On a debounced click, asks lockViewModel for quick room data using the user's head URL and
 * nickname. It observes the result with SwitchObserver3, bound to the activity's lifecycle.
 */
package app.users.ui

import android.view.View
import app.chat.viewmodel.ChatDataViewModel
import app.observer.SwitchObserver3
import app.ui.callback.DebouncedClickListener
import com.norrira.lite.users.view.act.RoomLockActivity

class RoomLockBuyListener(val activity: RoomLockActivity) : DebouncedClickListener() {
    override fun onDebouncedClick(v: View) {
        val headUrl = activity.user.headUrl
        activity.lockViewModel.createQuickRoomData(
            headUrl,
            activity.user.nickname
        ).observe(activity, SwitchObserver3(8, activity))
    }
}
