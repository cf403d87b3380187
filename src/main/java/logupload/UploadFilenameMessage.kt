/*
 * Builds a message with the file's name and MD5 only when invoked.
 */
package logupload

import java.io.File

class UploadFilenameMessage(val file: File, val fileMd5: String) : () -> Any {
    override fun invoke() = "Upload filename: ${file.name}, fileMD5: $fileMd5"
}
