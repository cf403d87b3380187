/*
 * Routes LiveData emissions to one of several page reactions chosen by caseId, casting target and
 * the emitted value to the types that case expects. If caseId and the target's type do not match,
 * the first cast throws ClassCastException. Server results arrive as an ApiResult wrapping a
 * YlApiBean whose inner data holds the payload, and failures go to ServerErrorHandler with the
 * target as context.
 */
package app.observer

import androidx.lifecycle.Observer
import com.norrira.lite.account.view.act.VerificationCodeActivity
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RandomRoomModel
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.chat.ui.act.AddFriendsActivity
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.protobuf.room.Room
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomSettingActivity
import app.account.AppServices
import app.base2.ApiResult
import app.common.toast.ToastUtils
import app.moderation.ServerErrorHandler
import app.rank.ui.MainRoomFragment
import app.res4.RoomRes
import app.room.ui3.MicMuteRunnable
import app.room.ui3.RoomMicView
import app.ui3.ResourceUtils

/**
 * caseId is fixed at construction, so one instance always performs the same reaction on the same
 * target.
 */
class PageEventObserver(val target: Any, val caseId: Int) : Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (caseId) {
            0 -> {
                val activity = target as VerificationCodeActivity
                activity.finish()
            }
            1 -> {
                val activity = target as AddFriendsActivity
                val result = o as ApiResult<*>
                if (result.isSuccess) {
                    // A successful result with null data changes nothing and leaves the adapter as
                    // it was.
                    if (result.data == null) {
                    } else {
                        val baseResponse = result.data as YlApiBean<*>
                        val tabList = baseResponse.data as MutableList<RecommendUserModel>
                        // An empty list keeps the previous recommendations, but the adapter is
                        // still notified below.
                        if (tabList.size > 0) {
                            activity.recommedUsersAdapter.setNewData(tabList)
                        }
                        activity.recommedUsersAdapter.notifyDataSetChanged()
                    }
                } else {
                    ServerErrorHandler.handleError(activity, result.apiError);
                }
            }
            2-> {
                val activity = target as MainActivity
                val result = o as ApiResult<*>
                if (result.isSuccess) {
                    if (result.data != null) {
                        val baseDataResponse = result.data as YlApiBean<*>
                        val roomInfo = baseDataResponse.data as RandomRoomModel?
                        if (roomInfo != null) {
                            // barIdx is not a constructor parameter, so it is copied onto the
                            // model after construction and before the room is opened.
                            var roomInfoModel = RoomInfoModel(roomInfo.barId, roomInfo.barName, roomInfo.barLevel, roomInfo.roomServerIP)
                            (activity.roomTab.value as MainRoomFragment).refreshFragments()
                            roomInfoModel.baridx = roomInfo.barIdx
                            activity.openRoom(activity, roomInfoModel)
                            // After opening, rooms of the welcome/fun category are loaded for the
                            // same bar id.
                            AppServices.mainService.loadRoomsByCategory(roomInfoModel.barid, MainService.RoomCategory.ROOM_WELCOME_FUN)
                        }
                    }
                } else {
                    ServerErrorHandler.handleError(activity, result.apiError);
                }
            }
            3 -> {
                val activity = target as RoomSettingActivity
                val type = o as Int?
                if (null != type && type == 0) {
                    if (RoomStateService.instance.enabled.value == true) {
                        // Removes the entry at position 7, the eighth item, which needs at least
                        // eight items in the adapter data.
                        activity.baseAdapter.data.removeAt(7)
                        activity.baseAdapter.notifyDataSetChanged()
                        activity.itemsById[7]
                    }
                }
            }

            4 ->{
                val result = o as Room.InviteBarMemberRequestReply
                // A reply code other than 0 is ignored without any feedback.
                if (result.code == 0){
                    ToastUtils.showToast(ResourceUtils.getString2(RoomRes.StringResources.success))
                }
            }

            else -> {
                // Every other caseId lands here. A null emission counts as false, and the mute
                // update is posted to muteIcon's queue instead of running immediately.
                val opera = o as Boolean?
                val activity = target as RoomMicView
                activity.muteIcon.post(MicMuteRunnable(activity, opera == true))
            }
        }
    }
}
