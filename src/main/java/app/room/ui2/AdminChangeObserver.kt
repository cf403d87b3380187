/*
 * Shows a toast whenever the observed admin status changes: the promotion message for true, the
 * demotion-to-member message otherwise.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes

class AdminChangeObserver : Observer<Any>{
    override fun onChanged(it: Any) {
        // Anything other than Boolean true, including false or a non-Boolean value, shows the
        // demotion message.
        if(it == true) ToastUtils.showRes(RoomRes.StringResources.room_you_are_inproved_admin)
        else ToastUtils.showRes(RoomRes.StringResources.room_you_are_degrade_member)
    }
}
