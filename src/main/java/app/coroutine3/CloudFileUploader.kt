/*
 * Uploads a file to a cloud backend chosen by the runtime type of the upload info's source, doing
 * the work on the IO dispatcher. Registered callbacks always run first. The Qiniu and S3 clients
 * are created once and shared across calls.
 */
package app.coroutine3

import callback.RequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.download.DownloadState
import app.upload2.QiniuUploadManager
import app.upload2.qiniuUploadTask
import app.upload2.S3ClientProvider
import app.upload2.s3UploadTask
import java.io.File

class CloudFileUploader<T>(
    val info: SuspendAction<T>
) {
    val uploaders = ArrayList<RequestCallback<T>>()

    /**
     * Built on the first upload that needs it and reused afterwards, so instances are only created
     * for backends actually used.
     */
    val qiniuState: Lazy<QiniuUploadManager> = lazy { QiniuUploadManager() }
    val awsState: Lazy<S3ClientProvider> = lazy { S3ClientProvider() }

    /**
     * Wraps the file in a one-element list and runs ImageInfoLoader on IO. It returns the first
     * result, or null when the loader yields null.
     */
    suspend fun uploadFile(info: T?, file: File): ImageInfo? {
        @Suppress("UNCHECKED_CAST")
        return withContext(
            Dispatchers.IO
        ) { ImageInfoLoader(arrayListOf(file), this@CloudFileUploader as CloudFileUploader<Any>, info).invoke() }?.get(0)
    }

    suspend fun upload(
        info: DownloadState,
        file: T?
    ): String {
        // Callbacks fire before the source check, so they still run when an unknown source type
        // produces "".
        runUploaders(info, file)

        // Picks the storage backend from the type of upload info; unknown types yield an empty result
        return when (info.source) {
            is UploadResult.UploadResultFile -> {
                withContext(
                    Dispatchers.IO
                ) {
                    qiniuUploadTask(
                        it = info,
                        qiniu = info.source as UploadResult.UploadResultFile,
                        uploadManager = qiniuState.value
                    )
                }
            }
            is UploadResult.UploadResultS3 -> {
                withContext(
                    Dispatchers.IO
                ) {
                    s3UploadTask(
                        it = info,
                        awsInfo = info.source as UploadResult.UploadResultS3,
                        s3ClientProvider = awsState.value
                    )
                }
            }
            else -> {
                ""
            }
        }
    }

    suspend fun runUploaders(info: DownloadState, old: T?) {
        // Runs in list order on the caller's context, not IO. A throwing callback skips the rest
        // and the upload.
        uploaders.forEach { it.execute(info) }
    }

}
