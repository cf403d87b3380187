/*
 * Opens the terms page: it adds "?type=1" to the cached agreement URL and starts WebActivity
 * titled with the terms string. If the dialog has no context any more, it does nothing.
 */
package app.users.badge

import android.view.View
import app.base.util.WebConfigCache
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage

/**
 * 服务条款点击事件
 */
class TermsClickListener(
    private val fragment: SubscriptionDialog,
    private val termsOfService: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val url = WebConfigCache.agreementUrl + "?type=1"
        val context = fragment.context
        if (context != null) {
            WebActivity.Launcher.start(
                context,
                SimpleWebPage(url, termsOfService, true)
            )
        }
    }
}
