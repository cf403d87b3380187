/*
 * A ViewPager whose intercept check catches IllegalArgumentException and reports the event as not
 * intercepted instead of letting it escape.
 */
package com.norrira.lite.app_base.picturepreview.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.viewpager.widget.ViewPager

class PreviewViewPager(context: Context, attributeSet: AttributeSet?) : ViewPager(context, attributeSet) {

    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return try {
            super.onInterceptTouchEvent(event)
        } catch (e: IllegalArgumentException) {
            false
        }
    }
}
