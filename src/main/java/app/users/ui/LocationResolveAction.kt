/*
 * Callback for a coordinate pair: it resolves the address through the activity's locationService
 * and stores it on the view model.
 */
package app.users.ui

import com.norrira.lite.users.view.act.NetworkCheckActivity

class LocationResolveAction(
    private val activity: NetworkCheckActivity
) : (Double, Double) -> Unit {

    override fun invoke(lat: Double, lng: Double) {
        val address = activity.locationService.resolveAddress(lat, lng)
        activity.viewModel.address = address
    }
}
