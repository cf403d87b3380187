/*
 * Click handler that shows the TextDialog given at construction.
 */
package app.room.setting

import app.common.dialog.TextDialog

class TaskRunClick(
    private val task: TextDialog
) : (android.view.View) -> Unit {
    override fun invoke(view: android.view.View) {
        task.show()
    }
}
