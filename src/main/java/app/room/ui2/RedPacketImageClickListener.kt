/*
 * Lets users at level 5 or above request camera and media permissions before sending an image.
 * Users below that level see a toast instead.
 */
package app.room.ui2

import android.Manifest
import android.os.Build
import android.view.View
import app.ui3.ResourceUtils as StringLoader
import app.room.permission.PhotoPickerAction
import app.common.toast.ToastUtils
import app.permission.PermissionRequester
import app.res4.RoomRes
import app.ui.gift.NoDoubleClickListener
import com.norrira.lite.room.ui.room.RoomBottomUiController

class RedPacketImageClickListener(private val bottomUiController: RoomBottomUiController):
        NoDoubleClickListener(800) {
    override fun onNoDoubleClick(view: View) {
        // An unknown user level returns silently, with no toast.
        val userLevel = bottomUiController.userInfo?.userLevel ?: return
        // For example, level 4 gets the limit toast and level 5 starts the request.
        if (userLevel.toInt() >= 5) {
            PermissionRequester(bottomUiController.activity).apply {
                setPermissions(
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    } else {
                        arrayOf(
                            Manifest.permission.CAMERA,
                            Manifest.permission.READ_MEDIA_IMAGES,
                            Manifest.permission.READ_MEDIA_AUDIO,
                            Manifest.permission.READ_MEDIA_VIDEO
                        )
                    }

                )

                // apply runs before requestPermissions, so both callbacks are set before the
                // request starts.
                legacyCallback = PhotoPickerAction(
                    bottomUiController
                ) as (List<String>) -> Unit

                rationaleCallback = PermissionDeniedLambda(
                    bottomUiController
                )
            }.requestPermissions()
        } else {
            ToastUtils.showToast(StringLoader.getString(RoomRes.room_send_img_level_limit))
        }
    }

}
