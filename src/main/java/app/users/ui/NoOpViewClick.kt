/*
 * A shared click handler that accepts any view and does nothing.
 */
package app.users.ui

import android.view.View

object NoOpViewClick : (View) -> Unit {
    override fun invoke(view: View) {
        // no-op
    }
}
