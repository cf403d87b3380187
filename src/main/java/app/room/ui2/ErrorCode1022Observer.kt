/*
 * Shows the room error-code-1022 toast on every change, ignoring the emitted value itself.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes

class ErrorCode1022Observer : Observer<Any>{
    override fun onChanged(it: Any) {
        ToastUtils.showRes(RoomRes.StringResources.room_error_code_1022)
    }
}
