/*
 * Click handler that opens the badge screen for the logged-in user with Honor set to true. If the
 * current login value is null, nothing happens; otherwise the user's id and medal go along as
 * extras.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui.gift.NoDoubleClickListener
import com.norrira.lite.app_base.model.UserInfoModel

class BadgeHonorClickListener(val contextProvider: SystemMessageFragment) : NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {
        (AppServices.accountService.getLoginLiveData().getValue() as UserInfoModel?)?.let {
            val context = contextProvider.requireContext()
            val userId: String = it.id
            val medal: String = it.medal

            // This matches BadgeClickListener's route and keys, so only the Honor value separates
            // the two.
            RouteNavigator.getInstance().build("/users/badge_act")
                .withString("userId", userId)
                .withString("Badge", medal)
                .withBoolean("Honor", true)
                .navigation(context)
        }
    }
}
