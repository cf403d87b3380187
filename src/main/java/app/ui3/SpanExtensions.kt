/*
 * Puts SpanTextUtils' span helpers on CharSequence so that span calls can be chained; each result
 * is a SpannableStringBuilder that becomes the receiver of the next call.
 */
package app.ui3

import android.text.SpannableStringBuilder
import android.text.style.CharacterStyle
import android.view.View
import androidx.annotation.ColorInt

// Extension forms of SpanTextUtils, as SubscriptionDialog chains them on its texts.
fun CharSequence.setColorSpan(replace: String, @ColorInt color: Int, ignoreCase: Boolean): SpannableStringBuilder =
    SpanTextUtils.setColorSpan(this, replace, color, ignoreCase)

/**
 * Unlike the other two helpers, this one takes no ignoreCase flag.
 */
fun CharSequence.setClickSpan(subChars: String, listener: View.OnClickListener): SpannableStringBuilder =
    SpanTextUtils.setClickSpan(this, subChars, listener)

fun CharSequence.setSpan(subChars: CharSequence, style: CharacterStyle, ignoreCase: Boolean): SpannableStringBuilder =
    SpanTextUtils.setSpan(this, subChars, style, ignoreCase)
