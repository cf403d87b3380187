/*
 * Logs a room entry when a room in the explore list is selected, tagging the entry as a country or
 * a tag explore depending on the host activity.
 */
package app.main.handlers

import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.view.act.GeneralRoomActivity
import app.account.AppServices
import app.room.list.RoomListAdapter
import coroutine.empty.enterRoomLog

class ExploreAdapterHost(
    val activity: GeneralRoomActivity,
    layoutId: Int, nameViewId: Int
) : RoomListAdapter(activity, layoutId, nameViewId) {

    override fun onRoomSelected(position: Int) {
        val room = activity.roomAdapter.getItem(position) as RoomInfoModel
        // The room comes from the activity's roomAdapter at that position, and the activity's
        // hasCountry flag picks the category passed to enterRoomLog.
        val category = if (activity.hasCountry)
            MainService.RoomCategory.EXPLORE_COUNTRY
        else
            MainService.RoomCategory.EXPLORE_TAG

        enterRoomLog(AppServices.accountService.getUserId(), room.barid, category, null, null)
    }
}
