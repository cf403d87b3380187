/*
 * Gives every View the ViewUtils visibility calls as extension functions, so a view sets its own
 * visibility without passing itself.
 */
package app.ui3

import android.view.View

// The visibility helpers of ViewUtils as View extensions; visible, gone and invisible are the
// same calls under their short names.

fun View.setVisible() = ViewUtils.setVisible(this)

fun View.setGone() = ViewUtils.setGone(this)

fun View.setInvisible() = ViewUtils.setInvisible(this)

fun View.visible() = ViewUtils.setVisible(this)

fun View.gone() = ViewUtils.setGone(this)

fun View.invisible() = ViewUtils.setInvisible(this)
