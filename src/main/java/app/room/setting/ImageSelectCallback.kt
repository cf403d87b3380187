/*
 * Takes the image picker's result and, if an image was picked, uploads it as the room cover within
 * the settings activity's lifecycle scope, passing the room's current elapsed time as a string.
 */
package app.room.setting

import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import com.app.selectPicture.model.SelectImageData
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomSettingActivity
import kotlinx.coroutines.launch

class ImageSelectCallback(
    private val activity: RoomSettingActivity,
    private val ivAvatar: ImageView
) : (SelectImageData?) -> Unit {
    override fun invoke(selectImageData: SelectImageData?) {
        // A null result or a null uri means nothing was picked, so no upload starts.
        val imageUri = selectImageData?.uri ?: return
        val now = RoomStateService.instance.elapsedMillis.value.toString()

        activity.lifecycleScope.launch {
            uploadRoomCover(imageUri, activity, now, ivAvatar)
        }
    }
}
