/*
 * Reacts to LiveData values on behalf of several screens. The event code fixed at construction
 * picks the branch, and the owner, typed only as a click listener, is cast to whichever screen
 * that branch needs. Depending on the code, the value is an unread count, a visibility flag,
 * ignored, or an avatar file path.
 */
package app.main.handlers

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.base.util.UnreadBadge
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.common.toast.ViewVisibility
import app.holder2.ImageLoader
import app.observer.AccountSwitchHelper
import app.room.photo.RoomPhotoPathHelper
import app.res4.StringResources
import app.room.dialog.RoomJoinDialog
import app.res4.StringResources as UserStrings
import app.text.StringUtils
import app.gallery.util.DensityUtils as StackTraces
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.main.view.view.MainTabLayout
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.UserInfoEditActivity

/**
 * Observer shared by several screens; [event] selects how a value is handled and what [owner] is.
 */
class MainEventObserver(private val event: Int,
                        private val owner: View.OnClickListener): Observer<Any?> {
    override fun onChanged(value: Any?) {
        when(event) {
            UNREAD_MESSAGE -> {
                val activity = owner as MainActivity
                // A value that is not an Int, or a missing tab layout, ends the update silently; a
                // count of 3 puts 3 on the tab's red-point badge.
                val count = value as? Int ?: return
                val tabLayout: MainTabLayout = activity.binding.tabLayout ?: return
                UnreadBadge.setUnreadCount(tabLayout.getRedPointView(), count)
            }

            ROOM_CREATE_BUTTON -> {
                val dialog = owner as RoomJoinDialog
                // Cast without a null check, so the value must be true or false: true shows the
                // dialog's uniqueRoomId image and false hides it through ViewVisibility.gone.
                val show = value as Boolean
                val schicksal = dialog.uniqueRoomId as ImageView
                when(show) {
                    true -> ViewUtils.visible(schicksal)
                    false -> ViewVisibility.gone(schicksal)
                }
            }

            ACCOUNT_BANNED -> {
                val controller = owner as RoomFrameUiController
                // The observed value is ignored here; the message and a new TextDialog on the
                // controller's activity go to AccountSwitchHelper.performLogin, with that dialog
                // passed as both of the first two arguments.
                val msg = ResourceUtils.getString(StringResources.room_error_code_1014)
                val dialog = TextDialog(controller.activity)
                AccountSwitchHelper.performLogin(
                    dialog,
                    dialog,
                    null,
                    false,
                    7,
                    msg
                )
            }

            else -> {
                // Any event code other than the three constants lands here.
                val activity = owner as UserInfoEditActivity
                val imagePath = value as String?

                if (imagePath == null || StringUtils.isBlank(imagePath)) {
                    // A null or blank path shows the upload-failure toast and returns, leaving
                    // changes and the avatar untouched.
                    ToastUtils.showSingle(UserStrings.Profile_photo_upload_failed)
                    return
                }
                activity.changes["AVATAR"] = imagePath
                val bitmapAvatar = RoomPhotoPathHelper.getPhotoPath(StackTraces.dpToPx(80f), StackTraces.dpToPx(80f), imagePath)
                ImageLoader.load(bitmapAvatar, activity.mBinding.ivEditAvatar)
                // Runs last so the save state sees the new AVATAR entry in changes.
                activity.updateSaveState()
            }
        }

    }
    companion object {
    const val UNREAD_MESSAGE = 0
    const val ROOM_CREATE_BUTTON = 1
    const val ACCOUNT_BANNED = 2
}}
