/*
 * Reacts to the region-update result. On success it closes the current room, clears the account
 * session, stores the new region id, finishes this activity and opens the change-region screen
 * again through the main service. On failure it hands the API error to the shared server error
 * handler, leaving the activity open.
 */
package app.users.ui

import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.arouter.IAccountService
import com.norrira.lite.app_base.arouter.RoomService
import com.norrira.lite.users.view.act.ChangeRegionActivity

/**
 * Handles region update API result in ChangeRegionActivity.
 */
class RegionChangeObserver(
    private val activity: ChangeRegionActivity,
    private val regionId: Int
) : Observer<ApiResult<*>> {

    override fun onChanged(result: ApiResult<*>) {
        if (result.isSuccess) {
            val roomService: RoomService = AppServices.roomService
            roomService.closeRoom()
            roomService.isRoomOpen()
            val accountService: IAccountService = AppServices.accountService
            accountService.clearSession()
            accountService.setRegion(regionId)
            regionId.toString()
            activity.finish()
            AppServices.mainService.openChangeRegion(activity)
        } else {
            ServerErrorHandler.handleError(activity, result.apiError)
        }
    }
}
