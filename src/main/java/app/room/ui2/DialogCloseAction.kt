/*
 * Click handler that only dismisses the given text dialog and does nothing else.
 */
package app.room.ui2

import android.view.View
import app.common.dialog.TextDialog

class DialogCloseAction(private val dialog: TextDialog) : Function1<View, Unit>{
    override fun invoke(view: View) {
        dialog.dismiss()
    }
}
