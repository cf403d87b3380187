/*
 * Extends an RTL-aware ViewPager in two ways. A nested ViewPager child is always reported as able
 * to scroll. Touch handling prints any exception from the parent and returns false. All three
 * overrides are final, so subclasses keep this behaviour.
 */
package com.norrira.lite.app_base.view.view.viewpager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.booking.rtlviewpager.RtlViewPager

open class YlViewPager @JvmOverloads constructor(context: Context, attrs: AttributeSet) :
    RtlViewPager(context, attrs) {

    final override fun canScroll(v: View, checkV: Boolean, dx: Int, x: Int, y: Int): Boolean {
        if (v === this) {
            return super.canScroll(v, checkV, dx, x, y)
        }
        // Reporting true for a nested ViewPager keeps this pager from taking the drag, so the
        // inner pager gets it in either direction.
        return if (v is ViewPager) {
            true
        } else super.canScroll(v, checkV, dx, x, y)
    }

    final override fun onTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
        // False tells the framework the event was not consumed.
        return false
    }

    /**
     * The last catch also covers the two above. A failed check returns false, so the pager does
     * not intercept and the event goes on to children.
     */
    final override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            return super.onInterceptTouchEvent(ev)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        } catch (e: ArrayIndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
