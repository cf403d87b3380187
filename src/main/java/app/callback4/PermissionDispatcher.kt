/*
 * Registers a one-off launcher on the activity's result registry and launches the
 * multiple-permissions contract. The callback unregisters the launcher before reporting the
 * outcome.
 */
package app.callback4

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import java.util.concurrent.atomic.AtomicInteger

/**
 * Written from its caller (PermissionRequester): asks the system for [permissions] and reports
 * once: [onGranted] when all are granted; else, with the denied ones, [onAlwaysDenied] when one
 * of them may no longer be asked for (no rationale to show), [onDenied] otherwise.
 */
object PermissionDispatcher {
    /**
     * Gives each registration its own key, so a request made while another is pending does not
     * replace that request's callback.
     */
    private val nextKey = AtomicInteger()

    fun request(
        permissions: Array<String>,
        activity: FragmentActivity,
        onGranted: () -> Unit,
        onAlwaysDenied: List<String>.() -> Unit,
        onDenied: List<String>.() -> Unit,
    ) {
        var launcher: ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry directly binds no lifecycle owner. The callback therefore
        // unregisters the launcher itself, which it can do because the launcher is assigned before
        // the result arrives.
        launcher = activity.activityResultRegistry.register(
            "permission#" + nextKey.getAndIncrement(),
            ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            val denied = result.filterValues { !it }.keys.toList()
            when {
                denied.isEmpty() -> onGranted()
                // Example: camera and audio are both denied, and audio no longer has a rationale
                // to show, so onAlwaysDenied gets both names. If both still have a rationale,
                // onDenied gets them.
                denied.any { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) } -> denied.onAlwaysDenied()
                else -> denied.onDenied()
            }
        }
        launcher.launch(permissions)
    }
}
