/*
 * Click handler that dismisses its TextDialog; the clicked view is ignored.
 */
package app.room.ui2

import android.view.View
import app.common.dialog.TextDialog

class DismissClickLambda(private val dialog: TextDialog): Function1<View, Unit> {
    override fun invoke(p1: View) {
        dialog.dismiss()
    }
}
