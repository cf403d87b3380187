/*
 * Handles the result of a quick room creation for MainRoomFragment. On success with a payload, it
 * builds a RoomInfoModel from the returned id, name, level and server address, then opens that
 * room. It also publishes the room to the shared room-info LiveData and logs an analytics event. A
 * success without data does nothing. On failure, the API error goes to ServerErrorHandler if the
 * fragment still has a context.
 */
package app.rank.ui

import androidx.lifecycle.Observer
import app.analytics.AppsFlyerTracker
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.main.export.MainServiceImpl

class QuickCreateRoomObserver(
    private val fragment: MainRoomFragment,
    private val userInfo: UserInfoModel?
) : Observer<ApiResult<QuickCreateRoomModel>> {
    override fun onChanged(result: ApiResult<QuickCreateRoomModel>) {
        if (result.isSuccess()) {
            result.data?.data?.let { roomData ->
                val newRoomInfo = RoomInfoModel(
                    roomData.roomid,
                    roomData.name,
                    roomData.level,
                    roomData.roomserverip
                ).apply {
                    // Throws NullPointerException when userInfo is null, even though the
                    // constructor accepts null.
                    barimage = userInfo!!.headUrl
                }

                fragment.openRoom(fragment.requireActivity(), newRoomInfo)

                MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData().value = newRoomInfo

                AppsFlyerTracker.logEvent2("AFEventRoom")
            }
        } else {
            fragment.context?.let { context ->
                ServerErrorHandler.handleError(context, result.apiError)
            }
        }
    }
}
