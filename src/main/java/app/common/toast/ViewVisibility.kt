/*
 * Thin forms over ViewUtils: show and hide as View extensions for Kotlin, and gone as a static
 * call for Java.
 */
package app.common.toast

import android.view.View
import app.ui3.ViewUtils

/** Shows a view (ViewUtils.setVisible). */
fun View.show() = ViewUtils.setVisible(this)

/** Hides a view and takes it out of the layout (ViewUtils.setGone). */
fun View.hide() = ViewUtils.setGone(this)

/** The same for callers that pass the view. */
object ViewVisibility {
    @JvmStatic
    fun gone(view: View) = ViewUtils.setGone(view)
}
