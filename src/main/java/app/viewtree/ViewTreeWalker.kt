/*
 * Yields the view itself first, then all its descendants, so a plain View yields only itself.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

fun View.walkViewTree(): Sequence<View> = sequence {
    yield(this@walkViewTree)

    if (this@walkViewTree is ViewGroup) {
        yieldAll(iterateChildViews(this@walkViewTree))
    }
}
