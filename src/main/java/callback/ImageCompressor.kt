/*
 * Runs after a download and recompresses image files into a compress folder under the app cache.
 * When the compressor produces a file at a new path, it deletes the original and points the
 * download state at the result. Files that are not images are left untouched.
 */
package callback

import android.webkit.MimeTypeMap
import app.common.toast.AppContext
import app.download.DownloadState
import app.file.source.ChatCleanupCoroutine
import app.file.source.FileDataSource
import app.file.source.CompressStrategy
import java.io.File

class ImageCompressor<T> : RequestCallback<T> {

    override fun execute(state: DownloadState) {
        val targetDir = AppContext.context.cacheDir.absolutePath + "/compress"
        val file = File(targetDir)
        if (!file.exists()) file.mkdirs()
        val srcFile = state.file!!
        val mime = MimeTypeMap.getSingleton()
        val suffix = MimeTypeMap.getFileExtensionFromUrl(srcFile.absolutePath)
        val mim = mime.getMimeTypeFromExtension(suffix ?: "") ?: ""
        // The MIME type comes only from the file extension. A file with no recognised image type
        // returns here and leaves state.loaded unchanged.
        if (!mim.startsWith("image/")) return
        val results = ChatCleanupCoroutine.Builder(AppContext.context).apply {
            sources.add(FileDataSource(state.file))
            this.targetDir = targetDir
            quality = 100
            strategy = CompressStrategy()
        }.build()

        val output = results.getOrNull(0) as File?
        val loaded = output != null && output.absolutePath != state.file!!.absolutePath
        state.loaded = loaded
        if (loaded) {
            state.file!!.delete()
            state.file = output
        }
    }
}
