/*
 * Reacts to LiveData values for several screens, with extraObj choosing the mode and so the type
 * that targetObj is cast to. The modes append a sent chat message and watch its result, show a
 * room's subscription cost, update a user dialog from a mic seat, show an error dialog, show the
 * wage item state in room settings, and refresh a user's remark on their profile. Only the Pair
 * modes check the value's shape first; the other modes cast the value directly.
 */
package app.chat.listener

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import app.common.dialog.TextDialog
import app.log.Logger
import app.res4.ColorRes
import app.res4.StringResources
import app.room.dialog.RoomUserInfoDialog
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.res4.StringResources as UserStrings
import kotlin.Pair
import app.ui3.ViewUtils as ViewVisibility
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.room.model.data_model.MIC
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomMicUiController
import com.norrira.lite.room.ui.view.RoomSettingItemView
import com.norrira.lite.users.view.act.UserInfoActivity

class RoomEventObserver(private val targetObj: Any?, private val extraObj: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (extraObj) {
            0 -> {
                val activity = targetObj as ChatActivity
                // A value that is not a Pair is ignored. Otherwise, first is the message to
                // display and second is the LiveData that carries its send result.
                if (value !is Pair<*, *>) {
                    return
                }
                val message = value.first as ChatMessage
                val liveData = value.second as LiveData<Any?>
                // The message is added to the list before its result LiveData is observed with
                // MultiTypeObserver mode 0, bound to the activity's lifecycle.
                activity.chatAdapter.addData(message)
                liveData.observe(
                    activity,
                    MultiTypeObserver(
                        activity,
                        message,
                        0
                    )
                )
            }

            1 -> {
                val roomInfoActivity = targetObj as RoomInfoActivity
                val roomSub = value as Int

                // A positive count shows the subscript with the count as its text, while zero or a
                // negative count hides the subscript.
                if (roomSub > 0) {
                    ViewUtils.setVisible(roomInfoActivity.vRoomSubscript)
                    roomInfoActivity.tvRoomCost.setText(roomSub.toString())
                } else {
                    ViewVisibility.gone(roomInfoActivity.vRoomSubscript)
                }
            }

            2 -> {
                val roomUserInfoDialog = targetObj as RoomUserInfoDialog
                val sCount = value as MIC

                // micorder is treated as 1-based, so order 1 gives micPosition 0.
                roomUserInfoDialog.micPosition = sCount.micorder - 1
                val log = Logger.tag("mic")
                log.log("micOrder = " + sCount.micorder + " ,micPosition = " + roomUserInfoDialog.micPosition)

                val user = sCount.user
                // Only when the seat holder is the dialog's user is hasMic set to 1 and the mic
                // and mute icons switched; for any other seat holder, only micPosition changes.
                if (user != null && user.uid == roomUserInfoDialog.mUserInfo.uid) {
                    roomUserInfoDialog.mUserInfo.hasMic = 1

                    roomUserInfoDialog.updateUpDownWheatIcon(true)

                    roomUserInfoDialog.updateMuteState(true, false)
                }
            }

            3 -> {
                val micView = targetObj as RoomMicUiController

                // The value is not read. Each event shows a dialog on the controller's activity
                // with the room_error_code_1008 text and a confirm button.
                val dialog = TextDialog(micView.activity)
                dialog.setContentText(ResourceUtils.getString2(StringResources.room_error_code_1008))
                dialog.setConfirmButton()
                dialog.show()
            }

            4 -> {
                val wageView = targetObj as RoomSettingItemView
                val wageData = value as Int?

                var flag = wageData == null
                val binding = wageView.mBinding

                if (!flag) {
                    if (wageData == null)
                        flag = true
                    else
                        flag = (wageData <= 0)
                    if (!flag) {
                        binding.tvItemContent.text =
                            ResourceUtils.getString2(StringResources.room_wage_get_golds)
                        binding.tvItemContent.setCompoundDrawablesWithIntrinsicBounds(0,0, 0, 0)
                        binding.tvItemContent.setCompoundDrawables(null, null, null, null)
                        binding.tvItemContent.setTextColor(ResourceUtils.getColor2(ColorRes.color_grey_99))
                        ViewUtils.setVisible(binding.roomSettingWageRedPoint)
                        return
                    }
                }
                ViewUtils.setGone(binding.tvItemContent)
                ViewUtils.setGone(binding.roomSettingWageRedPoint)
            }

            else -> {
                val activity = targetObj as UserInfoActivity

                // A value that is not a Pair is ignored. A Pair is applied only when its first
                // element equals the activity's userId and userInfo is loaded.
                if (value !is Pair<*, *>) {
                    return
                }
                val userId = value.first as String
                val remark = value.second as String
                val uid = activity.userId
                if (userId == uid) {
                    val userInfo = activity.userInfo
                    if (userInfo != null) {
                        userInfo.remark = remark;

                        // An empty remark hides the name line and shows the nickname in both the
                        // header and the toolbar. A remark such as "Bob" becomes the header
                        // nickname and the toolbar title, while the name line shows the
                        // friend-name label, a space and the nickname.
                        if (remark.isEmpty()) {
                            activity.binding.userInfoHeader.userName.visibility = View.GONE
                            activity.binding.userInfoHeader.userNickname.setText(userInfo.nickname)
                            activity.binding.toolbarUserInfo.setTitle(userInfo.nickname)
                        } else {
                            activity.binding.userInfoHeader.userName.visibility = View.VISIBLE
                            activity.binding.userInfoHeader.userName.setText(
                                activity.getString(UserStrings.users_friend_user_name) + " " + userInfo.nickname
                            )
                            activity.binding.userInfoHeader.userNickname.setText(remark)
                            activity.binding.toolbarUserInfo.setTitle(remark)
                        }
                    }
                }
            }
        }

    }

}
