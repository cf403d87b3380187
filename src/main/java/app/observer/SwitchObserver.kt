/*
 * Reacts to a LiveData change on one of several screens, chosen by the type code given at
 * construction. The target is cast to the class that the code expects, so a mismatched pair throws
 * ClassCastException. Type 0 reloads the account. Type 1 hides a search progress view. Type 2
 * updates a room-setting row with a mic count. Type 3 sets the logged-in user to room member in a
 * user-info dialog. Type 4 syncs a mic seat's silence flag. Any other value opens a quick-created
 * room or reports the error.
 */
package app.observer

import android.view.View
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import app.res4.RoomRes
import app.room.dialog.RoomUserInfoDialog
import app.room.ui3.RoomMicView
import com.norrira.lite.account.view.act.AccountActivity
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.view.act.MainSearchActivity
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.model.ui_model.SilenceModel
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.users.view.act.TaskListActivity

class SwitchObserver(private val target: Any,
                     private val type: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                target as AccountActivity
                target.loadAccount()
            }

            1 -> {
                target as MainSearchActivity
                val resutlCount = result as Int?
                target.binding.value.progressView.visibility = View.GONE
            }
            2 -> {
                target as RoomSettingActivity
                // A null count ends handling and leaves the row unchanged.
                val micCount = result as Int? ?: return
                val model = target.itemsById[7]
                /**
                 * 更新麦位个数数据状态
                 */
                model?.let {
                    // A positive count shows the number with isCoin true, and zero or less shows
                    // the room_free text with isCoin false; for example, 3 gives "3" and 0 gives
                    // the free text.
                    val setting = it.copy(
                            content = if (micCount > 0) micCount.toString() else target.getString(RoomRes.room_free),
                            isCoin = micCount > 0
                    )
                    // The adapter, the cached item and micCount are updated together, so later
                    // reads of itemsById[7] match what is shown.
                    target.baseAdapter.setData(7, setting)
                    target.itemsById[7] = setting
                    target.micCount = micCount
                }
            }
            3 -> {
                target as RoomUserInfoDialog
                val userModel = target.mUserInfo
                // This only applies when the dialog shows the logged-in user; the login value is
                // null when no one is logged in, and then nothing changes.
                if (userModel.uid == AppServices.accountService.getLoginLiveData().value?.id) {
                    userModel.position = RoomIdentity.ROOM_MEMBER
                    target.updateIdentity(RoomIdentity.ROOM_MEMBER, userModel.uid)
                }
            }
            4 -> {
                target as RoomMicView
                val silence = result as SilenceModel
                val to = silence.to
                val toId: Any = if (to != null) to.uid else ""
                if (target.hasUser() && target.micUser!!
                                .uid == toId.toString()) { //设置静音的人上麦了
                    // Any silence value other than 1 clears the silenced flag.
                    target.micUser!!.silenced = if (silence.silence == 1) 1 else 0
                }
            }
            else -> {
                target as TaskListActivity
                val result1 = result as ApiResult<QuickCreateRoomModel?>?
                if (result1!!.isSuccess) {
                    val wrapModel = result1.data
                    // The method returns silently when there is no nested room data or when the
                    // server address fails ipAndPort parsing.
                    val model = wrapModel?.data ?: return
                    if (RoomInfoModel.ipAndPort(model.roomserverip) == null) return
                    val roomInfo = RoomInfoModel(
                            model.roomid,
                            model.name,
                            model.level,
                            model.roomserverip
                    )
                    roomInfo.barimage = target.userInfo!!.headUrl
                    // The room is opened on the activity first and then passed to the main
                    // service.
                    target.openRoom(target, roomInfo)
                    AppServices.mainService.enterRoom(roomInfo)
                } else {
                    // Failed results go to the shared server error handler with the API error.
                    ServerErrorHandler.handleError(target, result1.apiError)
                }
            }
        }
    }
}
