/*
 * Click handler that calls titleView on its TextDialog and ignores the clicked view.
 */
package app.observer

import android.view.View
import app.common.dialog.TextDialog

class PresenterActionClickListener(val presenter: TextDialog) : EventListener<View> {
    override fun invoke(it: View) {
        presenter.titleView()
    }
}
