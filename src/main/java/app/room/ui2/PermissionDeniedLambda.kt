/*
 * Callback that shows the camera-and-storage permission dialog, which points the user to settings.
 */
package app.room.ui2

import app.common.dialog.DialogHelper
import app.res4.RoomRes
import app.ui3.ResourceUtils
import com.norrira.lite.room.ui.room.RoomBottomUiController

class PermissionDeniedLambda(private val bottomUiController: RoomBottomUiController):
        Function1<List<String>, Unit> {
    /**
     * The list of permissions is not read; every call shows the same dialog on the bottom
     * controller's activity.
     */
    override fun invoke(p1: List<String>) {
        DialogHelper.showDialog(
            bottomUiController.activity,
            ResourceUtils.getString2(RoomRes.Camera_And_Storage_Permission),
            ResourceUtils.getString2(RoomRes.photo_and_storage_permission_go_settings),
            null
        )
    }

}
