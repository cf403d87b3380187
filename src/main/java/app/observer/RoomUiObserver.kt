/*
 * Dispatches LiveData changes to room-related UI by kind. Each kind fixes the class that activity
 * is cast to and the type that the value is cast to, then updates that screen, controller or
 * dialog. The cases cover the emoji list, the entry button for the current room, member paging,
 * re-login results, incoming chat messages, a forced logout prompt, pausing room music and a lock
 * icon. Any kind without its own branch, including TYPE_ROOM_COVER_CHANGED, falls to the else
 * branch and is treated as a RoomTopUiController with a Boolean value.
 */
package app.observer

import android.animation.ObjectAnimator
import android.view.View
import androidx.lifecycle.Observer
import app.account.AppServices
import app.audio.PlaybackHolder
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.common.dialog.DialogHelper
import app.moderation.ServerErrorHandler
import app.player.MusicPlayerManager
import app.rank.ui.MainRoomFragment
import app.res3.Icons
import app.res4.RoomRes
import app.room.dialog.RoomMusicDialog
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.common.toast.hide
import com.norrira.lite.account.view.act.PasswordActivity
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.view.view.EmojiFaceView
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.model.RoomMemberList
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import app.keyboard2.KeyboardUtil as KeyBoardUtil

class RoomUiObserver(
    private val activity: Any,

    /**
     * The observer kind. It selects what [activity] is and how a change is handled.
     */
    private val kind: Int
) :
    Observer<Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(t: Any?) {
        when (kind) {
            TYPE_EMOJI_CLICKED -> with(activity) {
                this as EmojiFaceView
                // The observed list replaces the adapter's whole data set rather than being
                // appended.
                t as MutableList<Any>
                adapter.setNewData(t)
            }

            TYPE_ROOM_INFO_CHANGED -> {
                with(activity) {
                    this as MainRoomFragment
                    t as RoomInfoModel?
                    mBinding.meRoomImage.isEnabled = true
                    mBinding.meRoomImage.visibility = View.VISIBLE
                    if (t != null) {
                        mBinding.meRoomImage.setImageResource(Icons.main_icon_into_room)
                    } else {
                        mBinding.meRoomImage.setImageResource(Icons.main_icon_room)
                    }
                    currentRoom = t
                }
            }

            TYPE_LOAD_ROOM_MEMBERS -> {
                with(activity) {
                    this as RoomMemberActivity
                    t as ApiResult2<RoomMemberList?>
                    if (t.isSuccess) {
                        // A non-null member list is appended, null data or a null list turns
                        // load-more off, and a failed request marks the page as failed.
                        t.data?.data?.let { memberAdapter.appendData(it) }
                            ?: run { memberAdapter.loadMoreModule.isEnableLoadMore = false }
                    } else memberAdapter.loadMoreModule.loadMoreFail()
                }
            }

            TYPE_RELOGIN -> {
                with(activity) {
                    this as PasswordActivity
                    t as ApiResult<LoginModel>
                    // The login button is re-enabled for every result. A success with null data
                    // does nothing more, and a failure hides the keyboard before
                    // ServerErrorHandler shows the error.
                    mBinding.btnLogin.isEnabled = true
                    if (t.isSuccess) {
                        t.data?.let { onLoginSuccess(it) }
                    } else {
                        KeyBoardUtil.hideKeyboard(this)
                        ServerErrorHandler.handleError(this, t.apiError)
                    }
                }
            }

            TYPE_ADD_MESSAGE_TO_CHAT -> {
                with(activity) {
                    this as RoomCenterUiController
                    t as RoomChatModel
                    roomChatAdapter.addData(t)
                    // A message counts as the user's own when its sender uid equals the logged-in
                    // user id. Own messages hide the new-message arrow and always scroll the chat
                    // to the bottom.
                    val isMine = t.from?.uid == AppServices.accountService.getUserId()
                    val arrowView = newMessageLayout
                    if (isMine) {
                        ViewUtils.setGone(arrowView)
                        scrollChatToBottom()
                    } else {
                        // The list counts as at the bottom when the visible extent plus the scroll
                        // offset reaches the full range. For example, extent 800 plus offset 1200
                        // against range 2000 gives 2000 >= 2000, so the chat scrolls to keep up
                        // instead of showing the arrow.
                        val isLastPage = let {
                            val extent = rvRoomChat.computeVerticalScrollExtent()
                            val offset = rvRoomChat.computeVerticalScrollOffset()
                            val range = rvRoomChat.computeVerticalScrollRange()
                            extent + offset >= range
                        }
                        if (isLastPage) {
                            scrollChatToBottom()
                        } else {
                            // This is read before the arrow is made visible, so the pulse is
                            // skipped on the message that first reveals the arrow.
                            val isJustShown = arrowView.visibility != View.VISIBLE
                            ViewUtils.setVisible(arrowView)
                            // The alpha pulse, from 1 to 0 and back to 1 over 1000 ms, is built
                            // once and reused. It is not restarted while it is still running.
                            alphaAnimation ?: kotlin.run {
                                alphaAnimation =
                                    ObjectAnimator.ofFloat(arrowView, "alpha", 1f, 0f, 1f).apply {
                                        duration = 1000
                                    }
                            }
                            // These returns leave the whole with block, so the trim check below is
                            // also skipped for that message.
                            if (isJustShown) return@with
                            if (alphaAnimation!!.isRunning) return@with
                            alphaAnimation!!.start()
                        }
                    }

                    // Once the chat holds more than 150 items, one trim message is posted with a
                    // 1000 ms delay. The hasMessages check stops later messages from queueing
                    // duplicates while that one is pending.
                    if (!trimHandler.hasMessages(trimMessageWhat)) {
                        if (roomChatAdapter.data.size > 150) {
                            trimHandler.sendMessageDelayed(
                                trimHandler.obtainMessage(trimMessageWhat), 1000L
                            )
                        }
                    }
                }
            }
            TYPE_SHOW_FORCED_LOGOUT_PROMPT -> with(activity) {
                this as RoomFrameUiController
                // The observed value is ignored, and the prompt is shown on the controller's own
                // activity with the account_closure string.
                DialogHelper.showLogoutPrompt(this.activity, ResourceUtils.getString2(RoomRes.account_closure))
            }
            TYPE_CHANGE_ROOM_MUSIC -> with(activity) {
                this as RoomMusicDialog
                t as Int?
                if (t == 0) {
                    MusicPlayerManager.player?.player?.pause()
                    MusicPlayerManager.stateLiveData.postValue(PlaybackHolder.PlayState.STATE_PAUSED)
                    MusicPlayerManager.logPlayDuration()
                    playbackJob?.cancel(null)
                }
            }
            else -> with(activity) {
                this as RoomTopUiController
                t as Boolean
                // True shows the lock icon and false hides it.
                if (t) ViewUtils.setVisible(lockIcon)
                else lockIcon.hide()
            }
        }
    }

    companion object {
        const val TYPE_RELOGIN = 0
        const val TYPE_EMOJI_CLICKED = 1
        const val TYPE_ROOM_INFO_CHANGED = 2
        const val TYPE_LOAD_ROOM_MEMBERS = 3
        const val TYPE_CHANGE_ROOM_MUSIC = 4
        const val TYPE_ADD_MESSAGE_TO_CHAT = 5
        const val TYPE_SHOW_FORCED_LOGOUT_PROMPT = 6
        const val TYPE_ROOM_COVER_CHANGED = 7
    }
}
