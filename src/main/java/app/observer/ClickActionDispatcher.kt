/*
 * Routes view clicks to one of four actions, chosen by the type fixed at construction, with
 * listener cast to the screen or dialog that action needs. Type 0 builds a two-step account
 * deletion prompt, type 1 opens the add-friends screen, type 2 requests config type 8 for the
 * user's region and observes the result, and any other type toggles a selection in the room user
 * dialog.
 */
package app.observer

import android.content.Context
import android.content.Intent
import android.view.View
import com.norrira.lite.R
import app.account.AppServices
import app.base.util.WebConfigCache
import app.common.dialog.TextDialog
import app.common.toast.StringResources
import app.common.toast.TextColorHelper
import app.common.toast.TextFormatter
import app.chat.conversation.MessageFragment
import app.room.dialog.RoomUserInfoDialog
import app.room.setting.WageObserver
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import account.ui.deleteaccount.DeleteAccountDialogBinding
import com.norrira.lite.room.service.RoomStateService

/**
 * 按 type 将点击事件分发给对应的页面或弹窗。
 */
class ClickActionDispatcher(
    val type: Int,
    val listener: View.OnClickListener
) : View.OnClickListener {

    /**
     * The clicked view v is not used; only type and listener decide the action.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = listener as DeleteAccountSubmitActivity
                // The second-step dialog is built first so it can be passed to the first dialog's
                // confirm callback; only the first dialog is shown here.
                var dialog = TextDialog(activity)
                dialog.setTitle(StringResources.getString(app.account.R.StringIds.account_delete_account_confirm_dialog2_title))
                val dialogBinding = DeleteAccountDialogBinding.inflate(activity.layoutInflater)
                // The content string is formatted with activity.case, and the same value is then
                // colored with color_green_0dc inside it.
                dialogBinding.content.setText(TextFormatter.format(
                    StringResources.getString(app.account.R.StringIds.account_delete_account_confirm_dialog2_content),
                    activity.case
                ))
                TextColorHelper.setColor(dialogBinding.content, StringResources.getColor(app.account.R.ColorRes.color_green_0dc), activity.case)
                dialog.setCustomView(dialogBinding.root)
                // Confirming this dialog runs DeleteAccountSubmitClickAction with the activity.
                dialog.setConfirmButton(StringResources.getString(app.account.R.StringIds.account_delete_account_confirm_dialog2_delete), false, callback = DeleteAccountSubmitClickAction(activity))
                dialog.setRefuseButton(StringResources.getString(app.account.R.StringIds.Cancel), false)

                val confirmDialog = TextDialog(activity)
                confirmDialog.setTitle(StringResources.getString(app.account.R.StringIds.account_delete_account_confirm_dialog1_title))
                confirmDialog.setContentRes(app.account.R.StringIds.account_delete_account_confirm_dialog1_content)
                confirmDialog.applyLayoutStyle()
                confirmDialog.setConfirmButton(StringResources.getString(app.account.R.StringIds.account_continue), false, callback = MultiTypeObserver(dialog))
                confirmDialog.setRefuseButton(StringResources.getString(app.account.R.StringIds.Cancel), false)
                confirmDialog.show()
            }
            1 -> {
                val fragment = listener as MessageFragment
                val context: Context = fragment.requireHostContext()
                context.startActivity(Intent(context, AddFriendsActivity::class.java))
            }
            2 -> {
                val activity = listener as RoomSettingActivity
                val currentElapsedMs = RoomStateService.getInstance().elapsedMillis.value
                // With no elapsed time yet, the click does nothing; otherwise the value is
                // captured and handed to WageObserver.
                if (currentElapsedMs != null) {
                    val currentMs = currentElapsedMs
                    WebConfigCache.publishByType(8, AppServices.accountService.getRegion())
                    // The observer is tied to the activity's lifecycle, so it stops receiving
                    // updates once the activity is destroyed.
                    WebConfigCache.type8To10Live.observe(activity, WageObserver(currentMs, activity))
                }
            }
            else -> {
                val dialog = listener as RoomUserInfoDialog
                dialog.mmrSelect.isSelected = !dialog.mmrSelect.isSelected
            }
        }
    }
}
