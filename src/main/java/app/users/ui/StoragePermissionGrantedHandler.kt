/*
 * Once storage permission is granted, opens the image picker and sends the chosen image to
 * AvatarImageSelectedHandler, which uploads it as the avatar.
 */
package app.users.ui

import com.norrira.lite.users.view.act.UserInfoEditActivity
import app.picker.ImagePicker

class StoragePermissionGrantedHandler(private val activity: UserInfoEditActivity) :
    Function1<List<String>, Unit> {
    override fun invoke(permissions: List<String>) {
        ImagePicker.pickImage(activity, true, AvatarImageSelectedHandler(activity))
    }
}
