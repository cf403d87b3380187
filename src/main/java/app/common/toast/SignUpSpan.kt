/*
 * Lets a Kotlin lambda act as a ClickableSpan's action, handing it the view whose text was tapped.
 */
package app.common.toast

import android.text.style.ClickableSpan
import android.view.View

/**
 * Click span of the sign-up phrase on the phone login screen: a tap on the phrase runs handler.
 */
class SignUpSpan(private val handler: (View) -> Unit) : ClickableSpan() {
    override fun onClick(widget: View) {
        handler(widget)
    }
}
