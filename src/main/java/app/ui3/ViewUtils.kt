package app.ui3

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

object ViewUtils {
    /**
     * Writes visibility only when it differs, avoiding redundant setVisibility calls.
     */
    @JvmStatic
    fun setVisible(view: View) = with(view) {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    @JvmStatic
    fun setGone(view: View) = with(view) {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    @JvmStatic
    fun setInvisible(view: View) = with(view) {
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

    @JvmStatic
    fun removeFromParent(view: View) = with(view) {
        // No-op when the view is detached or its parent is not a ViewGroup.
        val p = parent as? ViewGroup
        p?.removeView(this)
    }

    /**
     * Relative padding keeps start and end correct under RTL.
     */
    fun setPaddingTop(contentView: LinearLayout, paddingTop: Int) {
        contentView.setPaddingRelative(
            contentView.paddingStart,
            paddingTop,
            contentView.paddingEnd,
            contentView.paddingBottom
        )
    }
}
