/*
 * On click, uploads the avatar when the activity's changes hold an "AVATAR" entry, and otherwise
 * saves the profile.
 */
package app.users.ui

import android.view.View
import com.norrira.lite.users.view.act.UserInfoEditActivity

class AvatarClickAction(
    private val activity: UserInfoEditActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        if (activity.changes.get("AVATAR") != null) {
            activity.uploadAvatar()
        } else {
            activity.saveProfile()
        }
    }
}
