/*
 * One click listener serves two screens, selected by flag. A flag of 0 clears the search field of
 * a FriendSearchFragment. Any other value starts a location permission request from a
 * ChangeRegionActivity. The fragment argument is cast according to flag, so a mismatched pair
 * throws a ClassCastException on click.
 */
package app.chat.conversation

import android.view.View
import app.permission.LocationPermissions
import app.permission.PermissionRequester
import app.users.ui.LocationDeniedAction
import app.users.ui.PermissionGrantedAction
import com.norrira.lite.users.view.act.ChangeRegionActivity

class ActivityClickListener(private val fragment: Any, private val flag: Int) : View.OnClickListener {


    override fun onClick(v: View) {
        when (flag) {
            0 -> (fragment as FriendSearchFragment).editTextView.setText("")
            else -> {
                val activity = fragment as ChangeRegionActivity
                activity.tvLocate?.text.toString()
                // Both callbacks are attached before requestPermissions is called, so the outcome
                // can reach PermissionGrantedAction or LocationDeniedAction.
                val requester: PermissionRequester = PermissionRequester(activity)
                requester.permissions(LocationPermissions.LOCATION_PERMISSIONS)
                requester.legacyCallback = PermissionGrantedAction(activity)
                requester.rationaleCallback = LocationDeniedAction(activity)
                requester.requestPermissions()
            }
        }
    }
}
