/*
 * Routes taps on room mic seats to dialogs, toasts or mic requests, based on the seat type code
 * and the current user's room role. Types 1 to 4 each have their own branch, and any other type
 * does nothing. Confirmation dialogs pass the real work to SeatOrderClickAction,
 * RoomSendToUserAction or RoomMicInviteAction. The listener calls takeMic itself only when a seat
 * is taken without confirmation. Positions are zero-based indexes into micList, and takeMic
 * receives position + 1.
 */
package app.room.ui2

import android.view.LayoutInflater
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import app.common.dialog.CustomContentView
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.res4.RoomRes
import app.room.dialog.RoomUserInfoDialog
import app.room.link.MicUserInfo
import app.room.ui3.RoomMicView
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.room.RoomActivity
import com.norrira.lite.room.ui.room.RoomMicUiController

class MicItemListener(private val micController: RoomMicUiController) : RoomMicView.MicClickCallback{
    override fun onMicClick(position: Int, type: Int) {
        when(type){
            1 -> {// 具有权限的角色才可以看到解锁操作
                val role = micController.dataSource.userRole.value
                // If the role has not loaded yet, the tap is ignored entirely.
                if (role != null) {
                    if (role == RoomIdentity.ROOM_HOST) {
                        val dialog = TextDialog(micController.activity)
                        dialog.setContentText(ResourceUtils.getString(RoomRes.StringResources.room_un_lock_mic))
                        dialog.setRefuseButton(ResourceUtils.getString(RoomRes.StringResources.Cancel))
                        // The seat is unlocked only if the host confirms, through
                        // SeatOrderClickAction with the zero-based position.
                        dialog.setConfirmButton(ResourceUtils.getString(RoomRes.StringResources.Ok), false, callback = SeatOrderClickAction(position))
                        dialog.show()
                    } else{
                        ToastUtils.showToast(ResourceUtils.getString(RoomRes.StringResources.room_mic_locked_by_owner))
                    }
                }
            }
            2 -> {// 正常麦位
                // The cast assumes each micList entry is a MutableLiveData of MicUserInfo; a null
                // value or a null user ignores the tap.
                val model = (micController.dataSource.micList[position] as MutableLiveData<MicUserInfo>).value?.user
                if (model != null) {
                    // Tapping your own seat offers to leave it; the seat's uid is compared with
                    // the account's user id.
                    if(model.uid == AppServices.accountService.getUserId()){// 离开麦位
                        val dialog = TextDialog(micController.activity)
                        dialog.setContentText(ResourceUtils.getString(RoomRes.StringResources.room_leave_mic))
                        dialog.setRefuseButton(ResourceUtils.getString(RoomRes.StringResources.Cancel))
                        // RoomSendToUserAction is passed as an object, not constructed here, so it
                        // does not receive the seat position.
                        dialog.setConfirmButton(ResourceUtils.getString(RoomRes.StringResources.Ok), false, callback = RoomSendToUserAction)
                        dialog.show()
                    } else{
                        val user = (micController.dataSource.micList[position] as MutableLiveData<MicUserInfo>).value
                        if (user != null) {
                            // Seat info without a user still opens the dialog, with a default
                            // RoomUserModel.
                            val dialog = RoomUserInfoDialog(micController.activity, user.user?: RoomUserModel(), position)
                            // The controller keeps a reference to the user-info dialog that is
                            // open.
                            micController.userInfoDialog = dialog
                            dialog.show()
                        }
                    }
                }
            }
            3 -> {// 房主弹出上麦/锁麦选项，其他角色直接或确认后上麦
                // The frame controller is marked busy before the lock and role checks run.
                micController.activity.roomFrameUiController.setBusy(true)
                // While isLocked is true, only the host continues; every other role sees the 1016
                // error toast.
                if (micController.dataSource.isLocked.value == true &&
                    micController.dataSource.userRole.value != RoomIdentity.ROOM_HOST) {
                    ToastUtils.showToast(ResourceUtils.getString(RoomRes.StringResources.room_error_code_1016))
                    return
                }
                // Stops if the activity is finishing or the role is still unknown.
                if (micController.activity.isFinishing || micController.dataSource.userRole.value == null) return
                // The host picks from an inflated layout: TakeMicClickListener takes the seat and
                // closes the dialog, and the lock option goes to SendOrderClickListener.
                if(micController.dataSource.userRole.value == RoomIdentity.ROOM_HOST){
                    val content = LayoutInflater.from(micController.activity).inflate(RoomRes.RoomLayoutRes.room_dialog_room_take_mic, null, false)
                    val dialog = CustomContentView(micController.activity)
                    dialog.addContent(content)
                    content.findViewById<TextView>(RoomRes.ViewIds.takeMic).setOnClickListener(
                        TakeMicClickListener(micController, position, dialog)
                    )
                    content.findViewById<TextView>(RoomRes.ViewIds.lockMic).setOnClickListener(
                        SendOrderClickListener(position, dialog)
                    )
                    dialog.show()
                } else if(micController.dataSource.userRole.value == RoomIdentity.ROOM_GUEST){
                    // A guest takes the seat at once when free mic is on; while isFreeMic is
                    // unset, nothing happens.
                    micController.dataSource.isFreeMic.value?.let {
                        if (it){
                            micController.takeMic(position + 1, "0")
                        } else{
                            // For example, a memberCost of 20 picks the paid text and passes "20"
                            // to replaceFirstMatch, while 0 or an unloaded cost picks the free
                            // text.
                            val memberCost = micController.dataSource.memberCost.value ?: 0
                            val contentText =
                                if(memberCost > 0) ResourceUtils.getString(RoomRes.StringResources.room_join_room_by_money)
                                else ResourceUtils.getString(RoomRes.StringResources.room_join_room_free)
                            val dialog = TextDialog(micController.activity)
                            dialog.setContentText(SpanTextUtils.replaceFirstMatch(contentText, memberCost.toString()))
                            dialog.setRefuseButton(ResourceUtils.getString(RoomRes.StringResources.Cancel))
                            // Confirming hands off to RoomMicInviteAction instead of taking the
                            // seat here.
                            dialog.setConfirmButton(ResourceUtils.getString(RoomRes.StringResources.Ok), false, callback = RoomMicInviteAction(micController))
                            dialog.show()
                        }
                    }
                } else{
                    // Any other known role takes the seat directly; for example, position 2 is
                    // requested as seat 3.
                    micController.takeMic(position + 1, "0")
                }
            }
            4 -> {// 提示麦位已锁定
                ToastUtils.showToast(ResourceUtils.getString(RoomRes.StringResources.room_mic_lock_click_tip))
            }
        }
    }
}
