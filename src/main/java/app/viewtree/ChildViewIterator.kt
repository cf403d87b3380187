/*
 * Lazily yields every descendant of a ViewGroup, depth-first, each child before its own children,
 * excluding the group itself.
 */
package app.viewtree

import android.view.View
import android.view.ViewGroup

fun iterateChildViews(group: ViewGroup): Sequence<View> = sequence {
    for (index in 0 until group.childCount) {
        val child = group.getChildAt(index)
        yield(child)
        if (child is ViewGroup) {
            yieldAll(iterateChildViews(child))
        }
    }
}
