/*
 * Click span that passes taps to the given View.OnClickListener and keeps the default link paint,
 * but without the underline.
 */
package app.ui3

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableLinkSpan(
    private val listener: View.OnClickListener
) : ClickableSpan() {
    override fun onClick(widget: View) {
        listener.onClick(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
