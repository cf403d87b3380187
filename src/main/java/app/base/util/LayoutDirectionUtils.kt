package app.base.util

import android.text.TextUtils
import android.view.View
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
}
