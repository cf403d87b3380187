/*
 * Copies one text message to the system clipboard when the copy dialog's view is clicked, shows a
 * copied toast, and then dismisses that dialog.
 */
package app.room.chat

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.res4.StringResources
import com.norrira.lite.room.model.RoomChatModel

class CopyMessageClickListener(
    private val host: RoomChatAdapter,
    private val model: RoomChatModel,
    private val dialog: TextDialog
): View.OnClickListener {
    override fun onClick(view: View?) {
        val cm = host.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label only describes the clip; the copied text is the message itself, which is null
        // when the model has no text message.
        val clipData: ClipData = ClipData.newPlainText("ChatApp", model.textMessage?.message)
        cm.setPrimaryClip(clipData)
        ToastUtils.show(StringResources.Copied)
        dialog.dismiss()
    }
}
