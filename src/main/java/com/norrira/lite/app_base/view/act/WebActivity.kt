/*
 * Shows a YLWebPage in a WebView; the page arrives as the "WebPage" intent extra that Launcher
 * writes. onCreate reads the page, builds the URL and title, configures the view, installs the
 * clients and any JS bridge, then loads the URL through dismiss(), which is also the refresh path.
 * File-chooser results come back through onActivityResult into filePathCallback, and onDestroy
 * undoes the links set up in onCreate.
 */
package com.norrira.lite.app_base.view.act

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebSettings
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.web_page.YLWebPage
import java.io.InputStream
import java.security.KeyManagementException
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.X509TrustManager
import app.web.browser.PageReloadTask
import app.web.browser.ToolbarClickListener
import app.web.browser.WebChromeClientImpl
import app.web.browser.WebViewClientImpl
import app.base2.CertTrustManagers
import app.base.error.ServiceFactory
import app.log.Logger
import app.util2.ClientFactoryRegistry
import com.norrira.lite.R
import app.common.util.LazyBinding
import app.ui.binding.WebActivityBinding
import app.web.WebPageHost
import app.web.WebProxyHolder

class WebActivity : YLBaseActivity(), WebPageHost {
    lateinit var webPage: YLWebPage

    // Client built with an SSL socket factory from the certificate trust managers
    private val httpClient by lazy {
        val builder = ServiceFactory.okHttpClient.newBuilder()
        val streams = arrayOf<InputStream>()
        val manager: X509TrustManager
        val socketFactory: SSLSocketFactory
        try {
            val managers = CertTrustManagers.prepareTrustManagers(*streams)
            val sslContext = SSLContext.getInstance("TLS")
            manager = if (managers != null) {
                CertTrustManagers.WrappedTrustManager(managers.firstOrNull { it is X509TrustManager } as X509TrustManager?)
            } else {
                CertTrustManagers.FallbackTrustManager()
            }
            sslContext.init(null, arrayOf<TrustManager>(manager), null)
            socketFactory = sslContext.socketFactory
        } catch (e: NoSuchAlgorithmException) {
            throw AssertionError(e)
        } catch (e: KeyManagementException) {
            throw AssertionError(e)
        } catch (e: KeyStoreException) {
            throw AssertionError(e)
        }
        builder.sslSocketFactory(socketFactory, manager)
        builder.build()
    }

    val binding by LazyBinding(WebActivityBinding::class, this)
    override fun getActivity(): WebActivity {
        return this
    }

    /**
     * Set once in onCreate from buildUrl() and reused by every reload and by the open-in-browser
     * action.
     */
    lateinit var url: String
    lateinit var title: String
    var showCloseIcon = false
    /**
     * Only invoked here, from onActivityResult; the shown code never assigns it.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null
    var loaded: Boolean = false
    companion object {
        /**
         * Only activity results carrying this code are forwarded to filePathCallback.
         */
        const val requestCode: Int = 0
    }

    /**
     * WebView calls must run on the main thread, so a call from another thread posts
     * PageReloadTask to the UI thread; a call on the main thread loads url directly.
     */
    override fun dismiss() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            runOnUiThread(PageReloadTask(this))
        } else {
            binding.webView.loadUrl(url)
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Companion.requestCode) {
            // A successful pick with a data Uri is passed on as a one-element array; any other
            // result code passes null, which tells the WebView the chooser was cancelled.
            if (resultCode == RESULT_OK) {
                val result = data?.data
                if (result != null) {
                    filePathCallback?.onReceiveValue(arrayOf(result))
                }
            } else {
                filePathCallback?.onReceiveValue(null)
            }
        }
    }

    /**
     * Walks back through the WebView history first and closes the activity only when there is
     * none.
     */
    override fun onBackPressed() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            finish()
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The key "WebPage" must match the one Launcher.start writes.
        intent?.let { i ->
            i.getParcelableExtra<YLWebPage>("WebPage")?.let {
                webPage = it
                // Registers this activity as the page listener; onDestroy sets it back to null.
                webPage.pageListener = this
                (it.extra as? WebProxyHolder)?.setProxy(this)
                url = it.buildUrl()
                Logger.tag("OkHttp").log("url = $url")
                title = it.pageConfig.title ?: ""
                showCloseIcon = it.pageConfig.isTitleClose
            } ?: finish()
        } ?: finish()
        try {
            // Inflation failures end the activity; a message mentioning webView is logged first.
            setContentView(binding.root)
        } catch (e: Exception) {
            e.message?.let { m ->
                if (m.contains("webView")) {
                    Logger.e("WebView load failed")
                }
            }
            finish()
        }
        // The header, when present, gets the page title, and the close icon only if the page
        // config asks for it.
        pageHeader?.let { h ->
            h.setTitleText(title)
            h.applyDefaultStyle()
            if (showCloseIcon) {
                h.setNavigationIcon(R.drawable.icon_dialog_close)
                h.setNavigationOnClickListener(ToolbarClickListener(this, 0))
            }
        }
        if (binding.webView == null) {
            finish()
        }
        binding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        binding.webView.settings.let {
            it.javaScriptEnabled = true
            it.allowFileAccess = true
            it.setSupportZoom(false)
            // Every load goes to the network rather than the HTTP cache.
            it.cacheMode = WebSettings.LOAD_NO_CACHE
            it.domStorageEnabled = true
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            it.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        (webPage.extra as? WebProxyHolder)?.apply { binding.webView.addJavascriptInterface(this, "Norrira") }//Web与JS交互
        binding.webView.webViewClient = WebViewClientImpl(this)
        binding.webView.webChromeClient = WebChromeClientImpl(this)
        dismiss()
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // The menu is inflated only when the page config enables it; onOptionsItemSelected checks
        // the same flag.
        if (webPage.pageConfig.isShowOptionMenu) {
            menuInflater.inflate(R.menu.menu_web, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        webPage.let {
            (it.extra as? WebProxyHolder)?.apply {
                clear()
            }
            it.pageListener = null
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (webPage.pageConfig.isShowOptionMenu) {
            when (item.itemId) {
                R.id.item_web_action_browsers -> try {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    // Starts the chooser only when some app can handle the VIEW intent; any
                    // exception is printed and the menu event still reaches super.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(Intent.createChooser(intent, ""))
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Refresh reloads the stored url through the same path onCreate uses.
                R.id.item_web_action_refresh->dismiss()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    object Launcher {
        /**
         * Passes the page as a parcelable extra, so YLWebPage and its contents must survive
         * parcelling to reach onCreate.
         */
        fun start(context: Context, webPage: YLWebPage) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("WebPage", webPage)
            context.startActivity(intent)
        }
    }
}
