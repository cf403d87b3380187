/*
 * Resolves the Uri to a local file and uploads it, returning null when no file resolves.
 */
package app.coroutine3

import android.net.Uri
import app.file.toFile

class UriFileLoader(
    private val uri: Uri,
    private val loader: CloudFileUploader<Any>,
    private val reference: Any?,
) {
    suspend operator fun invoke(): Any? {
        val file = uri.toFile() ?: return null
        return loader.uploadFile(reference, file)
    }
}
