/*
 * Dispatches LiveData values to one of several screens, chosen by the integer kind given at
 * construction. Each branch casts the listener target and the value to the types it expects, so a
 * mismatch throws at the cast. The branches handle a password change result, a room member count,
 * an admin upgrade shown in a user dialog, and an insufficient-crystal prompt. Others show a
 * network check result, refresh after a follow change, or open the first FAQ link from a recharge
 * screen.
 */
package app.observer

import app.res4.StringResources as StringIds
import android.view.View
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.model.ChangePwdModel
import com.norrira.lite.account.view.act.ChangePwdActivity
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.model.FAQUrlModel
import com.norrira.lite.users.view.act.NetworkCheckActivity
import com.norrira.lite.users.view.act.UserInfoActivity
import com.norrira.lite.users.view.web_page.FAQWebPage
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.moderation.ServerErrorHandler
import app.users.fragment.RechargeFragment
import app.res4.StringResources as RoomStringIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.base2.ApiResult
import app.room.dialog.RoomUserInfoDialog
import app.account.AppServices
import signal.EmptyEvent
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils
import app.ui3.ViewUtils

/**
 * Kind values 0 to 5 pick a branch, and any other value goes to the RechargeFragment branch.
 */
class SwitchObserver5(val kind: Int, val target: View.OnClickListener) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val activity = target as ChangePwdActivity
                val result = it as ApiResult<ChangePwdModel>
                val error = result.apiError
                // Only success with a token stores it, shows a toast, posts on channel "1" and
                // finishes; success without a token and failure both pass apiError to the error
                // handler.
                if (result.isSuccess()) {
                    val token: LoginModel.LoginToken? = result.data?.token
                    if (token != null) {
                        AppServices.accountService.updateToken(token)
                        val messageString = activity.getString(StringIds.success)
                        ToastUtils.show(messageString)
                        LiveEventBus.get<Any>("1").post(EmptyEvent.VALUE)
                        activity.finish()
                    } 
                    else ServerErrorHandler.handleError(activity, error)
                }
                else ServerErrorHandler.handleError(activity, error)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val activity = target as RoomInfoActivity
                val count = it as Int?
                val view = activity.tvRoomMember
                // A null count sets the text to null, so the label shows empty.
                view.text = count?.toString()
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val dialog = target as RoomUserInfoDialog
                val event = it as AdminUpgradeModel
                val uin = event.userid
                val model = dialog.mUserInfo
                // Only an upgrade for the user this dialog shows is applied; other ids are
                // ignored. The model's position is set before the buttons are rebuilt from it.
                if (model.uid == uin) {
                    dialog.updateIdentity(RoomIdentity.ROOM_ADMIN, uin)
                    val admin = RoomIdentity.ROOM_ADMIN
                    model.position = admin
                    dialog.updateIdentityButtons(model)
                }
            }

            3 -> {
                val controller = target as RoomFrameUiController
                val activity = controller.activity
                val msg = ResourceUtils.getString2(RoomStringIds.room_Insufficient_crystal)
                val dialog = TextDialog(activity)
                dialog.setContentText(msg)
                // Refusing only dismisses the dialog, while the close button opens recharge
                // through RechargeNavigator.
                dialog.setRefuseButton(callback = DialogDismissAltAction(dialog))
                dialog.setCloseButton(action = RechargeNavigator(activity, false))
                dialog.show()
            }

            4 -> {
                val activity = target as NetworkCheckActivity
                val resultDetails = it as String
                val resultView = activity.finishedLayout
                // The first result inflates the stub once and caches the layout and its two
                // buttons with the activity as click listener, because a ViewStub can be inflated
                // only once. Later results reuse the cached layout, and the checking layout is
                // hidden either way.
                if (resultView != null) {
                    ViewUtils.visible(resultView)
                    ViewUtils.gone(activity.checkingLayout)
                } 
                else {
                    ViewUtils.gone(activity.checkingLayout)
                    val layout = activity.finishedStub.inflate()
                    activity.finishedLayout = layout
                    activity.showDetailsView = layout.findViewById(ResourceIds.tvCheckShowDetails)
                    activity.reCheckView = layout.findViewById(ResourceIds.tvCheckRecheck)
                    activity.showDetailsView.setOnClickListener(activity)
                    activity.reCheckView.setOnClickListener(activity)
                }
                // The details are stored for the activity to show later.
                activity.resultMessage = resultDetails
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val activity = target as UserInfoActivity
                // User info is observed again and the add checkbox is flipped locally, so its
                // state follows the change without waiting for new data.
                activity.observeUserInfo()
                activity.binding.ctvAdd.isChecked = !activity.binding.ctvAdd.isChecked
            }

            else -> {
                val paymentFragment = target as RechargeFragment
                @Suppress("UNCHECKED_CAST")
                val result = it as ApiResult<List<FAQUrlModel>>
                if (result.isSuccess()) {
                    val data = result.data
                    // Only the first entry's faqUrl is opened; failure or an empty list does
                    // nothing and shows no error.
                    if (data != null && (data.isNotEmpty())) {
                        WebActivity.Launcher.start(
                            paymentFragment.requireHostContext(),
                            FAQWebPage(data[0].faqUrl, StringResources.feedback, 2),
                        )
                    }
                }
            }
        }
    }
}
