/*
 * The metrics come from Resources.getSystem, so the app's own configuration changes to density do
 * not affect them.
 */
package util

import android.content.res.Resources

/**
 * Written from its callers: dp values to pixels on the system display, rounded as
 * CustomContentView.dp does.
 */
object DimenUtils {

    /**
     * Adding 0.5 before truncation rounds half up for positive values. Example: at density 2.75,
     * 10 dp gives 27.5 plus 0.5, which becomes 28.
     */
    @JvmStatic
    fun dp(value: Int): Int = (Resources.getSystem().displayMetrics.density * value + 0.5f).toInt()

    @JvmStatic
    fun dp2px(value: Int): Int = dp(value)

    @JvmStatic
    fun dpToPx(value: Int): Int = dp(value)
}
