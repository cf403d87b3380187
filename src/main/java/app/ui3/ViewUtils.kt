package app.ui3

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

object ViewUtils {
    /**
     * Writes visibility only when it differs, avoiding redundant setVisibility calls.
     */
    fun View.setVisible() {
        if (visibility != View.VISIBLE) {
            visibility = View.VISIBLE
        }
    }

    fun View.setGone() {
        if (visibility != View.GONE) {
            visibility = View.GONE
        }
    }

    fun View.setInvisible() {
        if (visibility != View.INVISIBLE) {
            visibility = View.INVISIBLE
        }
    }

    fun View.removeFromParent() {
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
