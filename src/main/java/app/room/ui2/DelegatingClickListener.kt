/*
 * Routes a click by type: 0 opens a RoomUserInfoDialog for the controller's enterUser when there
 * is one, and any other type finishes the wrapped activity.
 */
package app.room.ui2

import android.view.View
import com.norrira.lite.room.ui.room.RoomRunwayUiController
import com.norrira.lite.users.view.act.UserInfoActivity
import app.room.dialog.RoomUserInfoDialog

class DelegatingClickListener(
    private val type: Int,
    private val listener: View.OnClickListener,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // With type 0 the listener must be a RoomRunwayUiController; any other value needs
                // a UserInfoActivity, or the cast throws.
                val controller = listener as RoomRunwayUiController
                val model = controller.enterUser
                if (model != null) {
                    RoomUserInfoDialog(controller.activity, model, -1).show()
                }
            }
            else -> {
                val activity = listener as UserInfoActivity
                activity.finish()
            }
        }
    }
}
