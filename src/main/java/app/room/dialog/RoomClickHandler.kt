/*
 * One click listener for two callers, chosen by what. With 0, self is the online user list and
 * tapping opens a user info dialog for user. With any other value, self is the room center
 * controller and tapping opens user's activity page in a web activity with params appended and the
 * login token used.
 */
package app.room.dialog

import android.view.View
import app.room.dialog.OnlineListDialog as RoomUserList
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.room.model.data_model.RoomActivityModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.ui.room.RoomCenterUiController

class RoomClickHandler(
    val what: Int,
    val self: Any,
    val user: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (what) {
            0 -> {
                (self as RoomUserList).also {
                    // The previous info dialog is closed before it is replaced, so the list keeps
                    // at most one open at a time.
                    it.dialogHolder?.dismiss()
                    val dialog = RoomUserInfoDialog(it.activity, user as RoomUserModel, -1)
                    it.dialogHolder = dialog
                    dialog.show()
                }
            }
            else -> {
                (self as RoomCenterUiController).also {
                    WebActivity.requestCode.also { _ ->
                        WebActivity.Launcher.start(
                            context = it.activity,
                            webPage = SimpleWebPage(
                                url = (user as RoomActivityModel.RoomActivityInfo).activityurl,
                                title = user.title,
                                appendParams = true,
                                useLoginToken = true
                            )
                        )
                    }
                }
            }
        }
    }
}
