/*
 * A View click callback whose invoke does nothing.
 */
package app.room.setting

import android.view.View

/**
 * 空操作点击回调。
 */
object NoOpViewClick : (View) -> Unit {
    override fun invoke(view: View) {
        // intentionally empty
    }
}
