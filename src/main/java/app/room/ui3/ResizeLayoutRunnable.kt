/*
 * Forces a ResizeLayout to lay itself out and redraw when run.
 */
package app.room.ui3

import android.view.View
import com.norrira.lite.room.ui.view.ResizeLayout

class ResizeLayoutRunnable(private val layout: ResizeLayout) : Runnable {
    override fun run() {
        val view: View = layout
        view.requestLayout()
        view.invalidate()
    }
}
