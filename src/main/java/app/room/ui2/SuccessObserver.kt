/*
 * Shows the generic success toast on every change, whatever value was emitted.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes

class SuccessObserver : Observer<Any>{
    override fun onChanged(it: Any) {
        ToastUtils.showRes(RoomRes.StringResources.success)
    }
}
