/*
 * Handles a click in one of two modes chosen by type. With 0, target is called as a (View?) ->
 * Unit with the clicked view. Any other value treats target as a MainActivity and opens
 * WebActivity on the terms-of-service page.
 */
package app.ui.gift

import android.content.Intent
import android.view.View
import app.base.util.WebConfigCache
import app.res3.StringIds
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.main.view.act.MainActivity

class WebTermsClickListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                target as (View?) -> Unit
                target.invoke(v)
            }
            else -> {
                val view = target as MainActivity
                // The agreement URL gets "?type=1" appended. The page is passed to WebActivity
                // under the "WebPage" extra key, so that activity must read it back by that exact
                // key.
                val webPage = SimpleWebPage(
                    WebConfigCache.agreementUrl + "?type=1",
                    ResourceUtils.getString2(StringIds.account_terms_service),
                    true
                )
                val intent = Intent(view, WebActivity::class.java)
                intent.putExtra("WebPage", webPage)
                view.startActivity(intent)
            }
        }
    }
}
