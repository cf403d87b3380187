/*
 * Keeps an optional WebPageHost for the JavaScript bridge; after clear(), context() returns null
 * and refreshUrl() does nothing.
 */
package app.web

import android.content.Context
import android.webkit.JavascriptInterface

/**
 *  description :代理工具人
 */
open class WebProxyHolder {
    var webProxy: WebPageHost? = null

    fun setProxy(proxy: WebPageHost) {
        this.webProxy = proxy
    }

    fun clear() {
        this.webProxy = null
    }

    fun context(): Context? {
        return webProxy?.getActivity()
    }

    /**
     * Callable from page JavaScript and dismisses the current host.
     */
    @JavascriptInterface
    fun refreshUrl() {
        this.webProxy?.dismiss()
    }

}
