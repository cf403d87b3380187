/*
 * Works out how far the full-screen preview must shrink to match the source image, from the
 * screen's pixel size and the source's size.
 */
package com.norrira.lite.app_base.view.image_preview

import android.content.Context
import model.ImageLocationInfo

/**
 * Written from its caller PreViewActivity: the screen size and the factor by which the
 * full-screen preview is shrunk to cover the source image (left = height, right = width, see
 * ImageLocationInfo).
 */
object ImageScaleUtils {

    /** The scale at which the full-screen image fits the source: by width when the source is at
     * least as wide as the screen's ratio, else by height. */
    @JvmStatic
    fun previewScale(context: Context, info: ImageLocationInfo): Float {
        val width = screenWidth(context)
        val height = screenHeight(context)
        // For example, on a 1080x1920 screen (ratio 0.5625), a 540x540 source has ratio 1, giving
        // 540/1080 = 0.5. A source 200 wide and 800 tall has ratio 0.25, giving 800/1920 ≈ 0.42.
        return if (info.right.toFloat() / info.left >= width.toFloat() / height) {
            info.right.toFloat() / width
        } else {
            info.left.toFloat() / height
        }
    }

    /** Screen height in pixels. */
    @JvmStatic
    fun screenHeight(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Screen width in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
}
