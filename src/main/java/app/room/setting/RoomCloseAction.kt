/*
 * Click action that asks RoomInfoActivity to unfollow the given room, always passing isFollow as
 * false.
 */
package app.room.setting

import android.view.View
import com.norrira.lite.room.ui.RoomInfoActivity

/** Click action that calls [RoomInfoActivity.toggleFollow] for [roomId] */
class RoomCloseAction(
    private val activity: RoomInfoActivity,
    private val roomId: Long
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.toggleFollow(
            roomId = roomId,
            isFollow = false
        )
    }
}
