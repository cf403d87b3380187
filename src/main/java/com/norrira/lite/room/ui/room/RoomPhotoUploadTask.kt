/*
 * Uploads an image from a uri, then sends it as a room photo message. The file loader runs on the
 * IO dispatcher; if it returns null, a long failure toast shows. Otherwise the chat view model is
 * asked to check the formatted url for the current user. The result is observed with the activity
 * as owner. PhotoUrlCallback then packs the returned picture url with the image's width and height
 * and sends it over the room socket. run must be called from a coroutine.
 */
package com.norrira.lite.room.ui.room

import app.account.AppServices
import android.net.Uri
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.chat.viewmodel.ChatDataViewModel
import com.norrira.lite.app_base.model.UploadQNImageUrlModel
import com.norrira.lite.room.model.data_model.SendPhotoMessageModel
import com.norrira.lite.room.service.RoomServiceHolder
import app.coroutine3.ImageInfo
import app.coroutine3.CloudFileUploader
import app.coroutine3.UriFileLoader
import app.common.util.JsonUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.base2.ApiResult
import app.protocol.YlPacketCodec
import com.norrira.lite.R
import text.UrlTextUtil
import app.common.toast.ToastUtils
import app.upload.UploadClientHolder
import app.upload.UploadType

class RoomPhotoUploadTask(
    val uri: Uri,
    val controller: RoomBottomUiController
) {
    suspend fun run() {
        val client = UploadClientHolder.getClient()
        // The loader is invoked as a function; a null ImageInfo falls through the elvis to the
        // toast.
        withContext(Dispatchers.IO) { UriFileLoader(uri, client as CloudFileUploader<Any>, UploadType.ROOM_CHAT_IMG)() as ImageInfo? }?.let { file ->
            val viewModel = ViewModelProvider(controller.activity).get(ChatDataViewModel::class.java)
            val url = UrlTextUtil.format(file.url)
            val request = viewModel.uploadAndModerate(
                AppServices.accountService.getUserId(),
                url
            )
            request.observe(controller.activity, Observer<ApiResult<*>>(PhotoUrlCallback(file)))
        } ?: ToastUtils.showLong(R.string.Image_upload_failed)
    }

    class PhotoUrlCallback(val info: ImageInfo) : (ApiResult<*>) -> Unit {
        override operator fun invoke(result: ApiResult<*>) {
            (result.data as UploadQNImageUrlModel?)?.let {
                val request = SendPhotoMessageModel(it.picurl, info.width, info.height)
                // If no room service is held, the message is dropped silently.
                RoomServiceHolder.service?.let { socketManager ->
                    // 100031: photo message command sent over the room socket
                    socketManager.roomSocketHelper.send(
                        YlPacketCodec.packMessage(
                            100031,
                            JsonUtil.toJson(SendPhotoMessageModel::class.java, request)
                        )
                    )
                }
            }
        }
    }
}
