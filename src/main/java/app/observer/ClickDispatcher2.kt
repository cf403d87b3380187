/*
 * Handles clicks for several screens by caseId. Each branch casts the wrapped listener to the
 * screen or controller it belongs to, rather than calling its onClick. Cases 0 to 2 each open one
 * thing regardless of which view was clicked: the privacy policy page, a confirm dialog for
 * clearing team messages, or a member tips dialog. Any other caseId treats the listener as a room
 * top bar controller. That branch picks an action from the clicked view's id and ignores ids it
 * does not list.
 */
package app.observer

import android.content.Intent
import android.view.View
import androidx.lifecycle.LifecycleOwner
import app.account.R.StringIds
import app.chat.listener.TeamClickHandler as NorriraTeamClickHandler
import app.common.dialog.TextDialog
import app.base.error.launchWhenStarted
import app.base.error.ApiError
import app.base.util.WebConfigCache
import app.res4.StringResources as ChatStringRes
import app.res4.AnimRes
import app.res4.RoomLayoutRes
import app.res4.StringResources as StringRes
import app.res4.ViewIds
import app.room.dialog.RoomJoinDialog
import app.room.dialog.RoomQuitDialog
import app.room.ui2.FollowRoomContinuation
import app.room.ui2.RoomModuleFetchCoroutine
import app.room.ui2.RoomTopButtonAction
import app.room.ui2.RoomTopCloseAction
import app.ui3.ResourceUtils
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.room.ui.RoomInfoActivity
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomTopUiController
import java.lang.ref.WeakReference

/**
 * listener is never invoked as a click listener here. It only carries the object each branch casts
 * to.
 */
class ClickDispatcher2(private val caseId: Int, private val listener: View.OnClickListener) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(caseId) {
            0 -> {
                val activity = listener as LoginByPhoneActivity
                // A fixed type query is appended to the cached agreement URL before the page opens
                // in WebActivity under the privacy policy title.
                val url = WebConfigCache.agreementUrl + "?type=2"
                val page =
                    SimpleWebPage(
                        url,
                        ResourceUtils.getString(StringIds.account_privacy_policy),
                        true
                    )
                val intent = Intent(activity, WebActivity::class.java).apply {
                    putExtra("WebPage", page)
                }
                activity.startActivity(intent)
            }

            1 -> {
                val activity = listener as NorriraTeamActivity
                val dialog = TextDialog(activity)
                dialog.setContentText(ResourceUtils.getString(ChatStringRes.message_clear_norrira_team_message))
                // Only the confirm button carries an action, NorriraTeamClickHandler. The refuse
                // button is added with its defaults, and the dialog is shown immediately.
                dialog.setConfirmButton(callback = NorriraTeamClickHandler(activity))
                dialog.setRefuseButton()
                dialog.show()
            }

            2 -> {
                val activity = listener as RoomMemberActivity
                val dialog = TextDialog(activity)
                dialog.setTitleRes(StringRes.Tips)
                dialog.applyLayoutStyle()
                // The member tips body is inflated with the dialog's own context and no parent,
                // then set as the dialog's custom view.
                dialog.setCustomView(View.inflate(dialog.context, RoomLayoutRes.room_dialog_member_tips, null))
                dialog.setConfirmButton()
                dialog.show()
            }

            else -> {
                val controller = listener as RoomTopUiController
                // v must be non-null here, because the id switch dereferences it with !!.
                when(v!!.id) {
                    ViewIds.ivRoomTopClose  -> {
                        val dialog =
                            RoomQuitDialog(
                                controller.activity
                            )
                        // Keep and quit each get their own action object holding the controller,
                        // so the dialog itself knows nothing about the room.
                        dialog.onKeepClick =
                            RoomTopCloseAction(controller)
                        dialog.onQuitClick =
                            RoomTopButtonAction(
                                controller
                            )
                        dialog.show()
                    }

                    ViewIds.ivRoomTopLikeJoin -> {
                        // Handle like/join click
                        val isFollow = controller.dataSource.likeJoinLiveData().value
                        // A null like/join value makes the click do nothing. true shows the join
                        // dialog, and false starts a follow request.
                        if (isFollow != null) {
                            if (isFollow) {
                                // The join dialog is created once and cached on the controller, so
                                // later clicks show the same instance.
                                if (controller.dialog == null) {
                                    controller.dialog = RoomJoinDialog(controller.activity)
                                }
                                controller.dialog?.show()
                            } else {
                                // Following needs the current room id. Without one, the click
                                // returns before anything is launched.
                                val roomId = controller.dataSource.roomIdLiveData().value ?: return
                                // launchWhenStarted gets only a weak reference to the activity as
                                // lifecycle owner. It runs the module fetch for roomId as its
                                // block, with FollowRoomContinuation as the success step.
                                val reference = WeakReference(controller.activity as LifecycleOwner)
                                launchWhenStarted(
                                    onSuccess = FollowRoomContinuation(controller, null) as suspend (Any?) -> Unit,
                                    reference = reference,
                                    block = { RoomModuleFetchCoroutine(roomId).run() }
                                )
                            }
                        }
                    }

                    ViewIds.llRoomTopLeft -> {
                        controller.activity.startActivity(Intent(controller.activity, RoomInfoActivity::class.java))
                        // The custom open transition is set right after startActivity so that it
                        // applies to this launch.
                        controller.activity.overridePendingTransition(AnimRes.room_info_open_in, AnimRes.room_info_open_out)
                    }
                }
            }
        }
    }
}
