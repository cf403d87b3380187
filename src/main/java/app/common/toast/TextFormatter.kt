/*
 * A one-call front over SpanTextUtils.replaceFirstMatch that turns a raw localized string and a
 * value into display text.
 */
package app.common.toast

import app.ui3.SpanTextUtils

/**
 * Puts a value into the placeholder of a localized text ("xxx", "%s", ...); see
 * SpanTextUtils.replaceFirstMatch.
 */
object TextFormatter {

    @JvmStatic
    fun format(rawString: String, value: String): String = SpanTextUtils.replaceFirstMatch(rawString, value)
}
