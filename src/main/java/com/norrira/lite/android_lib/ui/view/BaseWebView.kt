/*
 * WebView whose constructors build it on a configuration context made from an empty Configuration.
 * They also switch off file access, file-URL access and universal access from file URLs.
 */
package com.norrira.lite.android_lib.ui.view

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.webkit.WebView

class BaseWebView:WebView {
    /**
     * Both constructors apply the same three settings, so a change to one must be copied to the
     * other.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context.createConfigurationContext(Configuration()), attrs){
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }

    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int
    ) : super(context.createConfigurationContext(Configuration()), attrs, defStyleAttr){
        settings.allowFileAccess = false
        settings.allowFileAccessFromFileURLs = false
        settings.allowUniversalAccessFromFileURLs = false
    }



    override fun destroy() {
        super.destroy()
    }
}
