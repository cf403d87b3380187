/*
 * Copies the chosen chat message's text to the system clipboard as plain text when the popup view
 * is clicked, shows a copied toast, then closes the popup.
 */
package app.user.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.view.View
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.res2.StringResources
import com.norrira.lite.app_base.storage.db.entities.ChatMessage

class CopyMessageClickListener(val host: PrivateChatAdapter, val message: ChatMessage, val popup: TextDialog) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val msg = message.msg
        val systemService = host.context.getSystemService("clipboard")
        (systemService as ClipboardManager).setPrimaryClip(ClipData.newPlainText("Messenger", msg))
        ToastUtils.show(StringResources.Copied)
        // Dismissing here closes the popup that the long-press handler in UiCallbackHandler
        // opened.
        popup.dismiss()
    }
}
