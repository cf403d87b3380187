/*
 * TextView helpers: one makes ClickableSpans respond to taps with a transparent press highlight,
 * the other puts a drawable on the end side of the text for the current layout direction.
 */
package app.ui3

import android.graphics.drawable.Drawable
import android.text.method.LinkMovementMethod
import android.widget.TextView
import app.base.util.LayoutDirectionUtils
import app.res.ColorRes

object TextViewUtils {

    fun enableLinkClick(tv: TextView) {
        tv.movementMethod = LinkMovementMethod.getInstance()
        tv.highlightColor = ResourceUtils.getColor2(ColorRes.transparent)
    }

    /**
     * 按布局方向把图标放在文字末端
     */
    fun setDrawableEndCompat(view: TextView, drawable: Drawable?) {
        // setCompoundDrawablesWithIntrinsicBounds takes absolute left and right, so in RTL the end
        // side is the left slot.
        if (LayoutDirectionUtils.isRtl()) {
            view.setCompoundDrawablesWithIntrinsicBounds(drawable, /*top=*/null, /*right=*/null, /*bottom=*/null)
        } else {
            view.setCompoundDrawablesWithIntrinsicBounds(/*left=*/null, /*top=*/null, drawable, /*bottom=*/null)
        }
    }
}
