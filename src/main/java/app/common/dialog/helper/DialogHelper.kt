/*
 * Fills the given TextDialog with an optional title and the message, adds its confirm button, and
 * shows it.
 */
package app.common.dialog.helper

import app.common.dialog.TextDialog

/**
 * Shows a message in a TextDialog with its default confirm button. Callers pass the compiled
 * default-argument form: the dialog, then owner, title and cancelable, then the mask that marks
 * those three as left at their defaults (7), then the message.
 */
object DialogHelper {

    @JvmStatic
    fun show(dialog: TextDialog, owner: TextDialog?, title: String?, cancelable: Boolean, mask: Int, message: String) {
        // A null title keeps whatever title the dialog already has.
        title?.let { dialog.setTitle(it) }
        dialog.setContentText(message)
        dialog.setConfirmButton()
        dialog.show()
    }
}
