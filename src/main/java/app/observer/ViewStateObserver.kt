/*
 * Reacts to LiveData emissions for several account and room screens, choosing the reaction by
 * caseId and casting listener to the screen, dialog or controller that case works on. Some cases
 * read the emitted value, and others use it only as a trigger. The delete-account case chains a
 * second request: the access token starts a login call whose result flows into new LiveData that
 * ResultStateObserver observes.
 */
package app.observer

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.account.request.AccountSnapshot as AccountRequestViewModel
import app.account.request.BeanDataStringResultSetter
import app.account.request.ErrorStringResultSetter
import app.account.request.extraLoginRequest
import account.viewmodel.launchAsync
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.ui3.ViewUtils
import app.res4.RoomRes
import app.res4.StringResources
import app.room.ui2.RoomMicDialogAction as RoomCodeDialogAction
import app.room.dialog.RoomUserInfoDialog
import app.ui3.ResourceUtils
import app.ui3.ViewUtils as VisibilityUtils
import com.facebook.AccessToken
import com.norrira.lite.account.view.act.DeleteAccountCheckActivity
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomMicUiController
import com.norrira.lite.users.view.act.NetworkCheckActivity
import com.norrira.lite.users.view.act.UserInfoActivity

/**
 * listener is nullable, but every branch casts it to a non-null type, so a null listener throws
 * whatever caseId is used.
 */
class ViewStateObserver(val caseId: Int, val listener: View.OnClickListener?) :
    Observer<Any?> {

    override fun onChanged(o: Any?) {
        when (caseId) {
            0 -> {
                val activity = listener as DeleteAccountCheckActivity
                val result = o as ApiResult<*>
                // A failed result, or a successful one with null data, produces no reaction.
                if (result.isSuccess) {
                    if (result.data == null) {
                    } else {
                        val token = result.data as AccessToken
                        val accessToken = token.token ?: ""
                        // The view model is scoped to the activity, so each emission reuses it but
                        // creates a fresh LiveData and a fresh observer for that request.
                        val viewModel = ViewModelProvider(activity).get(AccountRequestViewModel::class.java)
                        val data = MutableLiveData<ApiResult<String>>()
                        // Runs the login request, posting its result or error into data
                        viewModel.launchAsync(
                            BeanDataStringResultSetter(data, null),
                            ErrorStringResultSetter(data, null),
                            blockCall = { extraLoginRequest(viewModel, accessToken) }
                        )
                        // The observer is bound to the activity's lifecycle, so it stops receiving
                        // once the activity is destroyed.
                        data.observe(activity, ResultStateObserver(0, activity))
                    }
                }
            }
            1 ->{
                val activity = listener as RoomInfoActivity
                val type = o as Int?
        if (type == null) {
            return
        }
        // Exactly one of the host, unjoin and follow views ends up visible. An identity outside
        // the four handled constants changes nothing.
        if (type == RoomIdentity.ROOM_HOST) {
            ViewUtils.setGone(activity.clRoomFollow)
            ViewUtils.setGone(activity.tvRoomUnJoin)
            VisibilityUtils.setVisible(activity.clRoomHost)
        } else if (type == RoomIdentity.ROOM_ADMIN || type == RoomIdentity.ROOM_MEMBER) {
            ViewUtils.setGone(activity.clRoomHost)
            ViewUtils.setGone(activity.clRoomFollow)
            VisibilityUtils.setVisible(activity.tvRoomUnJoin)
        } else if (type == RoomIdentity.ROOM_GUEST) {
            ViewUtils.setGone(activity.clRoomHost)
            ViewUtils.setGone(activity.tvRoomUnJoin)
            VisibilityUtils.setVisible(activity.clRoomFollow)
        }
            }

            2 -> {
                val dialog = listener as RoomUserInfoDialog
                val adminDemotionModel = o as AdminDemotionModel
                // The numeric user id is turned into a string to compare with uid, so demotions of
                // other users are ignored.
                val userId = adminDemotionModel.userid.toString()
                val userInfoModel = dialog.mUserInfo
                if (userInfoModel.uid != userId) {
                    return
                }
                // The dialog's identity display and the cached model's position are both set to
                // member before the buttons are rebuilt from that model.
                dialog.updateIdentity(RoomIdentity.ROOM_MEMBER,userId);
                userInfoModel.position = RoomIdentity.ROOM_MEMBER
                dialog.updateIdentityButtons(userInfoModel)

            }
            3 -> {
                val controller = listener as RoomFrameUiController
                val textDialog = TextDialog(controller.activity)
                textDialog.setContentRes(RoomRes.StringResources.microom_code_1006)
                // With closeOnClick false, tapping refuse leaves the dialog open unless the
                // callback, which receives the dialog and the controller, closes it.
                textDialog.setRefuseButton(closeOnClick = false, callback = RoomCodeDialogAction(textDialog, controller))
                textDialog.show()
            }
            4 -> {
                val controller = listener as RoomMicUiController
                val textDialog = TextDialog(controller.activity)
                // Cases 3 and 4 ignore the emitted value. This case resolves its text before
                // setting it and keeps the default refuse-button behaviour.
                textDialog.setContentText(ResourceUtils.getString2(RoomRes.StringResources.room_error_code_1008_))
                textDialog.setRefuseButton()
                textDialog.show()
            }
            5 -> {
                val activity = listener as NetworkCheckActivity
                // The value must be a non-null Float; a null emission throws at this cast.
                val percent = o as Float
                activity.updateProgress(percent)
            }

            else -> {
                // Any unmatched caseId runs this branch, which ignores the emitted value,
                // registers the user-info observation again and inverts the follow check.
                val activity = listener as UserInfoActivity
                activity.observeUserInfo()
                activity.binding.ctvFollow.isChecked = !activity.binding.ctvFollow.isChecked
                // The label is set to the follow string whatever check state the toggle produced.
                activity.binding.ctvFollow.text = ResourceUtils.getString2(StringResources.room_type_follow)
            }
        }
    }
}
