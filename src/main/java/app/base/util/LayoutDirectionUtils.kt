package app.base.util

import android.text.TextUtils
import android.view.View
import app.res.StringIds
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

    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    @JvmStatic
    fun getLayoutDirection(): Int = TextUtils.getLayoutDirectionFromLocale(getLocale())

    @JvmStatic
    fun isRtl(): Boolean = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL

    /**
     * The current language as the app's language/region id (the ids ChangeRegionActivity lists):
     * en 0, ar 1, tr 2, in 3, pt 5, es 6, hi 7, ur 8; any other language counts as English.
     */
    @JvmStatic
    fun getLanguageType(): Int = when (getLanguage()) {
        "ar" -> 1
        "tr" -> 2
        "in" -> 3
        "pt" -> 5
        "es" -> 6
        "hi" -> 7
        "ur" -> 8
        else -> 0
    }

    /** The name of a language/region id, as the room info screen shows it; unknown ids give English. */
    @JvmStatic
    fun getLanguageName(type: Int): String = ResourceUtils.getString2(
        when (type) {
            1 -> StringIds.Arabic
            2 -> StringIds.Turkish
            3 -> StringIds.Indonesia
            5 -> StringIds.Portuguese
            6 -> StringIds.Spanish
            7 -> StringIds.Hindi
            8 -> StringIds.Urdu
            else -> StringIds.English
        }
    )
}
