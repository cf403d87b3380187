/*
 * Shows the localized room_error_code_1016 toast on every emission, ignoring the emitted value.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.ui3.ResourceUtils

class RoomErrorCodeObserver : Observer<Any> {
    override fun onChanged(value: Any) {
        ToastUtils.show(
            ResourceUtils.getString2(RoomRes.StringResources.room_error_code_1016)
        )
    }
}
