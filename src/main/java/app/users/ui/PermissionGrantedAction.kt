/*
 * On permission grant, marks location permission as held on the change-region activity, then
 * starts locating; the granted list is ignored.
 */
package app.users.ui

import com.norrira.lite.users.view.act.ChangeRegionActivity

/**
 * Invoked once the requested permissions are granted.
 */
class PermissionGrantedAction(
    private val activity: ChangeRegionActivity
) : (List<String>) -> Unit {

    override fun invoke(permissions: List<String>) {
        activity.hasLocationPermission = true
        activity.startLocating()
    }
}
