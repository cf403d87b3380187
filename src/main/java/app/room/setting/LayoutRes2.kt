/*
 * Uploads an image picked by Uri as the room cover, then registers the resulting path with the
 * room through the chat view model, whose result is observed to update the cover view. Only the
 * file read and upload run on the IO dispatcher; the rest runs in the caller's context, which must
 * allow observing with the activity as lifecycle owner.
 */
package app.room.setting

import android.net.Uri
import android.widget.ImageView
import app.chat.viewmodel.ChatDataViewModel
import app.common.toast.ToastUtils
import app.coroutine3.UriFileLoader
import app.res4.RoomRes
import app.upload.UploadClientHolder
import app.upload.UploadType
import com.norrira.lite.room.ui.RoomSettingActivity
import app.room.photo.RoomPhotoPathHelper
import app.coroutine3.CloudFileUploader
import app.coroutine3.ImageInfo
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

// 上传房间封面
suspend fun uploadRoomCover(
    uri: Uri,
    activity: RoomSettingActivity,
    roomId: String,
    coverImage: ImageView
) {
    val uploadClient = UploadClientHolder.getClient()
    // The loader is built and then invoked as a function; a null result means no image info came
    // back.
    val imageInfo = withContext(Dispatchers.IO) {
        UriFileLoader(
            uri = uri,
            loader = uploadClient as CloudFileUploader<Any>,
            reference = UploadType.ROOM_COVER
        )() as ImageInfo?
    }

    val photoPath = imageInfo
        ?.url
        ?.let(RoomPhotoPathHelper::getPath)

    // A missing upload result and a URL that yields no path both end here with a failure toast,
    // before any request goes to the view model.
    if (imageInfo == null || photoPath == null) {
        ToastUtils.show(RoomRes.StringResources.Image_upload_failed)
        return
    }

    val chatViewModel =
        activity.viewModelLazy.value as ChatDataViewModel

    chatViewModel
        .getRelationById(3, photoPath, roomId)
        .observe(
            activity,
            ImageUploadObserver(imageInfo, coverImage)
        )
}
