/*
 * Chrome client for WebActivity that drives its progress bar and header title, shows JavaScript
 * alerts in a native dialog and sends file-chooser requests to an image picker. It reads and
 * writes the activity's binding, loaded flag, pageHeader and filePathCallback, so that state is
 * shared with the activity and with the WebViewClient that sets loaded. The window, history and
 * icon overrides only defer to the base class.
 */
package app.web.browser

import android.app.AlertDialog
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Message
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.norrira.lite.app_base.view.act.WebActivity

class WebChromeClientImpl(
    private val activity: WebActivity
) : WebChromeClient() {

    override fun onCloseWindow(window: WebView) {
        super.onCloseWindow(window)
    }

    override fun getVisitedHistory(callback: ValueCallback<Array<String>>) {
        super.getVisitedHistory(callback)
    }

    override fun onCreateWindow(
        webView: WebView,
        isDialog: Boolean,
        userGesture: Boolean,
        resultMsg: Message
    ): Boolean {
        return super.onCreateWindow(webView, isDialog, userGesture, resultMsg)
    }

    override fun onJsAlert(
        webView: WebView,
        url: String,
        message: String,
        result: JsResult
    ): Boolean {
        val webActivity = this.activity
        // Returning false while the activity is finishing or destroyed leaves the alert to the
        // WebView's default handling instead of showing a dialog on a dead window.
        if (webActivity.isFinishing || webActivity.isDestroyed) {
            return false
        } else {
            val builder = AlertDialog.Builder(webActivity)
            builder.setMessage(message)
            builder.setPositiveButton(
                android.R.string.ok,
                JsAlertConfirmListener(result)
            )
            // Not cancelable, so the OK button, which confirms the JsResult, is the way to close
            // it.
            builder.setCancelable(false)
            val dialog = builder.create()
            dialog.show()
            return true
        }
    }

    override fun onProgressChanged(webView: WebView, progress: Int) {
        super.onProgressChanged(webView, progress)
        val webActivity = this.activity
        if (progress == 100) {
            val binding = webActivity.binding
            binding.progressBar.visibility = View.INVISIBLE
        } else {
            val binding2 = webActivity.binding
            // Only an INVISIBLE bar is shown again: progress 40 after a finished load makes it
            // visible and sets it to 40.
            if (View.INVISIBLE == binding2.progressBar.visibility) {
                val binding3 = webActivity.binding
                binding3.progressBar.visibility = View.VISIBLE
            }
            val binding4 = webActivity.binding
            binding4.progressBar.progress = progress
        }
    }

    override fun onReceivedIcon(view: WebView, icon: Bitmap) {
        super.onReceivedIcon(view, icon)
    }

    override fun onReceivedTitle(webView: WebView, webTitle: String) {
        super.onReceivedTitle(webView, webTitle)
        val isBlank = webTitle.isBlank()

        if (!isBlank) {
            val webActivity = this.activity
            // Titles are applied only while loaded is false, which the WebViewClient clears on
            // page start and sets on a load error; blank titles never reach this check.
            if (!webActivity.loaded) {
                webActivity.pageHeader?.setTitleText(webTitle);
            }
        }
    }

    override fun onShowFileChooser(
        webView: WebView,
        filePathCallback: ValueCallback<Array<Uri>>,
        fileChooserParams: WebChromeClient.FileChooserParams
    ): Boolean {
        val webActivity = this.activity
        // Kept on the activity, which has to answer it once the chooser started with request code
        // 0 returns.
        webActivity.filePathCallback = filePathCallback
        val intent = Intent("android.intent.action.GET_CONTENT")
        intent.addCategory("android.intent.category.OPENABLE")
        intent.type = "image/*"
        val chooserIntent = Intent.createChooser(intent, "Image Chooser")
        webActivity.startActivityForResult(chooserIntent, 0)
        // True tells the WebView the app will deliver the chosen files through the callback;
        // fileChooserParams are not consulted and only images are offered.
        return true
    }
}
