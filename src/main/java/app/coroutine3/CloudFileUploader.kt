package app.coroutine3

import callback.RequestCallback
import o0ooO.AppDispatchers
import o0ooO.CoroutineLauncher
import app.download.DownloadState
import app.upload2.QiniuUploadManager
import app.upload2.QiniuUploadTask
import app.upload2.S3ClientProvider
import app.upload2.S3UploadTask
import java.io.File

class CloudFileUploader<T>(
    val info: SuspendAction<T>
) {
    val uploaders = ArrayList<RequestCallback<T>>()

    /**
     * Created only on first Qiniu upload, then reused by every later upload through this instance.
     */
    val qiniuState: Lazy<QiniuUploadManager> = lazy { QiniuUploadManager() }
    /**
     * Same as the Qiniu manager: the S3 provider is built on first use and shared afterwards.
     */
    val awsState: Lazy<S3ClientProvider> = lazy { S3ClientProvider() }

    suspend fun uploadFile(info: T, file: File): ImageInfo? {
        // The loader gets a single file, so only the first result is kept; a null launch result
        // gives null.
        return CoroutineLauncher.launch(
            AppDispatchers.io,
            ImageInfoLoader(arrayListOf(file), this, info)
        )?.get(0)
    }

    suspend fun upload(
        info: DownloadState<T>,
        file: T
    ): String {
        // Registered callbacks all run, in list order, before the backend upload starts.
        runUploaders(info, file)

        // Picks the storage backend from the type of upload info; unknown types yield an empty result
        return when (info.source) {
            is CloudFileUploadInfo.QiNiuUploadInfo -> {
                CoroutineLauncher.launch(
                    AppDispatchers.io,
                    QiniuUploadTask(
                        downState = info,
                        qiniuUploadInfo = info.source as CloudFileUploadInfo.QiNiuUploadInfo,
                        uploadManager = qiniuState.value
                    )
                )
            }
            is CloudFileUploadInfo.AWSUploadInfo -> {
                CoroutineLauncher.launch(
                    AppDispatchers.io,
                    S3UploadTask(
                        downState = info,
                        awsUploadInfo = info.source as CloudFileUploadInfo.AWSUploadInfo,
                        s3 = awsState.value
                    )
                )
            }
            else -> {
                ""
            }
        }
    }

    suspend fun runUploaders(info: DownloadState<T>, old: T) {
        uploaders.forEach { it.execute(info) }
    }

}
