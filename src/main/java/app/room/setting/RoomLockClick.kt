/*
 * Click handler that navigates through ARouter to the room lock route, using the room info
 * activity as context.
 */
package app.room.setting

import com.norrira.lite.room.ui.RoomInfoActivity
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class RoomLockClick(val activity: RoomInfoActivity) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        RouteNavigator.getInstance()
            .build("/users/room_lock_act")
            .navigation(activity)
    }
}
