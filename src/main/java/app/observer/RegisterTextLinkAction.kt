/*
 * Shows or hides the sign-up prompt on the phone login screen. When shown, the sign-up phrase
 * inside the prompt is first coloured and then wrapped in a clickable span that forwards to
 * SignUpClickHandler. LinkMovementMethod is set on the view so that taps reach that span.
 */
package app.observer

import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import app.account.R.ColorIds
import app.account.R.StringIds
import app.common.toast.SignUpSpan
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.setGone
import app.ui3.setVisible
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.account.view.act.SignUpClickHandler

class RegisterTextLinkAction(private val activity: LoginByPhoneActivity) : (Boolean) -> Unit {
    override fun invoke(shouldShowSignUp: Boolean) {
        if (shouldShowSignUp) {
            activity.binding.tvRegister.setVisible()
            // Colouring happens first, so the SpannableStringBuilder built below copies the
            // coloured text and adds the click span on top of it.
            activity.binding.tvRegister.text = SpanTextUtils.setColorSpan(
                activity.binding.tvRegister.text,
                ResourceUtils.getString(StringIds.sign_up_here),
                ResourceUtils.getColor(ColorIds.color_00d8c9),
                false
            )
            // Make the sign-up part of the text clickable
            val tvRegister = activity.binding.tvRegister
            val signUpText = ResourceUtils.getString(StringIds.sign_up_here)
            val clickHandler = SignUpClickHandler(activity)
            val start = tvRegister.text.indexOf(signUpText)
            val end = signUpText.length + start
            val builder = SpannableStringBuilder(tvRegister.text)
            val span = SignUpSpan(clickHandler)
            // A phrase found at index 0, or not found at all (indexOf returns -1), gets no click
            // span. The text is still reassigned either way.
            if (start > 0) {
                builder.setSpan(span, start, end, 33)
            }
            tvRegister.text = builder
            tvRegister.movementMethod = LinkMovementMethod.getInstance()
            // A highlight colour of 0 makes the press highlight on the link transparent.
            tvRegister.highlightColor = 0
        } else {
            // When sign-up should not be offered, the prompt is hidden instead of having its text
            // changed.
            activity.binding.tvRegister.setGone()
        }
    }
}
