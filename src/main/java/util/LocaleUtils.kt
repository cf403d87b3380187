/*
 * Both functions read the locale from LocaleHelper on every call, so they follow a language change
 * with no caching.
 */
package util

import app.picker.LocaleHelper

/**
 * Written from its callers (Translation.getLocalized, ErrorModel.getMessage): the language code of
 * the current locale, and its index in the order of ErrorModel's messages.
 */
object LocaleUtils {

    @JvmStatic
    fun getLanguage(): String = LocaleHelper.getCurrentLocale().language

    /**
     * Example: "es" gives 6, and any language not listed gives 0. Indonesian appears as "in"
     * because Java's Locale reports that legacy code for it.
     */
    @JvmStatic
    fun currentLanguageIndex(): Int = when (getLanguage()) {
        "ar" -> 1
        "tr" -> 2
        "in" -> 3
        "pt" -> 5
        "es" -> 6
        "hi" -> 7
        "ur" -> 8
        else -> 0
    }
}
