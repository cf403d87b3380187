/*
 * Runs when camera or storage permission is denied and shows a dialog with the permission
 * explanation and the go-to-settings text. Null is passed as the last argument, and the denied
 * list is not read.
 */
package app.users.ui

import app.common.dialog.DialogHelper
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.users.view.act.UserInfoEditActivity

class StoragePermissionDeniedHandler(private val activity: UserInfoEditActivity) : Function1<List<String>, Unit> {
    override fun invoke(permissions: List<String>) {
        val message = ResourceUtils.getString2(StringResources.Camera_And_Storage_Permission)
        val drop = ResourceUtils.getString2(StringResources.photo_and_storage_permission_go_settings)
        DialogHelper.showDialog(activity, message, drop, null)
    }
}
