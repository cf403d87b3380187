/*
 * Holds no state of its own. The caller fills the nested Builder's sources and may set targetDir,
 * quality and strategy. build then compresses every source synchronously on the calling thread, in
 * list order.
 */
package app.file.source

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.File
import java.io.FileOutputStream

/**
 * Written from its caller (ImageCompressor): the image compressor. [Builder.build] re-encodes each
 * source as JPEG at [Builder.quality] into [Builder.targetDir] and returns one file per source in
 * order; a source the strategy skips, or one that cannot be decoded, is returned as it is.
 */
class ChatCleanupCoroutine private constructor() {

    class Builder(val context: Context) {
        val sources: MutableList<FileSource> = ArrayList()
        var targetDir: String? = null
        var quality: Int = 100
        var strategy: CompressStrategy? = null

        fun build(): List<File> = sources.map { compress(it) }

        private fun compress(source: FileSource): File {
            val original = File(source.path)
            // Only an explicit false skips a source. With no strategy set, every source is
            // re-encoded, GIFs included.
            if (strategy?.shouldCompress(source.path) == false) return original
            val bitmap = source.open().use { BitmapFactory.decodeStream(it) } ?: return original
            val dir = File(targetDir ?: context.cacheDir.absolutePath)
            dir.mkdirs()
            // For example, photo.png becomes the current milliseconds, an underscore and
            // photo.jpg, written to the cache directory when targetDir is null.
            val output = File(dir, System.currentTimeMillis().toString() + "_" + original.nameWithoutExtension + ".jpg")
            FileOutputStream(output).use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
            // The bitmap is recycled only after the output stream has closed, so its pixels are
            // freed before the next source is decoded.
            bitmap.recycle()
            return output
        }
    }
}
