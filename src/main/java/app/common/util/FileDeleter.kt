/*
 * Deletes a file by path through FileUtils, and does nothing when the path is empty or no file
 * exists there.
 */
package app.common.util

import com.blankj.utilcode.util.FileUtils
import app.text.StringUtils
import java.io.File

fun deleteFile(filePath: String) {
    if (StringUtils.isEmpty(filePath)) {
        return
    }
    val file = File(filePath)
    if (file.exists()) {
        FileUtils.delete(file)
    }
}

/** deleteFile for the callers that name the file's class (CacheClearTask). */
object FileDeleter {
    @JvmStatic
    fun delete(filePath: String) = deleteFile(filePath)
}
