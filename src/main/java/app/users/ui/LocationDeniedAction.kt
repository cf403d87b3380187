/*
 * Runs when location permissions are denied and shows a dialog through DialogHelper with three
 * localized strings about turning on location and going to settings. The list of denied
 * permissions is not read.
 */
package app.users.ui

import app.res4.StringResources
import app.ui3.ResourceUtils
import app.common.dialog.DialogHelper
import com.norrira.lite.users.view.act.ChangeRegionActivity

class LocationDeniedAction(private val activity: ChangeRegionActivity) :
    Function1<List<String>, Unit> {
    override fun invoke(permissions: List<String>) {
        DialogHelper.showDialog(
            activity,
            ResourceUtils.getString2(StringResources.Enable_location_service),
            ResourceUtils.getString2(StringResources.Location_go_settings),
            ResourceUtils.getString2(StringResources.nav_title_setting),
        )
    }
}
