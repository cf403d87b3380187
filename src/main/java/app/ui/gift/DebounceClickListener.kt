/*
 * Base click listener that passes a click to onDebouncedClick only if more than minClickDelayTime
 * ms have passed since the last accepted click.
 */
package app.ui.gift

import android.view.View

abstract class DebounceClickListener @JvmOverloads constructor(
    val minClickDelayTime: Long = 500L
) : View.OnClickListener {

    var lastClickTime: Long = 0

    abstract fun onDebouncedClick(v: View)

    final override fun onClick(currentView: View) {
        val currentTime = System.currentTimeMillis()

        // Example with 500 ms: clicks at 1000 and 1400 let only the first through, and a click at
        // 1501 is accepted.
        if (currentTime - lastClickTime > minClickDelayTime) {
            lastClickTime = currentTime
            onDebouncedClick(currentView)
        }
    }
}
