/*
 * Page client for WebActivity that tracks the activity's loaded flag across page starts and
 * errors, asks the user before continuing past an SSL error, and routes navigations back into the
 * same WebView. The loaded flag it sets also gates title updates in the chrome client.
 */
package app.web.browser

import android.graphics.Bitmap
import android.net.http.SslError
import android.webkit.HttpAuthHandler
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import app.common.dialog.TextDialog
import app.res.StringIds
import com.norrira.lite.app_base.view.act.WebActivity

class WebViewClientImpl(private val activity: WebActivity) : WebViewClient() {

    override fun onLoadResource(webView: WebView, resource: String) {
        super.onLoadResource(webView, resource)
    }

    override fun onPageFinished(webView: WebView, url: String) {
        super.onPageFinished(webView, url)
        val webActivity = this.activity
        if (!webActivity.loaded) {
            // reading the lateinit page fails fast when it was never set up
            webActivity.webPage
        }
    }

    override fun onPageStarted(webView: WebView, url: String, bitmap: Bitmap?) {
        super.onPageStarted(webView, url, bitmap)
        // Reset on each new page so the chrome client may update the title again.
        this.activity.loaded = false
    }

    override fun onReceivedError(webView: WebView, i: Int, str: String, str2: String) {
        super.onReceivedError(webView, i, str, str2)
        this.activity.loaded = true
        // reading the lateinit page fails fast when it was never set up
        this.activity.webPage
    }

    override fun onReceivedHttpAuthRequest(
        view: WebView,
        handler: HttpAuthHandler,
        host: String,
        realm: String
    ) {
        super.onReceivedHttpAuthRequest(view, handler, host, realm)
    }

    override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
        val webActivity = this.activity

        val dialog = TextDialog(webActivity);
        dialog.setContentRes(StringIds.ssl_cert_error);
        val string = webActivity.getString(StringIds.account_continue);
        // Continue proceeds with the load and refuse cancels it; the request waits until one of
        // them is tapped.
        dialog.setConfirmButton(string, false) { sslErrorHandler.proceed() };
        dialog.setRefuseButton(closeOnClick = false) { sslErrorHandler.cancel() };
        dialog.show();
    }

    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {

        // Any URL containing tel: anywhere is consumed without loading.
        val contains = url.contains("tel:")
        if (contains) {
            return true
        } else {
            val webActivity = this.activity
            webActivity.binding.webView.settings.javaScriptEnabled = !url.startsWith("file://")
            webActivity.binding.webView.loadUrl(url)
            return true
        }
    }

}
