/*
 * Converts every Uri to a file, returning null at the first one that fails. It then uploads and
 * measures the files through ImageInfoLoader on the IO dispatcher.
 */
package app.coroutine3

import android.net.Uri
import app.file.toFile
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UriListFileLoader(
    private val uris: List<Uri>,
    private val loader: CloudFileUploader<Any>,
    private val reference: Any?,
) {
    suspend operator fun invoke(): List<ImageInfo>? {
        val files = mutableListOf<File>()
        for (uri in uris) {
            val file = uri.toFile() ?: return null
            files.add(file)
        }
        // The file reads and bounds decoding run off the caller's thread.
        return withContext(Dispatchers.IO) {
            ImageInfoLoader(files, loader, reference).invoke()
        }
    }
}
