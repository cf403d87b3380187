/*
 * Opens RedPacketPrepareActivity from the center controller's activity. The clicked view is
 * ignored and no extras are passed.
 */
package app.room.ui2

import android.content.Intent
import android.view.View
import com.norrira.lite.room.ui.RedPacketPrepareActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController

class RedPacketPrepareClickListener(private val centerUiController: RoomCenterUiController): View.OnClickListener {
    override fun onClick(v: View?) {
        with(centerUiController) {
            activity.startActivity(Intent(activity, RedPacketPrepareActivity::class.java))
        }
    }
}
