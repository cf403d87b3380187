/*
 * Click handler whose behaviour is picked by the integer type given at construction. Type 0 opens
 * the privacy-policy web page from a MainActivity, and any other value asks a ChangeRegionActivity
 * user to confirm a region change. The activity is cast to the concrete class for the chosen
 * branch, so the type and the activity passed in must match, or the cast throws
 * ClassCastException.
 */
package app.main.handlers

import android.content.Intent
import android.os.Parcelable
import android.view.View
import app.base.util.WebConfigCache
import app.common.dialog.TextDialog
import app.res3.StringIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.users.ui.NoOpViewClick
import app.users.ui.RegionUpdateAction
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.users.view.act.ChangeRegionActivity

class ClickActionListener(activity: YLBaseActivity, type: Int) : View.OnClickListener {
    private val activity = activity
    private val type = type

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                val activity = activity as MainActivity
                // The agreement URL gets "?type=2" appended, the title is the privacy-policy
                // string, and the page goes to WebActivity as a Parcelable under the extra key
                // "WebPage".
                val page = SimpleWebPage(
                    WebConfigCache.agreementUrl + "?type=2",
                    ResourceUtils.getString2(StringIds.account_privacy_policy), true
                )
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("WebPage", page as Parcelable)
                activity.startActivity(intent)
            }

            else -> {
                val activity = activity as ChangeRegionActivity
                val currentSelectRegion = activity.pendingRegion
                // No dialog appears when no region is pending (-1) or the pending region equals
                // the current one; e.g. pending 3 with current 3 returns here.
                if (currentSelectRegion == -1 || currentSelectRegion == activity.currentRegion) return
                val dlg = TextDialog(activity)
                dlg.setContentRes(StringResources.change_region_tips)
                // Both buttons pass closeOnClick = false, so the dialog does not close by itself
                // on either tap and what follows is up to each callback.
                dlg.setRefuseButton(closeOnClick = false, callback = NoOpViewClick)
                dlg.setConfirmButton(closeOnClick = false, callback = RegionUpdateAction(activity))
                dlg.show()

            }
        }
    }
}
