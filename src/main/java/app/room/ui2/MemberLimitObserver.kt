/*
 * Shows the member-limit toast on each change, passing the resource id directly.
 */
package app.room.ui2

import androidx.lifecycle.Observer
import app.common.toast.ToastUtils
import app.res4.RoomRes

class MemberLimitObserver: Observer<Any> {
    override fun onChanged(value: Any) {
        ToastUtils.showToastRes(RoomRes.room_member_limit)
    }
}
