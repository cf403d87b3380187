/*
 * Maps server ApiError codes to UI reactions. Ban and login codes end in a logout prompt, 1004
 * starts the frozen-account flow, 2003 and 2008 show recharge dialogs, and -1 toasts a network
 * failure. Any other code toasts the server's own message unless it is blank. For ban codes, the
 * error's data is parsed as JSON into BannedUserModel.
 */
package app.moderation

import android.content.Context
import app.base.error.ApiError
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.DialogHelper
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.common.util.fromJson2
import app.observer.AccountSwitchHelper
import app.res.StringIds
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.text.StringUtils
import com.norrira.lite.app_base.model.BannedUserModel

/**
 * Unified server ApiError mapping for UI layer.
 *
 * Shows a dialog for known error codes and otherwise toasts the server message.
 */
object ServerErrorHandler {

    /** The same as handleError, for the callers that name it showError. */
    @JvmStatic
    fun showError(context: Context, err: ApiError?) = handleError(context, err)

    /**
     * Reads data, code and message once, then dispatches on code. A null error shows nothing.
     */
    @JvmStatic
    fun handleError(context: Context, err: ApiError?) {
        if (err == null) return

        val data = err.data
        val code = err.code
        val errmsg = err.message

        when (code) {
            1007 -> {
                // When the data parses, the device_ban_reminder text is merged with deblockingTime
                // by SpanTextUtils.replaceFirstMatch. When it does not parse, the raw server
                // message is shown instead.
                val bannedUserModel = fromJson2(data, BannedUserModel::class.java)
                if (bannedUserModel != null) {
                    var msg = ResourceUtils.getString2(StringIds.device_ban_reminder)
                    msg = SpanTextUtils.replaceFirstMatch(msg, bannedUserModel.deblockingTime)
                    DialogHelper.showLogoutPrompt(context, msg)
                } else {
                    DialogHelper.showLogoutPrompt(context, errmsg)
                }
            }
            1003 -> {
                DialogHelper.showLogoutPrompt(context, errmsg)
            }
            1005 -> {
                val bannedUserModel = fromJson2(data, BannedUserModel::class.java)
                // Unlike 1007, a 1005 whose data fails to parse shows nothing.
                if (bannedUserModel != null) {
                    DialogHelper.showLogoutPrompt(context, bannedUserModel.blockingMsg)
                }
            }
            1004 -> {
                val frozen = ResourceUtils.getString2(StringIds.money_frozen)
                val dialog = TextDialog(context)
                AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, frozen)
            }
            2003 -> {
                val notEnoughMoney = ResourceUtils.getString2(StringIds.room_Insufficient_golds)
                val dialog = TextDialog(context)
                dialog.setContentText(notEnoughMoney)
                dialog.setRefuseButton(closeOnClick = true, callback = DialogDismissAltAction(dialog))
                // Here recharge is wired to the confirm button. The true argument is used for
                // gold, and 2008 passes false for crystal.
                dialog.setConfirmButton(closeOnClick = true, callback = RechargeNavigator(context, true))
                dialog.show()
            }
            2008 -> {
                val notEnoughMoney = ResourceUtils.getString2(StringIds.room_Insufficient_crystal)
                val dialog = TextDialog(context)
                dialog.setContentText(notEnoughMoney)
                dialog.setRefuseButton(closeOnClick = true, callback = DialogDismissAltAction(dialog))
                dialog.setConfirmButton(closeOnClick = true, callback = RechargeNavigator(context, false))
                dialog.show()
            }
            -1 -> {
                // The string id is passed straight to the toast, not resolved first through
                // getString2.
                ToastUtils.show(StringIds.network_request_failed)
            }
            else -> {
                // A blank server message shows nothing. For example, an unlisted code with message
                // "" produces no toast.
                if (!StringUtils.isBlank(errmsg)) {
                    ToastUtils.show(errmsg)
                }
            }
        }
    }
}
