/*
 * Lays out children like a FrameLayout and, while enableForceDoLayout is set, posts a
 * ResizeLayoutRunnable after each layout pass.
 */
package com.norrira.lite.room.ui.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.widget.FrameLayout
import app.room.ui3.ResizeLayoutRunnable

class ResizeLayout(context: Context, attrs: AttributeSet) : FrameLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0;
    }

    var enableForceDoLayout = false


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The delay 1000 / 24L is 41 ms after integer division; Handler() binds to the calling
        // thread's looper.
        if (enableForceDoLayout) {
            // roughly one frame at 24 fps
            Handler().postDelayed(ResizeLayoutRunnable(this), 1000 / 24L)
        }
    }


}
