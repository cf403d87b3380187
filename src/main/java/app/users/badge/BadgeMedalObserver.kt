package app.users.badge

import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import com.norrira.lite.app_base.model.UserInfoModel

/**
 * Observer for the result of wearing a medal.
 *
 * On success stores [badgesStr] as the user's medal, publishes it through the
 * account service, refreshes the changed list items and closes the
 * [WearBadgeDialog].
 */
class BadgeMedalObserver(
    val badgesStr: String,
    val dialog: WearBadgeDialog,
    val index: Int,
) : Observer<ApiResult<*>> {

    override fun onChanged(result: ApiResult<*>) {
        // A failed result is ignored and the dialog stays open.
        if (result.isSuccess) {
            val accountService = AppServices.accountService
            // If there is no login value, the medal is not stored, but the state is still
            // published and the dialog closed.
            val userInfo = accountService.getLoginLiveData().value as UserInfoModel?
            userInfo?.medal = badgesStr
            accountService.getMedal().value = badgesStr
            dialog.adapter.notifyItemChanged(index)
            dialog.adapter.setNewData(dialog.badges.toMutableList<Any>())
            dialog.dismiss()
        }
    }
}
