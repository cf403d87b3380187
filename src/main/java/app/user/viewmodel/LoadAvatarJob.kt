/*
 * Uploads one image from a URI as a user avatar, off the main thread, and publishes the resulting
 * URL through LiveData.
 */
package app.user.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.coroutine3.CloudFileUploader
import app.coroutine3.ImageInfo
import app.coroutine3.UriFileLoader
import app.upload.UploadClientHolder
import app.upload.UploadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAvatarJob(avatarUrl: MutableLiveData<String>, uri: Uri) {
    val fileClient = UploadClientHolder.getClient()
    val uploadType = UploadType.USER_AVATAR
    val imageInfo: ImageInfo? = withContext(Dispatchers.IO) { UriFileLoader(uri, fileClient as CloudFileUploader<Any>, uploadType)() as ImageInfo? }
    // postValue may be called off the main thread; a null ImageInfo or URL posts an empty string
    // rather than null.
    avatarUrl.postValue(imageInfo?.url ?: "")
}
