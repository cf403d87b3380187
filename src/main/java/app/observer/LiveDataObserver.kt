/*
 * Routes each LiveData emission to one of several screens, chosen by the caseId fixed at
 * construction. The listener target and the emitted value are cast to the types that case expects,
 * so caseId, target and emitted type must agree or the first emission throws a ClassCastException.
 * The cases finish the account screen, store gift configs, fill the ranking bottom bar, show the
 * room announcement, reset a user's role in a dialog, show tip dialogs, open a room the user is
 * in, or toggle the settings red point.
 */
package app.observer

import com.norrira.lite.app_base.model.GiftConfigModel
import android.view.View
import androidx.lifecycle.Observer
import app.account.AppServices
import app.base2.ApiResult
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.holder2.ImageLoader
import app.base.util.FormatUtils
import app.res.StringIds
import app.res3.DrawableResourceIds
import app.res4.RoomRes
import app.res4.StringResources
import app.room.dialog.RoomUserInfoDialog
import app.ui3.ResourceUtils
import app.users.fragment.MeFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.norrira.lite.account.view.act.AccountManagementActivity
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.model.UserInRoomModel
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.main.model.TopRankModel
import com.norrira.lite.main.view.act.TopActivity
import com.norrira.lite.room.model.ui_model.JoinRoomResultALL
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomMicUiController
import com.norrira.lite.users.view.act.UserInfoActivity

// Shared observer for several screens; caseId selects which screen's handler runs.
class LiveDataObserver(private val caseId: Int, private val target: View.OnClickListener) : Observer<Any?> {
    /**
     * Cases 0, 5 and 6 ignore the argument; every other case casts it without a check.
     */
    override fun onChanged(argument: Any?) {
        when (caseId) {
            0 -> {
                val activity = target as AccountManagementActivity
                activity.finish()
            }

            1 -> {
                val activity = target as ChatActivity
                // The configs are only stored with the pending flag set; nothing here redraws the
                // UI.
                val gifts = argument as ArrayList<GiftConfigModel>
                activity.giftConfigs = gifts
                activity.giftDataPending = true
            }

            2 -> {
                val activity = target as TopActivity
                // The cast allows null; a null model hides the whole bottom bar in the else branch
                // below.
                val rankModel = argument as TopRankModel.RankModel?
                if (rankModel != null) {
                    activity.mBinding.clBottom.visibility = View.VISIBLE
                    activity.mBinding.apply {
                        // A rank of 0 shows "-"; for example, 12 shows "12".
                        tvMyRanking.text = if (rankModel.num == 0) "-" else rankModel.num.toString()
                        rankModel.imageurl?.let {
                            ImageLoader.load(
                                it,
                                activity.mBinding.ivMyHead,
                                DrawableResourceIds.base_room_default_head
                            )
                        }
                        tvMyName.text = rankModel.name

                        // The sex icon starts hidden and is shown only for non-barSend types with
                        // sex "1" or "0".
                        ivMySex.visibility = View.GONE
                        // A case-sensitive match on barSend hides the aristocracy icon; any other
                        // type shows both icons.
                        if (rankModel.type.equals("barSend", false)) {
                            ivMyAristocracy.visibility = View.GONE
                        } else {
                            ivMySex.visibility = View.VISIBLE
                            ivMyAristocracy.visibility = View.VISIBLE
                            rankModel.vip?.let {
                                if (it.toInt() > 0) {
                                    // Only a positive vip sets an icon, picked from vip and
                                    // viplevel; with vip 0 the view keeps its previous image.
                                    val ida = ResourceUtils.getAristocracyIcon(it.toInt(), rankModel.viplevel!!.toInt())
                                    ivMyAristocracy.setImageResource(ida)
                                }
                            }
                            // The sex comes from the activity's current user, not from the ranked
                            // entry.
                            val sex = activity.currentUser?.sex
                            when (sex) {
                                "1" -> {
                                    ivMySex.setImageResource(DrawableResourceIds.base_icon_male)
                                }

                                "0" -> {
                                    ivMySex.setImageResource(DrawableResourceIds.base_icon_female)
                                }

                                else -> {
                                    ivMySex.visibility = View.GONE
                                }
                            }
                        }
                        // Without a number the bottom bar is hidden as well
                        rankModel.number?.let {
                            tvMyNum.text = FormatUtils.formatThousands(it)
                        } ?: run { clBottom.visibility = View.GONE }
                    }
                } else {
                    activity.mBinding.clBottom.visibility = View.GONE
                }
            }

            3 -> {
                val activity = target as RoomInfoActivity
                // A null or empty announcement falls back to the default announcement string;
                // otherwise the text is shown as is.
                val annoText = argument as String?
                val displayText = if (annoText.isNullOrEmpty()) {
                    ResourceUtils.getString2(RoomRes.StringResources.room_default_annon)
                } else {
                    annoText.toString()
                }
                activity.tvRoomAnno.text = displayText
            }

            4 -> {
                val dialog = target as RoomUserInfoDialog
                // The emitted user id is compared as a string with the dialog user's uid. Only a
                // match resets that user to ROOM_MEMBER, both in the dialog view and in
                // mUserInfo.position.
                val newRoleId = (argument as JoinRoomResultALL).userid.toString()
                val userInfo = dialog.mUserInfo
                if (userInfo.uid == newRoleId) {
                    dialog.updateIdentity(RoomIdentity.ROOM_MEMBER, newRoleId)
                    userInfo.position = RoomIdentity.ROOM_MEMBER
                }
            }

            5 -> {
                val controller = target as RoomFrameUiController
                val activity = controller.activity
                val noDiamondsMsg = ResourceUtils.getString2(StringIds.room_Insufficient_golds)
                // Insufficient-balance prompt: the refuse button dismisses this dialog and the
                // confirm button is wired to a RechargeNavigator for the activity.
                val tipDialog = TextDialog(activity)
                tipDialog.setContentText(noDiamondsMsg)
                tipDialog.setRefuseButton(callback = DialogDismissAltAction(tipDialog))
                tipDialog.setConfirmButton(callback = RechargeNavigator(activity, true))
                tipDialog.show()
            }

            6 -> {
                val controller = target as RoomMicUiController
                val activity = controller.activity
                val noMicMessage = ResourceUtils.getString2(RoomRes.StringResources.room_no_mic_available)
                val noMicDialog = TextDialog(activity)
                noMicDialog.setContentText(noMicMessage)
                // Only a default confirm button; unlike case 5 there is no refuse button.
                noMicDialog.setConfirmButton()
                noMicDialog.show()
            }

            7 -> {
                val activity = target as UserInfoActivity
                val result = argument as ApiResult<UserInRoomModel>
                // A failed result or null data gives no feedback. Only a success whose isinbar is
                // false shows the not-in-room toast.
                if (result.isSuccess()) {
                    result.data?.let { response ->
                        if (response.isinbar) {
                            response.data?.let { roomData ->
                                RoomInfoModel.ipAndPort(roomData.roomserverip)?.let {
                                    val roomInfo = RoomLoginModel(roomData.barid)
                                    roomInfo.ip = it.first
                                    roomInfo.port = it.second
                                    roomInfo.name = roomData.barname
                                    // Opens the room route with the login model parcelled as
                                    // "room", then loads the PROFILE_IN_ROOM category for that
                                    // room id.
                                    ARouter.getInstance().build("/room/room_act")
                                        .withParcelable("room", roomInfo)
                                        .navigation(activity)
                                    AppServices.mainService.loadRoomsByCategory(
                                        roomInfo.id.toString(),
                                        MainService.RoomCategory.PROFILE_IN_ROOM
                                    )
                                }
                            }
                        } else {
                            ToastUtils.showToast(StringResources.notinroom)
                        }
                    }
                }
            }

            else -> {
                // Every caseId outside 0 to 7 lands here and expects a MeFragment target and a
                // Boolean value.
                val fragment = target as MeFragment
                val hasUpdate = argument as Boolean
                val menuBinding = fragment.mBinding.itemList.binding
                if (hasUpdate) {
                    // 0 and 8 are View.VISIBLE and View.GONE, so true shows the settings red point
                    // and false hides it.
                    menuBinding.itemSettings.setRedPointVisibility(0)
                } else {
                    menuBinding.itemSettings.setRedPointVisibility(8)
                }
            }
        }
    }

}
