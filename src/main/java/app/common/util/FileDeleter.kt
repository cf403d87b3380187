package app.common.util

import files.FileUtils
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
