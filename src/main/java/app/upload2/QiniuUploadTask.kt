/*
 * Uploads a downloaded file to Qiniu storage and returns its public URL, or an empty string when
 * there is no file or the upload is not OK.
 */
package app.upload2

import android.webkit.MimeTypeMap
import app.coroutine3.CloudFileConfig
import app.coroutine3.UploadResult
import app.download.DownloadState
import com.qiniu.android.storage.UploadManager
import com.qiniu.android.storage.UploadOptions

suspend fun qiniuUploadTask(it: DownloadState,
                            qiniu: UploadResult.UploadResultFile,
                            uploadManager: UploadManager): String {
    var result = ""
    val file = it.file ?: return ""
    // An unknown extension gives an empty MIME type rather than null.
    var mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.absolutePath) ?: "") ?: ""
    val uploadOptions = UploadOptions(mutableMapOf(), mimetype, false, null, null)
    var prefix = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath) ?: ""
    // With prefix "img", retryCount 2 and a file "a.jpg", the key is "img/2.jpg".
    val key = qiniu.prefix + "/" + it.retryCount + "." + prefix


    val info = uploadManager
            .syncPut(file, key, qiniu.token, uploadOptions)
    if (info.isOK) {
        // A configured file host takes priority; otherwise the path reported by the upload
        // response is used.
        result = if (CloudFileConfig.fileHost.isBlank()) {
            info.path ?: ""
        } else {
            CloudFileConfig.fileHost + key
        }
    }
    return result
}
