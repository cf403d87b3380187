/*
 * Decodes only the image header, never the pixels, so even a large file is cheap to measure.
 */
package app.imageutil

import android.content.Context
import android.graphics.BitmapFactory

/**
 * Written from its caller CropResultHandler: reads only the size of the image at [path]; outWidth
 * and outHeight stay 0 (the defaults) when the path is null or not an image.
 */
object BitmapDecoder {

    @JvmStatic
    fun decodeBounds(context: Context, path: String?): BitmapFactory.Options {
        val options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // With inJustDecodeBounds set, decodeFile allocates no bitmap; the size is written into
        // options instead.
        if (path != null) BitmapFactory.decodeFile(path, options)
        return options
    }
}
