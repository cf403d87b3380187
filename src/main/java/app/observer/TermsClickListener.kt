/*
 * Opens the terms of service in WebActivity on click, passing a SimpleWebPage with the agreement
 * URL, a localized title and the login token flag as the "WebPage" extra.
 */
package app.observer

import android.content.Context
import android.content.Intent
import android.view.View
import app.account.R.StringIds
import app.base.util.WebConfigCache
import app.ui3.ResourceUtils
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage

class TermsClickListener(val activity: LoginActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        val context: Context = activity
        // The URL is read on each click, so a later change to WebConfigCache.agreementUrl is
        // picked up.
        val url: String = WebConfigCache.agreementUrl + "?type=1"
        val page = SimpleWebPage(url, ResourceUtils.getString2(StringIds.account_terms_service), useLoginToken = true)
        val intent = Intent(context, WebActivity::class.java)
        intent.putExtra("WebPage", page)
        context.startActivity(intent)
    }
}
