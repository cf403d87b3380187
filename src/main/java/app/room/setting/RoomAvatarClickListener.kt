/*
 * Asks for camera and media-storage permissions when clicked. RoomCoverPermissionAction is set as
 * legacyCallback, and the rationale callback shows a dialog that points the user to settings.
 */
package app.room.setting

import android.Manifest
import android.os.Build
import android.view.View
import android.widget.ImageView
import app.common.dialog.DialogHelper
import app.permission.PermissionRequester
import app.res4.RoomRes
import app.ui3.ResourceUtils
import com.norrira.lite.room.ui.RoomSettingActivity

class RoomAvatarClickListener(private val activity: RoomSettingActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        val activity = activity
        // The ImageView is looked up inside the clicked view, so v must contain rivItemImg.
        val ivItemImg = v.findViewById<ImageView>(RoomRes.ViewIds.rivItemImg)
        val permissionRequester = PermissionRequester(activity).apply{

            // From API 33 on, Android uses the per-type READ_MEDIA_* permissions in place of the
            // external-storage ones.
            val permissions = if (Build.VERSION.SDK_INT >= 33) {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES,
                    Manifest.permission.READ_MEDIA_AUDIO,
                    Manifest.permission.READ_MEDIA_VIDEO
                )
            } else {
                arrayOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }
            setPermissions(permissions)


            legacyCallback = RoomCoverPermissionAction(activity, ivItemImg)
            rationaleCallback = {
                val title = ResourceUtils.getString2(RoomRes.StringResources.Camera_And_Storage_Permission)
                // 拒绝授权
                val message = ResourceUtils.getString2(RoomRes.StringResources.photo_and_storage_permission_go_settings)
                DialogHelper.showDialog(activity, title, message, null)
            }
        }
        permissionRequester.requestPermissions()
    }
}
