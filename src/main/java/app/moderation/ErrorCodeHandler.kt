/*
 * Maps ApiError codes to UI reactions. Codes 601, 604–607, 616 and 500 get toasts. Codes 611 and
 * 617 get a logout prompt, 609 and 613 get recharge dialogs, 608 and 612 start a frozen-account
 * flow, and 618 triggers an asynchronous ban check. Toast text is gathered in one variable and
 * shown once at the end, so dialog branches and unlisted codes show no toast.
 */
package app.moderation

import android.content.Context
import app.base.error.ApiError
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.DialogHelper
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.friends.BanStatusRepository
import app.observer.AccountSwitchHelper
import app.res.StringIds
import app.ui3.ResourceUtils

/**
 * Unified API error code mapping for UI layer.
 *
 * Shows a toast or dialog for known error codes; other codes are ignored.
 */
object ErrorCodeHandler {

    @JvmStatic
    fun showError(context: Context, err: ApiError?) {
        // A null error produces no UI at all.
        if (err == null) return

        // Only toast branches set this. For example, 605 sets friend_limit_reached and is toasted
        // below, while an unlisted code such as 999 leaves it empty and shows nothing.
        var toastMessage = ""

        when (err.code) {
            601 -> {
                toastMessage = ResourceUtils.getString2(StringIds.room_error_code_1003)
            }
            604 -> {
                toastMessage = ResourceUtils.getString2(StringIds.in_heblack_tips)
            }
            605 -> {
                toastMessage = ResourceUtils.getString2(StringIds.friend_limit_reached)
            }
            606 -> {
                toastMessage = ResourceUtils.getString2(StringIds.counterparty_friend_limit_reached)
            }
            607 -> {
                toastMessage = ResourceUtils.getString2(StringIds.no_verify_limit_reached)
            }
            616 -> {
                toastMessage = ResourceUtils.getString2(StringIds.contains_sensitive_words)
            }
            611, 617 -> {
                DialogHelper.showLogoutPrompt(context, ResourceUtils.getString2(StringIds.login_err))
            }
            609 -> {
                val notEnoughMoney = ResourceUtils.getString2(StringIds.room_Insufficient_golds)
                val dialog = TextDialog(context)
                dialog.setContentText(notEnoughMoney)
                dialog.setRefuseButton(closeOnClick = true, callback = DialogDismissAltAction(dialog))
                // Here recharge is wired to the close button. The true argument is used for the
                // gold case, and 613 passes false for crystal.
                dialog.setCloseButton(null, true, RechargeNavigator(context, true))
                dialog.show()
            }
            613 -> {
                val notEnoughMoney = ResourceUtils.getString2(StringIds.room_Insufficient_crystal)
                val dialog = TextDialog(context)
                dialog.setContentText(notEnoughMoney)
                dialog.setRefuseButton(closeOnClick = true, callback = DialogDismissAltAction(dialog))
                dialog.setCloseButton(null, true, RechargeNavigator(context, false))
                dialog.show()
            }
            618 -> {
                // Each 618 registers a fresh forever-observer. It is released after the first
                // value arrives, because BanStatusObserver removes itself.
                val banStatus = BanStatusRepository.fetchBanStatus() as androidx.lifecycle.LiveData<app.base2.ApiResult<com.norrira.lite.protobuf.main.MessageIM.BanStatusOut>>
                banStatus.observeForever(BanStatusObserver(banStatus))
            }
            612, 608 -> {
                val frozen = ResourceUtils.getString2(StringIds.money_frozen)
                val dialog = TextDialog(context)
                // The same dialog object is passed as both of the first two arguments, along with
                // 7 and the frozen text.
                AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, frozen)
            }
            500 -> {
                toastMessage = ResourceUtils.getString2(StringIds.network_request_failed)
            }
        }

        // The empty check is what keeps dialog branches and unmatched codes from also toasting.
        if (toastMessage.isNotEmpty()) {
            ToastUtils.show(toastMessage)
        }
    }
}
