/*
 * One observer class serves two LiveData streams and casts target and value according to kind. A
 * wrong pairing of kind and target fails with a ClassCastException at the first change.
 */
package app.observer

import androidx.lifecycle.Observer
import app.room.dialog.RoomUserInfoDialog
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * Written from its two callers; kind picks the target's type. Kind 2: a RoomUserInfoDialog on room
 * event "16" (an AdminDemotionModel) sets its user back to member when that user was demoted, as
 * RoomMicView does for its seat. Any other kind (5): a UserInfoActivity on the "user3" bus, posted
 * after a member action succeeded, reloads the profile.
 */
class ActivityStateObserver(val kind: Int, val target: Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (kind) {
            2 -> {
                val dialog = target as RoomUserInfoDialog
                val demotion = value as AdminDemotionModel
                val user = dialog.mUserInfo
                // The uids are compared as text, so demotion.userid is turned into a string first.
                // A demotion of any other user is ignored.
                if (user.uid == demotion.userid.toString()) {
                    user.position = RoomIdentity.ROOM_MEMBER
                    // The dialog redraws its identity from the model that was just changed.
                    dialog.updateIdentity(position = user.position, uid = user.uid)
                }
            }
            else -> (target as UserInfoActivity).observeUserInfo()
        }
    }
}
