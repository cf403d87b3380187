/*
 * Function object that dismisses the held TextDialog each time it is invoked.
 */
package app.common.dialog

import android.view.View

class DialogDismissAction(val dialog: TextDialog) : (View) -> Unit {

    override fun invoke(p1: View) =
        dialog.dismiss()

}
