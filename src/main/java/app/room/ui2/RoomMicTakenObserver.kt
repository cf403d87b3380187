/*
 * Shows a toast saying the mic has been taken each time the observed value changes, ignoring the
 * value.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.res4.StringResources
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils as StringHelper

class RoomMicTakenObserver: Observer<Any> {
    override fun onChanged(value: Any) {
        ToastUtils.toast(StringHelper.getString(StringResources.room_the_mic_has_been_taken))
    }
}
