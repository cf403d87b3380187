/*
 * On invoke, delegates unblocking to UserInfoActivity.unblockUser, passing the held activity.
 */
package app.users.ui

import com.norrira.lite.users.view.act.UserInfoActivity

class UnblockUserAction(
    private val activity: UserInfoActivity
) : () -> Unit {
    override fun invoke() {
        UserInfoActivity.unblockUser(activity)
    }
}
