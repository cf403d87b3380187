/*
 * Shows the balance for the chosen tab in the recharge header: 0 shows the coin balance, 1 the
 * crystal balance, and any other value leaves the header unchanged.
 */
package app.users.ui

import com.norrira.lite.users.view.act.RechargeActivity

class RechargeBalanceClickHandler(private val activity: RechargeActivity) :
    Function1<Int, Unit> {
    override fun invoke(tabType: Int) {
        when (tabType) {
            0 -> with(RechargeActivity) { activity.updateHeader(activity.userInfo.coin.toString()) }
            1 -> with(RechargeActivity) { activity.updateHeader(activity.userInfo.crystal.toString()) }
        }
    }
}
