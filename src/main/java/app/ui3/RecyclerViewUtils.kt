/*
 * Helpers for RecyclerView: one sets every item-animator duration to zero and turns off change
 * animations, the other adds a vertical divider drawn with a FixedSizeColorDrawable.
 */
package app.ui3

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

object RecyclerViewUtils {
    fun disableItemAnimations(view: RecyclerView) {
        val speedMs = 0L
        view.itemAnimator?.apply {
            addDuration = speedMs
            removeDuration = speedMs
            moveDuration = speedMs
            changeDuration = speedMs
        }
        (view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
    }

    fun addSpacingDecoration(view: RecyclerView, color: Int, sizeDp: Int) {
        val drawable = FixedSizeColorDrawable(sizeDp, 0, color)
        val dividerItemDecoration = DividerItemDecoration(view.context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(drawable)
        view.addItemDecoration(dividerItemDecoration)
    }
}
