/*
 * Runs on the IO dispatcher, so the copy does not block the caller's thread; the caller suspends
 * until the file is ready.
 */
package app.file

import android.content.ContentResolver
import android.net.Uri
import app.common.util.AppState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Written from its callers (app.coroutine3.UriFileLoader, UriListFileLoader): the local file a
 * picked Uri stands for, to upload. A file:// Uri gives its own file; any other Uri is copied
 * into the cache directory. Null when the Uri cannot be read.
 */
suspend fun Uri.toFile(): File? = withContext(Dispatchers.IO) {
    // A file Uri is used in place, with no copy, and one with no path gives null.
    if (scheme == ContentResolver.SCHEME_FILE) return@withContext path?.let { File(it) }
    try {
        val context = AppState.appContext
        // The nanoTime suffix keeps the files of separate calls apart; the copies stay in the
        // cache directory.
        val file = File(context.cacheDir, "upload_" + System.nanoTime())
        val input = context.contentResolver.openInputStream(this@toFile) ?: return@withContext null
        // use closes both streams, even when the copy throws.
        input.use { stream -> file.outputStream().use { stream.copyTo(it) } }
        file
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}
