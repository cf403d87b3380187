/*
 * Routes LiveData updates to one of several screens, and the integer type given at construction
 * picks the branch. Each branch casts the target to the screen class it expects and the value to
 * the payload it expects, so a wrong pairing throws ClassCastException on the first update. Type 0
 * ignores the value, and any type outside 0 to 6 falls to the last branch. All branches run on the
 * observer's dispatch thread, except the music deletion work, which is launched on the IO
 * dispatcher.
 */
package app.main.handlers

import app.account.AppServices
import androidx.lifecycle.Observer
import app.audio.AudioController
import app.audio.PlaybackHolder
import app.audio.AudioController as PlayerHost
import app.base2.ApiResult
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.view.act.BadgeStarRankActivity
import com.norrira.lite.users.view.act.StickyCardActivity
import app.control.MagicCardRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.common.dialog.TextDialog
import app.holder2.ImageLoader
import app.room.dialog.musicDeleteTask
import app.room.dialog.RoomMusicDialog
import app.observer.AccountSwitchHelper
import app.player.MusicPlayerManager
import res.DrawableIds
import app.res4.StringResources as RoomStringIds
import app.ui3.ResourceUtils
import kotlin.Pair

/**
 * One instance serves one target and one branch, so a screen needs a separate dispatcher for each
 * LiveData it observes this way.
 */
class LiveDataDispatcher(private val target: Any?, private val type: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (type) {
            // The emitted value is ignored; every emission simply re-runs observeAppBaseState on
            // the main activity.
            0 -> (target as MainActivity).observeAppBaseState()
            1 -> {
                // Expects a Pair of an Int user id and whether that user's audio is muted. If the
                // player is null the update is dropped.
                val pair = value as Pair<*, *>
                // These casts are unchecked, so a non-Int first or non-Boolean second throws
                // instead of being skipped; a null value fails the Pair cast the same way.
                val musicId = pair.first as Int
                val isShow = pair.second as Boolean
                val controller = target as PlayerHost
                controller.controller?.setLevelEnabled(musicId, isShow)
            }
            2 -> {
                // 管理员升级通知
                val activity = target as RoomMemberActivity
                // A null value or one that is not an AdminUpgradeModel ends the handler with no
                // change.
                val info = value as? AdminUpgradeModel ?: return
                (activity.memberAdapter.data as List<com.norrira.lite.room.model.RoomMemberModel>).forEachIndexed { index, member ->
                    if (member.userid.toString() == info.userid) {
                        member.positionid = RoomIdentity.ROOM_ADMIN
                        // Adapter positions count the header, so with a header the member at list
                        // index 2 is refreshed at adapter position 3.
                        activity.memberAdapter.notifyItemChanged((if (activity.memberAdapter.hasHeaderLayout()) 1 else 0) + index)
                        return
                    }
                }
            }
            3 -> {
                // 播放状态变更（音乐对话框）
                val dialog = target as RoomMusicDialog
                // The cast is non-null, so a null emission throws here.
                val state = value as PlaybackHolder.PlayState
                when (state) {
                    // Only STATE_PLAYING shows the pause icon; every other state falls to the play
                    // icon below.
                    PlaybackHolder.PlayState.STATE_PLAYING -> {
                        dialog.controlIcon.setImageResource(DrawableIds.room_ic_music_pause)
                        // 如果当前音乐时长为0，更新时长
                        MusicPlayerManager.currentMusic.value?.apply {
                            // A zero duration marks a track whose length is not yet known; once
                            // playback starts it is read from the player controller, shown, and
                            // stored, so later STATE_PLAYING updates skip this block unless the
                            // player reported 0.
                            if (mDuration == 0) {
                                val duration = MagicCardRepository.getInstance().controller.duration
                                dialog.totalTimeText.text = RoomMusicDialog.formatTime(duration)
                                mDuration = duration
                                // The scope is created on the spot and is not bound to the dialog,
                                // so closing the dialog does not cancel this task.
                                CoroutineScope(Dispatchers.IO).launch { musicDeleteTask(this@apply) }
                            }
                        }
                    }

                    else -> {
                        // 其他状态都显示播放按钮
                        dialog.controlIcon.setImageResource(DrawableIds.room_ic_music_play)
                    }
                }
            }
            4 -> {
                // 错误码1017处理
                val frame = target as RoomFrameUiController
                // The value is ignored; any emission opens the login flow with the localized 1017
                // message, and the same TextDialog is passed as both of the first two arguments.
                val content = ResourceUtils.getString(RoomStringIds.room_error_code_1017)
                TextDialog(frame.activity).let {
                    AccountSwitchHelper.performLogin(it, it, null, false, 7, content) }
            }
            5 -> {
                // 房间名称更新
                val top = target as RoomTopUiController
                // A null name clears the text view.
                val name = value as String?
                top.nameText.text = name
            }
            6 -> {
                // 徽章星星用户更新榜单通知
                val activity = target as BadgeStarRankActivity
                val result = value as ApiResult<MutableList<Any>>
                if (result.isSuccess) {
                    activity.rankDataAdapter.setNewData(result.data)
                    // Falls back to 0 stars when the launch intent has no Stars extra.
                    val stars = activity.intent.getIntExtra("Stars", 0)
                    val user = AppServices.accountService.getLoginLiveData().value
                    // With no logged-in user, the list is still replaced but the header keeps
                    // whatever avatar, name and stars it showed before.
                    if (user != null) {
                        activity.binding.rankAvatar.apply {
                            ImageLoader.load(user.headUrl, this)
                        }
                        activity.binding.rankNameText.text = user.nickname
                        activity.binding.rankStarsText.text = stars.toString()
                    }
                    activity.rankDataAdapter.showEmpty()
                } else {
                    // On failure only the error state is shown, and the header is left unchanged.
                    activity.rankDataAdapter.showError()
                }
            }
            else -> {
                // 状态码为12时刷新贴纸卡列表
                val activity = target as StickyCardActivity
                // A null or non-Int value is ignored, and only status 12 triggers a reload.
                val statusCode = value as? Int ?: return
                if (statusCode == 12) {
                    activity.loadData()
                }
            }
        }
    }
}
