/*
 * Builds and shows TextDialog prompts: one offers to open this app's details page in system
 * settings, the other reports a logout and can route back to the main screen. A private flag
 * shared with DialogFlagResetAction stops logout prompts from stacking; it is set before the
 * prompt shows and cleared only by its dismiss listener.
 */
package app.common.dialog

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import app.account.AppServices
import app.common.util.AppState
import app.log.Logger
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

/**
 * 对话框助手
 */
object DialogHelper {

    /**
     * True while a logout prompt is showing, and reset only when that prompt is dismissed.
     */
    private var dialogShowing = false

    fun showDialog(
        context: Context,
        title: String?,
        content: String,
        buttonText: String?
    ) {
        val dialog = TextDialog(context)
        if (title?.isNotEmpty() == true) {
            dialog.setTitle(title)
        }
        dialog.setContentText(content)

        // With no label the refuse button keeps its default text; in both branches it opens this
        // app's details page in system settings, and a failure to start it is only printed.
        if (buttonText.isNullOrEmpty()) {
            dialog.setRefuseButton {
                try {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri: Uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            dialog.setRefuseButton(buttonText) {
                try {
                    val intent = Intent()
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    val uri: Uri = Uri.fromParts("package", context.packageName, null)
                    intent.data = uri
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        dialog.setConfirmButton()
        dialog.show()
    }

    /**
     * 显示注销提示
     */
    fun showLogoutPrompt(context: Context, msg: String) {
        Logger.debug("msg = $msg")
        // Only the activity currently in front may show the prompt; any other context returns
        // without logging out.
        if (AppState.getCurrentActivity() != context) {
            return
        }

        if (dialogShowing) {
            return
        }
        dialogShowing = true
        val service = AppServices.accountService
        // The login state is read before logout runs: a value of 1 makes the refuse button
        // navigate to the main screen with the logout flag, and 2 skips the logout call.
        val needRelogin = service.getLoginState().value == 1
        if (service.getLoginState().value != 2) {
            service.logout()
        }
        val dialog = TextDialog(context)
        dialog.setCancelable(false)
        dialog.setContentText(msg)
        dialog.setRefuseButton {
            if (needRelogin) {
                val activity = context as Activity
                RouteNavigator.getInstance()
                    .build("/main/main_act")
                    .withBoolean("logout", true)
                    .navigation(activity)
            }
        }
        dialog.setOnDismissListener(DialogFlagResetAction)
        dialog.show()
    }

    /**
     * 重置对话框标志action
     */
    object DialogFlagResetAction : (DialogInterface) -> Unit {

        override fun invoke(p1: DialogInterface) {
            dialogShowing = false
        }

    }

}
