/*
 * parse closes the stream and, on success, replaces items with a new one-element list; a null
 * stream or undecodable data returns -1 and leaves items as they were.
 */
package gallery

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.InputStream

/**
 * Decodes the image of a stream into a Bitmap (ImageUriLoadTask reads it, BitmapSaveCallback saves
 * items[0].bitmap). parse returns 0 when a bitmap was decoded, else -1.
 */
class BitmapDecoder {
    class Result(@JvmField val bitmap: Bitmap?)

    var items: MutableList<Result>? = null

    fun parse(input: InputStream?): Int {
        val bitmap = input?.use { BitmapFactory.decodeStream(it) } ?: return -1
        items = mutableListOf(Result(bitmap))
        return 0
    }
}
