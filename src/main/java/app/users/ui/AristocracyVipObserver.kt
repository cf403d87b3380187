/*
 * Handles a reloaded user profile on the aristocracy screen. On success it stores the user in the
 * activity, pushes coins and VIP state into the account service's live values, and refreshes the
 * VIP icon. Failures and null data change nothing.
 */
package app.users.ui

import androidx.lifecycle.Observer
import app.account.AppServices
import app.base.util.AristocracyIconBinder
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.users.view.act.AristocracyActivity

class AristocracyVipObserver(val activity: AristocracyActivity, updateLevel: Boolean)
    : Observer<ApiResult<UserInfoModel?>> {
    val updateLevel: Boolean = updateLevel
    override fun onChanged(result: ApiResult<UserInfoModel?>) {
        if (result.isSuccess) {
            val data: UserInfoModel = result.data ?: return
            activity.user = data
            // The reloaded user carries the coins a subscription's reward added.
            AppServices.accountService.getCoin().value = data.coin
            // The purchase-success view for the new level is shown only when the caller passed
            // updateLevel as true.
            if (updateLevel) {
                activity.showPurchaseSuccess(data.vipLevel)
            }
            AristocracyIconBinder.setAristocracyIcon(
                activity.mBinding.ivAri,
                activity.user.vip,
                activity.user.vipLevel
            )
            // These values come from activity.user, which was set to data above.
            AppServices.accountService.getVip().value = Pair(activity.user.vip, activity.user.vipLevel)
        }
    }
}
