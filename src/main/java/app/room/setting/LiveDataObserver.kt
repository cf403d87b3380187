/*
 * Dispatches LiveData updates by caseId, casting the stored owner and the emitted value to the
 * types each branch expects, so owner and caseId must match or the cast throws ClassCastException.
 * Cases 0 to 4 serve a red packet screen, a settings screen, a user info dialog, a mic view and a
 * task list, and every other caseId is treated as an aristocracy fragment. Only case 0 sends
 * anything on the room socket.
 */
package app.room.setting

import android.widget.TextView
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.common.dialog.TextDialog
import app.friends.FriendCheckModel
import app.protocol.YlPacketCodec as PacketCodec
import app.res4.RoomRes
import app.resources.DrawableIds
import app.resources.ResourceIds
import app.room.dialog.RoomUserInfoDialog
import app.room.ui2.DialogCloseAction
import app.room.ui3.RoomMicView
import app.ui3.ResourceUtils
import app.ui3.toLongOrDefault
import app.users.fragment.AristocracyFragment
import com.norrira.lite.room.model.data_model.RedPacketPrepareListModel
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.ui.RedPacketPrepareActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.users.model.AristocracyInfoListModel
import com.norrira.lite.users.view.act.TaskListActivity
import org.json.JSONObject

/**
 * 按 caseId 分派的 LiveData 观察者，owner 为注册该观察者的页面、弹窗或视图。
 */
internal class LiveDataObserver(
    private val owner: Any,
    private val caseId: Int,
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> with(owner as RedPacketPrepareActivity) {
                val result = value as ApiResult2<RedPacketPrepareListModel?>
                if(result.isSuccess) {
                    // Only the first list entry is used; if the result data or its list is null,
                    // nothing is sent and the activity stays open.
                    result.data?.data?.get(0)?.let { data ->
                        val id = data.redid?.toLongOrDefault() ?: 0L
                        // The balance is posted whether or not a room service exists to send the
                        // packet.
                        AppServices.accountService.getCoin().postValue(data.balance)
                        // 消息文本转成带转义的 JSON 字符串，避免引号等字符破坏报文
                        val msg = if (data.remark.isNullOrEmpty()) {
                            JSONObject.quote(ResourceUtils.getString2(RoomRes.StringResources.room_try_your_luck))
                        } else {
                            JSONObject.quote(data.remark)
                        }
                        // With redid 5 and remark hi, the body is {"id":5,"message":"hi"}, and a
                        // null redid sends id 0. finish() still runs when no service is bound and
                        // nothing was sent.
                        RoomServiceHolder.service?.let { service ->
                            val bytes = PacketCodec.packMessage(10010, """{"id":$id,"message":$msg}""")
                            service.roomSocketHelper.send(bytes)
                        }
                        finish()
                    }
                }else if(result.apiError?.code == 1004 ){
                    //金币冻结
                    val tipDialog = TextDialog(this)
                    tipDialog.setContentRes(app.res4.RoomRes.StringResources.room_your_gold_frozen)
                    // Because closeOnClick is false, the refuse button does not dismiss the dialog
                    // itself and leaves that to DialogCloseAction. Failures with any other error
                    // code show nothing.
                    tipDialog.setRefuseButton(closeOnClick = false, callback = DialogCloseAction(tipDialog))
                    tipDialog.show()
                }
            }
            1 -> with(owner as RoomSettingActivity) {
                // Row 6 of the adapter must hold a RoomSettingModel, and a null count sets content
                // to null rather than the text "null".
                val number = value as Int?
                val item = baseAdapter.data[6] as RoomSettingModel

                val roomSetting =
                    item.copy(content = number?.toString())
                baseAdapter.setData(6,roomSetting)
            }
            2 -> with(owner as RoomUserInfoDialog) {
                val result = value as ApiResult<FriendCheckModel?>
                // friendCheckModel is replaced even on failure, falling back to an empty model,
                // while isFriend and the two views change only on success. A null isFriend counts
                // as false.
                friendCheckModel= result.data?:FriendCheckModel()
                if (result.isSuccess) {
                    var isFriend=result.data?.isFriend==true
                    this.isFriend=isFriend
                    if(isFriend){
                        mUiFriendMark.setImageResource(app.res4.RoomRes.DrawableIds.room_ic_room_user_info_message)
                        mUiAddFriend.setText(ResourceUtils.getString2(app.res4.RoomRes.StringResources.room_message))
                    }else{
                        mUiFriendMark.setImageResource(app.res4.RoomRes.DrawableIds.room_ic_room_user_info_add)
                        mUiAddFriend.setText(ResourceUtils.getString2(app.res4.RoomRes.StringResources.room_add_friend))
                    }
                }
            }
            3 -> with(owner as RoomMicView) {
                val demotionUser = value as AdminDemotionModel
                val userid = demotionUser.userid.toString()
                //是否有人上麦
                val flag = hasUser()
                // The uid is compared as text, so demoted user 42 matches a mic uid of "42".
                // micUser!! is reached only after hasUser() returns true, because &&
                // short-circuits.
                if (flag && micUser!!.uid==userid) {
                    micUser!!.position=RoomIdentity.ROOM_MEMBER
                }
            }
            4 -> with(owner as TaskListActivity) {
                // The emitted value is ignored, so any update shows the signed image.
                signedView.setImageResource(DrawableIds.users_task_signed)
            }
            else -> with(owner as AristocracyFragment) {
                val result = value as ApiResult<AristocracyInfoListModel>
                if (result.isSuccess) {
                    result.data?.apply {
                        // A vipCount of 3 and a sumCount of 10 show "(3/10)", and failed results
                        // leave the header and list unchanged.
                        val countText = "($vipCount/$sumCount)"
                        headerView.findViewById<TextView>(ResourceIds.tv_num).text = countText

                        adapter.setNewData(data as MutableList<Any>?)
                    }
                }
            }
        }
    }
}
