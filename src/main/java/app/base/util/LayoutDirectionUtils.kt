/*
 * Reads the first locale of the current context's configuration and derives the language code, the
 * layout direction and an RTL flag; several methods are aliases that return the same value. It
 * also maps a numeric region to a language-name string id and its text, and builds a flag image
 * URL on the file host. Every call reads the configuration again, so results follow a locale
 * change.
 */
package app.base.util

import android.text.TextUtils
import android.view.View
import app.base2.ServerHosts
import app.res4.StringResources
import app.ui3.ResourceUtils
import java.util.Locale

/**
 * The app's current locale, read from the current activity (or the application) configuration,
 * and the layout direction that locale gives.
 */
object LayoutDirectionUtils {

    @JvmStatic
    fun getLocale(): Locale = ResourceUtils.getCurrentContext2().resources.configuration.locales[0]

    @JvmStatic
    fun currentLocale(): Locale = getLocale()

    @JvmStatic
    fun getLanguage(): String = getLocale().language

    @JvmStatic
    fun currentLanguage(): String = getLanguage()

    @JvmStatic
    fun getLanguageCode(): String = getLanguage()

    /** The index of the current language: en 0, ar 1, tr 2, in 3, pt 5, es 6, hi 7, ur 8. */
    @JvmStatic
    fun getLanguageType(): Int = util.LocaleUtils.currentLanguageIndex()

    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    @JvmStatic
    fun getLayoutDirection(): Int = TextUtils.getLayoutDirectionFromLocale(getLocale())

    @JvmStatic
    fun isRtl(): Boolean = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL

    /**
     * The string id of a region's language name, as the room language labels number them: 0
     * English, 1 Arabic, 2 Turkish, 3 Indonesia, 5 Portuguese, 6 Spanish, 7 Hindi, 8 Urdu; any
     * other region reads as English.
     */
    @JvmStatic
    fun regionNameRes(region: Int): Int = when (region) {
        1 -> StringResources.Arabic
        2 -> StringResources.Turkish
        3 -> StringResources.Indonesia
        5 -> StringResources.Portuguese
        6 -> StringResources.Spanish
        7 -> StringResources.Hindi
        8 -> StringResources.Urdu
        else -> StringResources.English
    }

    @JvmStatic
    fun getLanguageName(region: Int): String = ResourceUtils.getString2(regionNameRes(region))

    @JvmStatic
    fun getRegionName(region: Int): String = getLanguageName(region)

    /**
     * The flag picture of a country id (a room's, a hot country's) on the file host. The path
     * flag/<id>.png is an assumption, as medal/ in MedalImageUtils: no caller names it.
     */
    @JvmStatic
    fun getFlagUrl(countryId: String): String = ServerHosts.fileHosts.getUrl() + "/flag/$countryId.png"

    /**
     * Written from its callers (the CountryInfoLoaders, CountryInfoMapper), which put it in a
     * country's flag slot: the country's flag picture.
     */
    @JvmStatic
    fun countryName(id: String): String = getFlagUrl(id)
}
