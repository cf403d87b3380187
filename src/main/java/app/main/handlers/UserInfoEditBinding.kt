/*
 * Acts as another LiveData observer that dispatches on kind, using the same listener types as
 * RedPacketViewModel for kinds 0 to 5, while its default branch takes the StickyCardActivity that
 * RedPacketViewModel handles as kind 6. A kind paired with the wrong listener type fails with
 * ClassCastException. Branches 0, 1 and the default unpack an ApiResult. Kind 0 recomputes a
 * per-account task flag. Kind 1 publishes the first room to a shared holder. The default branch
 * turns a quick-create response into a room entry and leaves the activity.
 */
package app.main.handlers

import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.QuickCreateRoomModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.TaskModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.export.MainServiceImpl
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomReAnnouncementActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.view.act.StickyCardActivity
import app.base2.ApiResult
import app.account.AppServices
import app.common.dialog.TextDialog
import app.audio.PlaybackHolder
import app.observer.AccountSwitchHelper
import app.rank.ui.MainRoomFragment
import app.res4.StringResources
import app.moderation.ServerErrorHandler
import app.keys.AppPrefs
import app.ui3.ViewUtils
import app.ui3.ResourceUtils
import app.ui3.ViewUtils as ToastViewUtils

class UserInfoEditBinding(
    val kind: Int,
    val listener: View.OnClickListener
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val activity = listener as MainActivity
                val it = value as ApiResult<*>
                if (it.isSuccess) {
                    val data = it.data as TaskModel?
                    if (data != null) {
                        val tasks = data.data
                        if (tasks != null) {
                            // Only tasks whose taskId is in this fixed set count toward the flag.
                            val integers = arrayOf(2, 8, 12, 13, 17, 18, 19, 20, 22, 24, 25, 27, 28)
                            val activityTasks = tasks.filter {
                                integers.contains(it.taskId)
                            }
                            val accountId = activity.loginId

                            // The flag is cleared first and set again only for a counted task with
                            // state 1. For example, tasks (id 2, state 0) and (id 8, state 1)
                            // leave it true and post one event, while no counted tasks leave it
                            // false.
                            AppPrefs.instance.newTaskSetting(accountId).value = false
                            for (task in activityTasks) {
                                if (task.state == 1) {
                                    AppPrefs.instance.newTaskSetting(accountId).value = true
                                    // The break ensures the event on channel "16" is posted at
                                    // most once per result.
                                    LiveEventBus.get<Any>("16").post(22)
                                    break
                                }
                            }
                        }
                    }
                }
            }
            1 -> {
                val fragment = listener as MainRoomFragment
                val response = value as ApiResult<*>
                if (response.isSuccess) {
                    val data = response.data as YlApiBean<List<RoomInfoModel>>?
                    if (data != null) {
                        val list = data.data;
                        if (list != null) {
                            // A non-empty list publishes its first room, and an empty list
                            // publishes null. A null list leaves the holder's value as it was.
                            if (list.isNotEmpty()) {
                                MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData().value = list[0]
                            } else {
                                MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData().value = null
                            }
                        }
                    }
                } else {
                    // When the fragment has no context, such as after it is detached, the error is
                    // not reported.
                    fragment.context?.let {
                        ServerErrorHandler.handleError(it, response.apiError)
                    }
                }
            }
            2 -> {
                val activity = listener as RoomReAnnouncementActivity
                val s = value as String?
                activity.binding.editText.setText(s)
            }
            3 -> {
                val controller = listener as RoomCenterUiController
                val b = value as PlaybackHolder.PlayState?
                val view = controller.ivRoomSidebarMusic
                // Any state other than STATE_PLAYING, null included, stops the spin.
                if (b == PlaybackHolder.PlayState.STATE_PLAYING) {
                    view.startAnimation(controller.spinAnimation)
                } else {
                    view.clearAnimation()
                }
            }
            4 -> {
                val controller = listener as RoomFrameUiController
                val msg = ResourceUtils.getString(StringResources.mic_locked_already)
                val dialog = TextDialog(controller.activity)
                AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, msg)
            }
            5 -> {
                val controller = listener as RoomTopUiController
                val identityType = value as Int?
                val imageView = controller.likeJoinIcon
                // The icon shows only for ROOM_GUEST, and a null identity hides it.
                if (identityType != null && identityType == RoomIdentity.ROOM_GUEST) {
                    ViewUtils.setVisible(imageView)
                } else {
                    ToastViewUtils.setGone(imageView)
                }
            }
            else -> {
                val activity = listener as StickyCardActivity
                val it = value as ApiResult<*>
                if (it.isSuccess) {
                    val data = it.data as QuickCreateRoomModel?
                    if (data != null) {
                        val info = data.data
                        if (info != null) {
                            // The room model is built from the response's id, name, level and
                            // server address, and the user's head image is used as its bar image.
                            val roomInfo = RoomInfoModel(info.roomid, info.name, info.level, info.roomserverip)
                            roomInfo.barimage = activity.userInfo.headUrl
                            // Entry goes through the main service before the activity opens the
                            // room and finishes itself.
                            AppServices.mainService.enterRoom(roomInfo)

                            activity.openRoom(activity, roomInfo);

                            activity.finish()
                        }
                    }
                } else {
                    ServerErrorHandler.handleError(activity, it.apiError)
                }
            }
        }
    }
}
