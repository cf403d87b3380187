package com.norrira.lite.app_base.view.image_preview

import android.content.Context
import model.ImageLocationInfo

/**
 * Written from its caller PreViewActivity (imported there under its obfuscated name, with the
 * member names it calls): the screen size and the factor by which the full-screen preview is
 * shrunk to cover the source image (left = height, right = width, see ImageLocationInfo).
 */
object ImageScaleUtils {

    /** The scale at which the full-screen image fits the source: by width when the source is at
     * least as wide as the screen's ratio, else by height. */
    @JvmStatic
    fun OooO00o(context: Context, info: ImageLocationInfo): Float {
        val width = OooO0OO(context)
        val height = OooO0O0(context)
        return if (info.right.toFloat() / info.left >= width.toFloat() / height) {
            info.right.toFloat() / width
        } else {
            info.left.toFloat() / height
        }
    }

    /** Screen height in pixels. */
    @JvmStatic
    fun OooO0O0(context: Context): Int = context.resources.displayMetrics.heightPixels

    /** Screen width in pixels. */
    @JvmStatic
    fun OooO0OO(context: Context): Int = context.resources.displayMetrics.widthPixels
}
