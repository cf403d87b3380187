/*
 * Handles the bound-account check result for the account management screen. On success it copies
 * phone or source-4 account details onto the activity, depending on its mode, then refreshes the
 * bound views. On failure it passes the error to the server error handler.
 */
package app.observer

import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.account.model.CheckBoundModel
import com.norrira.lite.account.view.act.AccountManagementActivity

class AccountBoundObserver(private val activity: AccountManagementActivity) : (ApiResult<*>) -> Unit {
    override fun invoke(result: ApiResult<*>) {
        if (result.isSuccess()) {
            (result.data as CheckBoundModel?)?.data?.let { boundInfo ->
                when (activity.mode) {
                    // Mode 0 stores whether the phone is bound, and the phone value itself;
                    // isBounded is given that phone value.
                    0 -> {
                        activity.phoneBound = boundInfo.isBounded(boundInfo.isPh)
                        activity.phoneNumber = boundInfo.isPh
                    }
                    1 -> {
                        boundInfo.bindingInfo?.let { accounts ->
                            if (accounts.isNotEmpty()) {
                                // Last bound entry whose source is 4
                                val facebookAccount = accounts.lastOrNull { it.sources == 4 }
                                // Null when no entry has source 4, which clears any earlier name;
                                // an empty list leaves the name untouched.
                                activity.facebookName = facebookAccount?.account
                            }
                        }
                    }
                }
                // Runs for any mode, even one matching neither branch, but is skipped when the
                // data is null.
                activity.updateBoundViews()
            }
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
