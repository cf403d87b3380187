/*
 * Dismisses the given fragment's dialog on click, and does nothing if the fragment has no dialog.
 */
package app.common.dialog

import android.view.View
import androidx.fragment.app.DialogFragment as BindingLazy

class DialogCloseClickListener(val fragment : BindingLazy) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.dialog?.dismiss()
    }
}
