package app.room.setting

import android.view.View

/**
 * 空操作点击动作。
 */
object NoOpViewAction : (View) -> Unit {
    /**
     * Refuse action of the unjoin dialog, so that button runs no code.
     */
    override fun invoke(view: View) {
        // intentionally empty
    }
}
