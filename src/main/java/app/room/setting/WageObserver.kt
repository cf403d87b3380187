/*
 * Opens the wage web page when a non-empty address arrives. It appends the barId query, then
 * starts WebActivity with a WageWebPage titled from room_Bonus. After that it publishes web config
 * type 8 for the account region and removes the activity's observers from the type 8 to 10 live
 * data.
 */
package app.room.setting

import android.content.Intent
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base.util.WebConfigCache
import app.res4.RoomRes
import app.text.util.StringConcat
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.web_page.WageWebPage

//收到工资页地址后打开网页
class WageObserver(
    private val barId: Long,
    private val activity: RoomSettingActivity
) : Observer<String?> {
    override fun onChanged(url: String?) {
        // Null or empty values are ignored, and nothing is opened or removed.
        if (url.isNullOrEmpty()) return

        val concatUrl = StringConcat.concat(
            url,
            "?barId="
        ).append(barId).toString()

        val wageWebPage = WageWebPage(
            concatUrl,
            activity.resources.getString(RoomRes.StringResources.room_Bonus),
            true
        )
        val intent = Intent(activity, WebActivity::class.java)
        intent.putExtra("WebPage", wageWebPage)
        activity.startActivity(intent)
        AppServices.accountService
            .getRegion()
            .let {
                WebConfigCache.publishByType(8, it)
            }
        // Runs after the page starts, so observers this activity holds on that data receive no
        // further values.
        WebConfigCache.getType8To10Live().removeObservers(activity)
    }
}
