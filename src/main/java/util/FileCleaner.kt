/*
 * Works only on the files directly inside the directory; subdirectories are neither deleted nor
 * searched. It returns once every listed file has been checked.
 */
package util

import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Deletes the files of this directory that were last changed more than [maxDays] days ago; runs
 * on the IO dispatcher.
 */
suspend fun File.clearFormatFileInDirectorySuspend(maxDays: Int) = withContext(Dispatchers.IO) {
    // Example: with maxDays 7, the cutoff is now minus 604,800,000 ms. With 0, every file changed
    // before this moment goes.
    val oldest = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(maxDays.toLong())
    // listFiles returns null when the receiver is not a directory or cannot be read, and then
    // nothing is deleted.
    listFiles()?.forEach { file ->
        if (file.isFile && file.lastModified() < oldest) {
            file.delete()
        }
    }
}
