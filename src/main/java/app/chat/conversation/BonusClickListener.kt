/*
 * On a click that passes the NoDoubleClickListener guard, opens the current room's bonus web page
 * in a WebActivity. The URL is the cached type8To10Live value plus a barId query taken from the
 * current room, after web config type 8 has been loaded for the user's region.
 */
package app.chat.conversation

import android.view.View
import app.account.AppServices
import app.base.util.WebConfigCache
import app.res2.StringResources
import app.ui.gift.NoDoubleClickListener
import com.norrira.lite.app_base.view.act.WebActivity

class BonusClickListener(private val activity: SystemMessageAdapter,private val fragment: SystemMessageFragment,): NoDoubleClickListener() {
    override fun onNoDoubleClick(view: View) {

        val context = activity.context
        WebConfigCache.loadWebConfigUrls(8, AppServices.accountService.getRegion())
        val url = WebConfigCache.type8To10Live.value + "?barId=" + AppServices.mainService.getCurrentRoom()?.barid
        // If openWageWebPage returns null, the click ends here and no page opens.
        val page = AppServices.roomService.openWageWebPage(url, fragment.getString(StringResources.room_Bonus)) ?: return
        WebActivity.Launcher.start(context, page)
    }
}
