/*
 * Ignores the granted permission list and opens the image picker with cropping on, passing an
 * ImageSelectCallback bound to the activity and cover view.
 */
package app.room.setting

import android.widget.ImageView
import app.picker.ImagePicker
import com.norrira.lite.room.ui.RoomSettingActivity

/** Permission granted → open the image picker */
class RoomCoverPermissionAction(
    private val activity: RoomSettingActivity,
    private val coverView: ImageView
) : (List<String>) -> Unit {
    override fun invoke(perms: List<String>) {
        ImagePicker.pick(
            owner = activity,
            showCrop = true,
            callback = ImageSelectCallback(activity, coverView)
        )
    }
}
