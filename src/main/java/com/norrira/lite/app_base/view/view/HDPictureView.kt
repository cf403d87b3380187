/*
 * A FrameLayout that inflates the view_hd_picture layout into itself and creates a ViewDragHelper
 * whose capture check is tied to the ivHDPicture image. Both constructors run the same two steps
 * in the same order.
 */
package com.norrira.lite.app_base.view.view

import app.core.common.main.Layouts
import app.core.common.main.ResourceIds

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.customview.widget.ViewDragHelper

class HDPictureView : FrameLayout {

    /**
     * The capture check looks ivHDPicture up by id each time a drag starts, so it works even
     * though the layout is inflated after the helper is created.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Only the HD picture view may be captured for dragging
        ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return child == findViewById<ImageView>(ResourceIds.ivHDPicture)
            }
        })
        // With attachToRoot true, the inflated views become direct children of this FrameLayout,
        // where findViewById can reach them.
        LayoutInflater.from(context).inflate(Layouts.view_hd_picture, this, true)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * Repeats the two-argument setup, also passing defStyle on to FrameLayout.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context, attrs, defStyle
    ) {
        ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                return child == findViewById<ImageView>(ResourceIds.ivHDPicture)
            }
        })
        LayoutInflater.from(context).inflate(Layouts.view_hd_picture, this, true)
    }
}
