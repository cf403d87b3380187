/*
 * Runs one of the region screen's two delayed location steps, chosen by kind.
 */
package app.users.ui

import com.norrira.lite.users.view.act.ChangeRegionActivity

/**
 * Written from ChangeRegionActivity's two delayed tasks: kind 1 is the 10 s locate timeout, which
 * stops listening and shows the failed state; any other kind (4, posted 500 ms after the listener
 * was reset) starts listening for one fix that AddressLookupCallback handles.
 */
class RegionLocateTask(private val activity: ChangeRegionActivity, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            // The callback is cleared before listening stops, so a location result that arrives
            // after the timeout reaches no callback.
            activity.locationHelper?.setAddressCallback(null)
            activity.locationHelper?.stopListening()
            activity.showLocationFailed()
        } else {
            // With locationHelper null this does nothing, and in kind 1 only the failed state is
            // shown.
            activity.locationHelper?.resolve(ChangeRegionActivity.AddressLookupCallback(activity))
        }
    }
}
