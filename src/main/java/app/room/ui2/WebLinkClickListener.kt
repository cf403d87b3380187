/*
 * One click listener type with two modes.
 */
package app.room.ui2

import android.view.View
import app.base.util.WebConfigCache
import app.users.badge.SubscriptionDialog
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.room.model.data_model.RoomActivityModel
import com.norrira.lite.room.ui.room.RoomCenterUiController

class WebLinkClickListener(
    private val type: Int,
    private val first: Any,
    private val second: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Type 0 expects a RoomCenterUiController and a RoomActivityInfo, and opens the activity's
        // page by its url and title.
        if (type == 0) {
            val centerUiController = first as RoomCenterUiController
            val info = second as RoomActivityModel.RoomActivityInfo
            WebActivity.Launcher.start(
                centerUiController.activity,
                SimpleWebPage(info.activityurl, info.title, true, true)
            )
        } else {
            // Every other type expects a SubscriptionDialog and a page title, and opens the
            // agreement url with type=2 appended.
            val dialog = first as SubscriptionDialog
            val name = second as String
            val url = "${WebConfigCache.agreementUrl}?type=2"
            // If the dialog has no context, nothing is launched.
            dialog.context?.let { context ->
                WebActivity.Launcher.start(
                    context,
                    SimpleWebPage(url, name, true)
                )
            }
        }
    }
}
