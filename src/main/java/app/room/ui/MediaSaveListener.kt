/*
 * Handles four unrelated callbacks on one owner object, casting the owner to the type each
 * callback expects: the image preview screen, a room list fragment, an emoji face view or an
 * OpenTelemetry attributes builder. The result callback copies a saved image file into the shared
 * Pictures collection through MediaStore and deletes the source file. The child-click handler
 * gives launchWhenStarted a room-info fetch, a follow-button update and an error handler. The
 * other two callbacks forward to existing code. A callback invoked with an owner of the wrong type
 * throws ClassCastException.
 */
package app.room.ui

import android.content.ContentValues
import android.os.Environment
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener
import com.chad.library.adapter.base.listener.OnItemChildClickListener as OnChildClickListener
import app.base.error.launchWhenStarted
import app.imagepreview.StorageImageCallback
import app.media.ImagePathResolver
import app.base.error.ApiError
import app.rank.ui.fetchRoomInfo
import app.rank.ui.FollowButtonUpdater
import app.rank.ui.RoomInfoShowCoroutine
import app.rank.ui.RoomListFragment2
import app.res3.ViewIds
import app.ui.callback.ResultCallback
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import com.norrira.lite.app_base.view.view.EmojiFaceView
import io.opentelemetry.api.common.AttributeKey
import java.util.function.BiConsumer
import io.opentelemetry.api.common.AttributesBuilder
import java.io.File
import java.io.IOException
import java.io.Serializable
import java.lang.ref.WeakReference
import java.nio.file.Files

class MediaSaveListener(@JvmField val owner: Any) : ResultCallback<Any>, OnChildClickListener,
    ItemClickListener, BiConsumer<Any, Any> {

    /**
     * Does nothing unless success is true, and serializable must be the saved file's path string.
     */
    override fun onResult(serializable: Serializable, success: Boolean) {
        val activity = this.owner as PreViewActivity
        val path = serializable as String
        if (success) {
            val file = File(path)
            try {
                val mimeType = Files.probeContentType(file.toPath())
                // probeContentType can return null when the type is unknown, so unknown and
                // non-image files both end here with nothing copied.
                if (mimeType == null || !mimeType.startsWith("image", true)) {
                    return
                }
                // The millisecond timestamp gives each save a distinct name unless two saves fall
                // in the same millisecond.
                val displayName = System.currentTimeMillis().toString()
                // extension of the MIME type; not used further
                mimeType.substringAfterLast("/")
                val relativePath = Environment.DIRECTORY_PICTURES + "/SampleApp"
                val values = ContentValues()
                values.put("mime_type", mimeType)
                values.put("_display_name", displayName)
                values.put("relative_path", relativePath)
                // A pending row stays hidden from other apps until its bytes are written and the
                // flag is cleared below.
                values.put("is_pending", 1)
                val uri = activity.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                if (uri != null) {
                    val descriptor = activity.contentResolver.openFileDescriptor(uri, "w")
                    // use closes the descriptor even if the write throws, and the source file is
                    // deleted only after its bytes were written.
                    descriptor.use {
                        // The whole file is read into memory before it is written.
                        ParcelFileDescriptor.AutoCloseOutputStream(it).write(file.readBytes())
                        file.delete()
                    }
                    // Clearing the values makes the update change only the pending flag.
                    values.clear()
                    values.put("is_pending", 0)
                    activity.contentResolver.update(uri, values, null, null)
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath
                }
                // Returns early when no file path can be resolved for the inserted uri.
                val imagePath = ImagePathResolver.getImagePath(activity, uri) ?: return
                StorageImageCallback(imagePath)
            } catch (e: IOException) {
                // Read, open and write failures are only logged.
                e.printStackTrace()
            }
        }
    }

    override fun onItemChildClick(adapter: ItemAdapter<*, *>, view: View, position: Int) {
        val fragment = this.owner as RoomListFragment2
        // Clicks on other child views are ignored, as are items that are not RoomInfoModel.
        if (view.id == ViewIds.tv_follow) {
            val item = adapter!!.getItem(position)
            if (item is RoomInfoModel) {
                // The fetch block loads this item's room info, the first lambda refreshes the
                // tapped button, and RoomInfoShowCoroutine receives ApiError failures. The
                // fragment is passed only through a WeakReference.
                launchWhenStarted(
                    { _: Any? -> FollowButtonUpdater(view).update() },
                    RoomInfoShowCoroutine(fragment, null) as suspend (ApiError) -> Unit,
                    null,
                    null,
                    WeakReference(fragment),
                    { fetchRoomInfo(item) }
                )
            }
        }
    }

    override fun onItemClick(view: ItemAdapter<*, *>, v: View, position: Int) {
        // Forwards the same adapter, view and position to the emoji view's own item-click lambda.
        EmojiFaceView.`setUpData$lambda$3`(this.owner as EmojiFaceView, view, v, position)
    }

    /**
     * t must be an AttributeKey, and the unchecked cast lets a value of any type be stored under
     * it.
     */
    override fun accept(t: Any, u: Any) {
        // The span event's attributes go into the owner's builder (OpenTelemetry API), as the
        // proto exporter's SpanAdapter put them into its event builder.
        @Suppress("UNCHECKED_CAST")
        (this.owner as AttributesBuilder).put(t as AttributeKey<Any>, u)
    }
}
