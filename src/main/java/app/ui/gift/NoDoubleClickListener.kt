/*
 * Click listener that drops a repeat click on the same view within minClickDelayTime ms (500 by
 * default), while a click on a different view always passes.
 */
package app.ui.gift

import android.view.View

abstract class NoDoubleClickListener @JvmOverloads constructor(
    private var minClickDelayTime: Long = initDefaultMinClickDelayTime.toLong()
) : View.OnClickListener {
    companion object {
        // 两次点击按钮之间的点击间隔不能少于500
        private var initDefaultMinClickDelayTime = 500
    }

    private var lastClickTime: Long = 0
    private var lastView: View? = null

    abstract fun onNoDoubleClick(v: View)

    override fun onClick(currentView: View) {
        val currentTime = System.currentTimeMillis()
        // Example: A at 1000 passes, A at 1300 is dropped, B at 1350 passes, then A at 1400 passes
        // because lastView is now B.
        if (lastView !== currentView || currentTime - lastClickTime > minClickDelayTime) {
            lastView = currentView
            lastClickTime = currentTime
            onNoDoubleClick(currentView)
        }
    }
}
