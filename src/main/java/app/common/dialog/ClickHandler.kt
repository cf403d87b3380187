/*
 * Routes one click to one of three actions, chosen by the type code given at construction, and
 * casts the paired listener to the class that action needs. Type 0 closes a dialog, type 1 opens
 * the team screen from the conversation list, and any other value opens the mic-permission dialog
 * of the room settings page. If the listener is not the class the type expects, the cast throws
 * ClassCastException when clicked.
 */
package app.common.dialog

import android.content.Intent
import android.view.View
import android.widget.RadioButton

import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomSettingActivity

import app.res4.ViewIds
import app.res4.RoomLayoutRes
import app.res4.StringResources

import app.room.setting.MicModeSwitchAction

import app.common.toast.ToastUtils

import app.ui3.getString2

import app.chat.conversation.ConversationListFragment

class ClickHandler(val type:Int, val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View) {
        // 0: 关闭弹窗  1: 打开 NorriraTeam 页面  其他: 上麦权限设置弹窗
        when(type){
            0           ->{
                // The dialog is closed only if it allows dismissal; otherwise the click does
                // nothing.
                val dialog = listener as BaseDialog
                if (dialog.isDismissible) {
                    dialog.dismissDialog()
                }
            }
            1     ->{

                val fragment = listener as ConversationListFragment
                val context = fragment.requireHostContext()
                context.startActivity(Intent(context, NorriraTeamActivity :: class.java))

            }
            else ->{
                val roomSettingActivity = listener as RoomSettingActivity

                // A null page count is handled like a low one and leads to the toast branch.
                val pageCount = RoomStateService.instance.pageCount.value
                // Only a page count of 4 or more opens the dialog; for example 3 or null shows the
                // toast instead.
                if (pageCount!=null && pageCount>=4){

                    val dialog = TextDialog(roomSettingActivity)
                    dialog.setTitle(StringResources.room_take_mic_permission.getString2())
                    val layoutView = View.inflate(dialog.context, RoomLayoutRes.room_dialog_mic_permission,null)
                    dialog.setCustomView(layoutView)
                    val rbEveryOne = layoutView.findViewById<RadioButton>(ViewIds.rbEveryOne)!!
                    val rbMemberOnly = layoutView.findViewById<RadioButton>(ViewIds.rbMemberOnly)!!
                    // True pre-checks "everyone", false pre-checks "members only", and null leaves
                    // both buttons unchecked.
                    val myRoomIsJuri = RoomStateService.instance.expanded.value
                    if (myRoomIsJuri!=null){
                        if (myRoomIsJuri){
                            rbEveryOne.isChecked=true
                        }else{
                            rbMemberOnly.isChecked=true
                        }
                    }

                    // The action gets the value read before the dialog opened, plus both buttons,
                    // so it can compare what the user picked with it.
                    dialog.setConfirmButton(StringResources.Confirm.getString2(), callback = MicModeSwitchAction(myRoomIsJuri,rbMemberOnly,roomSettingActivity,rbEveryOne))
                    dialog.show()
                }else{
                    ToastUtils.show(StringResources.room_change_Take_mic_permission_level)
                }
            }
        }
    }

}
