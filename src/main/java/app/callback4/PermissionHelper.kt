/*
 * Returns true only when every named permission is granted; with no permissions given, all over
 * the empty array returns true.
 */
package app.callback4

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/** Whether every one of the given runtime permissions is already granted. */
object PermissionHelper {
    @JvmStatic
    fun hasPermissions(context: Context, vararg permissions: String): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }
}
