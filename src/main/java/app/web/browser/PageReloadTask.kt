/*
 * Runnable that loads the WebActivity's stored url into its bound WebView again.
 */
package app.web.browser

import com.norrira.lite.app_base.view.act.WebActivity

class PageReloadTask(
    private val activity: WebActivity
) : Runnable {

    override fun run() {
        val webActivity = this.activity
        webActivity.binding.webView.loadUrl(webActivity.url)
    }
}
