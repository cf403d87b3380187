/*
 * Reads the language afresh on every call; nothing is cached here.
 */
package app.common.locale

import app.base.util.LayoutDirectionUtils

/** The current UI language code, as LayoutDirectionUtils.getLanguage. */
object LocaleProvider {
    @JvmStatic
    fun language(): String = LayoutDirectionUtils.getLanguage()
}
