/*
 * Shows the welcome-to-room toast on each change, ignoring the value.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.ui3.ResourceUtils

class WelcomeToastObserver: Observer<Any> {
    override fun onChanged(value: Any) {
        ToastUtils.showToast(ResourceUtils.getString2(RoomRes.room_welcome_to_join_room))
    }
}
