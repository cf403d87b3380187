/*
 * Lazily builds one shared uploader around UploadFileTask, with an ImageCompressor added to its
 * uploaders.
 */
package app.upload

import app.coroutine3.CloudFileUploader
import callback.ImageCompressor

object UploadClientHolder {
    val lazyClient = lazy {
        CloudFileUploader(
            UploadFileTask()
        ).also {
            it.uploaders += ImageCompressor()
        }
    }

    fun getClient(): CloudFileUploader<UploadType> = lazyClient.value
}
