/*
 * Handles a confirmed single tap on a HookView by opening the "/room/room_act" route through
 * ARouter, with a RoomLoginModel built from the view's roomId passed under the "room" key.
 */
package app.room.ui3

import android.view.GestureDetector
import android.view.MotionEvent
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.ui.view.HookView
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

// click event handler
class HookGestureListener(private val hookView: HookView) : GestureDetector.SimpleOnGestureListener() {
    /**
     * The detector calls this only once it has ruled out a double tap, and not after the finger
     * moved past touch slop, so drags never open the room.
     */
    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        // navigate to the room route
        val view = hookView
        val loginModel = RoomLoginModel(view.roomId)
        val context = view.context
        RouteNavigator.getInstance()
        RouteNavigator.getInstance()
            .build("/room/room_act")
            .withParcelable("room", loginModel)
            .navigation(context)
        // The base SimpleOnGestureListener returns false, so the tap is reported as not consumed.
        return super.onSingleTapConfirmed(e)
    }
}
