/*
 * Holds the second dialog, built ahead of time; every click calls show on that same instance.
 */
package app.observer

import android.view.View
import app.common.dialog.TextDialog

/**
 * Continue button of the first delete-account dialog: shows the second, already built dialog.
 */
class MultiTypeObserver(val dialog: TextDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.show()
    }
}
