/*
 * Uploads a local voice file as USER_CHAT_VOICE and posts the returned ImageInfo to the LiveData.
 */
package app.chat.requests

import androidx.lifecycle.MutableLiveData
import app.coroutine3.ImageInfo
import app.upload.UploadClientHolder
import app.upload.UploadType
import java.io.File

suspend fun loadVoiceFile(
    data: MutableLiveData<ImageInfo>,
    filePath: String
) {
    val client = UploadClientHolder.getClient()
    // postValue lets this run off the main thread.
    data.postValue(client.uploadFile(UploadType.USER_CHAT_VOICE, File(filePath)))
}
