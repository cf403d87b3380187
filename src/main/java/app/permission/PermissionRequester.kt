/*
 * Handles a permission result for an activity. If every requested permission is held, it calls the
 * legacy callback. Otherwise it either routes through a rationale step or asks
 * `PermissionDispatcher` directly, using callbacks taken from the base class.
 */
package app.permission

import androidx.core.app.ActivityCompat
import androidx.fragment.app.FragmentActivity
import app.callback4.PermissionAction as Action
import app.callback4.PermissionHelper as PermissionChecker
import app.callback4.PermissionDispatcher
import app.callback4.Action as PermissionRequest
import app.callback4.WeakActionAdapter
import java.lang.ref.WeakReference

class PermissionRequester(private val activity: FragmentActivity) : PermissionRequester2() {
    override fun onPermissionsResult(result: List<String>) {
        // The requested permissions are checked, not the incoming result list, which is only
        // passed through to the callbacks.
        val permission = permissions
        // 如果权限都已存在
        if (PermissionChecker.hasPermissions(activity, *permission)) {
            // 回调方式
            legacyCallback?.invoke(result)
            return
        }

        val rationaleAction: PermissionRequest.() -> Unit = {
            execute()
        }
        val callback: () -> Unit = {
            legacyCallback?.invoke(result)
        }
        // Denied permissions go to the rationale callback when one is set, and to the granted
        // callback otherwise.
        val deniedCallback: List<String>.() -> Unit = {
            if (rationaleCallback != null) {
                rationaleCallback!!.invoke(this)
            } else {
                grantedCallback?.invoke(this)
            }
        }
        val grantedListCallback: List<String>.() -> Unit = {
            grantedCallback?.invoke(this)
        }

        if (!PermissionChecker.hasPermissions(activity, *permission)) {
            // Explain the request first when any permission needs a rationale
            if (permission.any { ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }) {
                val action = Action(permission, activity, callback, deniedCallback, grantedListCallback)
                val reference = WeakReference(action)
                WeakReference(grantedListCallback)
                rationaleAction(WeakActionAdapter(reference))
                return
            }
            PermissionDispatcher.request(permission, activity, callback, deniedCallback, grantedListCallback)
            return
        }
        callback()
    }
}
