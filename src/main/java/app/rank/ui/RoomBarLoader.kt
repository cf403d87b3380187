/*
 * Reports that a room was entered from the popular list. It passes the room's bar id, the
 * fragment's list view and the adapter's current data under the popular category.
 */
package app.rank.ui

import coroutine.empty.reportEnterRoom
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel

class RoomBarLoader(
    private val fragment: RoomListFragment
) : (RoomInfoModel) -> Unit {

    override fun invoke(roomInfo: RoomInfoModel) {
        val barid = roomInfo.barid
        val recyclerView = fragment.mBinding.recyclerView
        reportEnterRoom(barid, recyclerView, fragment.allAdapter.data, MainService.RoomCategory.ALL_POPULAR)
    }
}
