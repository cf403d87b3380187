/*
 * Same behaviour as DialogDismissAction: each invocation dismisses the held TextDialog.
 */
package app.common.dialog

import android.view.View

class DialogDismissAltAction(val dialog: TextDialog) : (View) -> Unit {

    override fun invoke(p1: View) =
        dialog.dismiss()

}
