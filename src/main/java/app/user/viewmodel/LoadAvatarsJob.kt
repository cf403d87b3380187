/*
 * Uploads a list of images from URIs as user avatars on the IO dispatcher, then posts the loader's
 * result to LiveData.
 */
package app.user.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.coroutine3.CloudFileUploader
import app.coroutine3.ImageInfo
import app.coroutine3.UriListFileLoader
import app.upload.UploadClientHolder
import app.upload.UploadType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadAvatarsJob(imageLiveData: MutableLiveData<List<ImageInfo>?>, uriList: List<Uri>) {
    val fileClient = UploadClientHolder.getClient()
    val uploadType = UploadType.USER_AVATAR
    // The whole list goes through one loader call, and its result is posted as is, with no
    // per-item filtering.
    val imageList = withContext(Dispatchers.IO) { UriListFileLoader(uriList, fileClient as CloudFileUploader<Any>, uploadType)() }
    imageLiveData.postValue(imageList)
}
