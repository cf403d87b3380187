/*
 * Dialog button handler that confirms the given JsResult, so the page's JavaScript alert call
 * returns.
 */
package app.web.browser

import android.content.DialogInterface
import android.webkit.JsResult

class JsAlertConfirmListener(
    private val result: JsResult
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        this.result.confirm()
    }
}
