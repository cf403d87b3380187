/*
 * Click handler that calls UserInfoActivity.unblockUser with its activity.
 */
package app.users.ui

import android.view.View
import com.norrira.lite.users.view.act.UserInfoActivity

class UserInfoAvatarLambda(val activity: UserInfoActivity) : (View) -> Unit {
    override fun invoke(it: View) {
        UserInfoActivity.unblockUser(activity)
    }
}
