/*
 * Closes the user-info edit screen, first setting skipSaveConfirm on the activity.
 */
package app.users.ui

import android.view.View
import com.norrira.lite.users.view.act.UserInfoEditActivity

class UserInfoEditCloseAction(
    private val activity: UserInfoEditActivity
) : (View) -> Unit {

    override fun invoke(view: View) {
        activity.skipSaveConfirm = true
        activity.finish()
    }
}
