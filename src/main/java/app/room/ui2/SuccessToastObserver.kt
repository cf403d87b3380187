/*
 * Shows the success toast on every change, whatever value arrives.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.ui3.ResourceUtils

class SuccessToastObserver: Observer<Any> {
    override fun onChanged(value: Any) {
        ToastUtils.showToast(ResourceUtils.getString2(RoomRes.success))
    }
}
