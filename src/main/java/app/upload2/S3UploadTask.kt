/*
 * Uploads a downloaded file to an S3 bucket and returns its URL, or an empty string on any
 * failure. The file is streamed with a content type guessed from its extension. The object name
 * has the same layout as the Qiniu key.
 */
package app.upload2

import android.webkit.MimeTypeMap
import app.coroutine3.CloudFileConfig
import app.coroutine3.UploadResult
import app.download.DownloadState
import com.amazonaws.services.s3.model.ObjectMetadata
import com.amazonaws.services.s3.model.PutObjectRequest
import java.io.FileInputStream

suspend fun s3UploadTask(it: DownloadState,
                         s3ClientProvider: S3ClientProvider,
                         awsInfo: UploadResult.UploadResultS3): String {
    var result: String? = null
    var fileInputStream: FileInputStream? = null
    try {
        // A missing file throws here, so it is handled by the catch below and the function returns
        // an empty string.
        val file = it.file ?: throw NullPointerException()
        var mimetype = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(file.absolutePath) ?: "") ?: ""
        var prefix = MimeTypeMap.getFileExtensionFromUrl(file.absolutePath) ?: ""
        fileInputStream = FileInputStream(file)
        val metadata = ObjectMetadata()
        metadata.contentType = mimetype

        // For example, prefix "docs", retryCount 0 and "r.pdf" give "docs/0.pdf".
        val cloudFileName = awsInfo.prefix + "/" + it.retryCount + "." + prefix
        val putObjectRequest = PutObjectRequest(awsInfo.awsBucketName, cloudFileName, fileInputStream, metadata)
        val amazonS3Client = s3ClientProvider.getClient(awsInfo)
        amazonS3Client.putObject(putObjectRequest)
        result = if (CloudFileConfig.fileHost.isBlank()) {
            // A failure to build the resource URL leaves the result null after the object is
            // already stored.
            try {
                amazonS3Client.getResourceUrl(awsInfo.awsBucketName, cloudFileName).toString()
            } catch (e: Exception) {
                null
            }
        } else {
            CloudFileConfig.fileHost + cloudFileName
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // Closes the stream whether the upload succeeded or threw.
        fileInputStream?.close()
    }
    return result ?: ""
}
