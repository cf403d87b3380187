/*
 * Three JVM-static names all answer one question through isGooglePlayAvailable: whether the
 * package manager knows the Play Store package.
 */
package app.billing

import android.content.Context
import android.content.pm.PackageManager

/**
 * Whether Google Play billing can run on this device: the Play Store app must be installed.
 * The purchase screens create their billing manager only when this is true.
 */
object MainSessionChecker {

    @JvmStatic
    fun check(context: Context): Boolean = context.isGooglePlayAvailable()

    @JvmStatic
    fun isAvailable(context: Context): Boolean = context.isGooglePlayAvailable()

    @JvmStatic
    fun checkLoggedIn(context: Context): Boolean = context.isGooglePlayAvailable()
}

/**
 * getPackageInfo throws NameNotFoundException when the package is absent, and that becomes false.
 * Only whether the lookup succeeds matters, not the info it returns.
 */
fun Context.isGooglePlayAvailable(): Boolean = try {
    packageManager.getPackageInfo("com.android.vending", 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}
