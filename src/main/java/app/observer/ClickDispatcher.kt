/*
 * Routes a click to one of two handlers, chosen by the action code given at construction. Code 0
 * opens the privacy policy page in a WebActivity from a LoginActivity. Any other code deletes text
 * from a room's message input. The listener is never called; it only supplies the host object,
 * which each branch casts to the type it needs.
 */
package app.observer

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import app.account.R.StringIds
import app.base.util.WebConfigCache
import app.ui3.ResourceUtils
import com.norrira.lite.account.view.act.LoginActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.room.ui.room.RoomBottomUiController

class ClickDispatcher(
    val action: Int,
    val listener: View.OnClickListener
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Any value other than DEFAULT_ACTION takes the delete branch, so the listener must then
        // be a RoomBottomUiController or the cast throws ClassCastException.
        when (action) {
            DEFAULT_ACTION -> onHandlePolicyClick(v)
            else -> onHandleDeleteClick(v)
        }
    }

    private fun onHandlePolicyClick(v: View) {
        val context = listener as LoginActivity
        // The query parameter is appended to the cached agreement URL as is, so the URL must not
        // already carry a query string.
        val privacyPolicyUrl = WebConfigCache.agreementUrl + "?type=2"
        val webPage = SimpleWebPage(privacyPolicyUrl, ResourceUtils.getString2(StringIds.account_privacy_policy), true)
        context.startActivity(Intent(context, WebActivity::class.java).apply {
            putExtra("WebPage", webPage)
        })
    }

    private fun onHandleDeleteClick( v: View) {
        val uiController = this.listener as RoomBottomUiController
        val etMessage = uiController.etMessage
        // Null or empty text returns early, so no key events are sent.
        if (etMessage.text.isNullOrEmpty()) {
            return
        }
        // Simulate a backspace key press to delete one character
        etMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
        // The UP event follows the DOWN event so the input receives a complete key press.
        etMessage.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
    }

    companion object {
        const val DEFAULT_ACTION = 0
    }
}
