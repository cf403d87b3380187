/*
 * Builds a dialog body in code: a FrameLayout set as the content view with 40dp side margins,
 * holding a vertical LinearLayout that fills it. Property initializers run in declaration order,
 * so outerLayout must exist before contentLayout adds itself into it.
 */
package app.common.dialog

import android.app.Activity
import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.res.ColorRes

class CustomContentView(context: Activity) : BaseDialog(context) {

    companion object {
        @JvmStatic
        fun dp(value: Int) = run {
            // Negative values are rejected; the result is rounded to the nearest pixel. For
            // example, density 2.75 and 40 gives 110.5, which becomes 110.
            require(value >= 0)
            (Resources.getSystem().displayMetrics.density * value + 0.5f).toInt()
        }

        @JvmField
        val defaultColor: Int = ColorRes.color_black_333
    }

    val outerLayout: FrameLayout = FrameLayout(context).also {
        setContentView(it)
        it.layoutParams = it.layoutParams.apply {
            // The cast is needed to reach the margin fields, and it throws if setContentView did
            // not give the frame LinearLayout params.
            this as LinearLayout.LayoutParams
            marginStart = dp(40)
            marginEnd = dp(40)
            this.width = LinearLayout.LayoutParams.MATCH_PARENT
            this.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
    }

    val contentLayout = LinearLayout(this.context).also {
        outerLayout.addView(it)
        it.layoutParams = it.layoutParams.apply {
            this as FrameLayout.LayoutParams
            this.width = FrameLayout.LayoutParams.MATCH_PARENT
            this.height = FrameLayout.LayoutParams.MATCH_PARENT
        }
        it.orientation = LinearLayout.VERTICAL
    }


    fun addContent(view: View) {
        if (outerLayout.childCount == 0 || contentLayout.childCount == 0) {
            outerLayout.addView(view)
        } else {
            contentLayout.addView(view)
        }
    }

}
