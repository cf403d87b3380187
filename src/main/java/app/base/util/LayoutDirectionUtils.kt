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

    /** View.LAYOUT_DIRECTION_LTR or View.LAYOUT_DIRECTION_RTL. */
    @JvmStatic
    fun getLayoutDirection(): Int = TextUtils.getLayoutDirectionFromLocale(getLocale())

    @JvmStatic
    fun isRtl(): Boolean = getLayoutDirection() == View.LAYOUT_DIRECTION_RTL
}
