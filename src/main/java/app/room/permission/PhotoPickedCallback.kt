/*
 * Hands a picked photo's uri to an upload task that runs in the room activity's coroutine scope.
 */
package app.room.permission

import androidx.lifecycle.lifecycleScope
import com.app.selectPicture.model.SelectImageData
import com.norrira.lite.room.ui.room.RoomPhotoUploadTask
import kotlinx.coroutines.launch

/**
 * Written from its caller PhotoPickerAction: the picked photo goes to RoomPhotoUploadTask, which
 * uploads it and sends it into the room. Nothing happens when no photo was picked.
 */
class PhotoPickedCallback(private val action: PhotoPickerAction) : (SelectImageData?) -> Unit {
    override fun invoke(data: SelectImageData?) {
        val uri = data?.uri ?: return
        val controller = action.uiController
        // lifecycleScope cancels the upload if the activity is destroyed before it finishes; the
        // controller is read from the action when the photo is picked.
        controller.activity.lifecycleScope.launch { RoomPhotoUploadTask(uri, controller).run() }
    }
}
