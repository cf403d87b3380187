/*
 * Captures a whole permission request so it can run later as a plain function. Invoking it passes
 * the stored arguments unchanged to PermissionDispatcher.request, and each invocation starts a new
 * request.
 */
package app.callback4

import androidx.fragment.app.FragmentActivity

/**
 * Written from its caller (PermissionRequester): the permission request held back while the
 * rationale is handled; invoking it makes the request through [PermissionDispatcher].
 */
class PermissionAction(
    private val permissions: Array<String>,
    private val activity: FragmentActivity,
    private val onGranted: () -> Unit,
    private val onAlwaysDenied: List<String>.() -> Unit,
    private val onDenied: List<String>.() -> Unit,
) : () -> Unit {
    override fun invoke() {
        PermissionDispatcher.request(permissions, activity, onGranted, onAlwaysDenied, onDenied)
    }
}
