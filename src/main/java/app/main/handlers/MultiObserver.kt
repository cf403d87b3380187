/*
 * A single LiveData observer that switches on type to decide how to cast payload and which UI to
 * update from the emitted value. The branches cover the main-activity refresh flag, room list
 * reload, audio lock, room member list, music dialog, login prompt and room header avatar, and
 * badges for any other type. Whoever creates the observer must pair payload and type correctly,
 * because each branch casts payload unchecked and a mismatch throws ClassCastException on the
 * first emission.
 */
package app.main.handlers

import androidx.lifecycle.Observer
import app.audio.AudioController
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.control.MagicCardRepository
import app.holder2.ImageLoader
import app.observer.AccountSwitchHelper
import app.rank.ui.RoomListFragment2
import app.remote.ImageUrlBuilder
import app.res4.ColorRes
import res.DrawableIds
import app.res4.StringResources as RoomStringResources
import app.res4.StringResources
import app.room.dialog.RoomMusicDialog
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.storage.db.entities.MusicInfo
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.model.RoomMemberList
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.model.BadgeItemModel
import com.norrira.lite.users.view.act.BadgeActivity

class MultiObserver(val payload: Any?, val type: Int) : Observer<Any?> {
    override fun onChanged(result: Any?) {
        when (type) {
            0 -> {
                val activity = payload as MainActivity
                val defaultTabIndex = MainActivity.DEFAULT_TAB_INDEX
                // The emitted value is ignored, and any change just flags the activity for
                // refresh.
                activity.needsRefresh = true
            }
            1 -> {
                val fragment = payload as RoomListFragment2
                val response = result as ApiResult<Any?>
                val roomTypeFlag = RoomListFragment2.START_INDEX
                // On success the room list is requested again and the adapter redrawn. On failure
                // a toast shows the error message, but only when apiError is non-null.
                if (response.isSuccess) {
                    fragment.requestRoomList()
                    fragment.relatedAdapter.notifyDataSetChanged()
                } else {
                    response.apiError?.let { ToastUtils.show(it.message) }
                }
            }
            2 -> {
                val activity = payload as AudioController
                val lockedFlag = result as Boolean

                // A null controller makes this a no-op.
                activity.controller?.setLocked(lockedFlag)
            }
            3 -> {
                val activity = payload as RoomMemberActivity
                val response = result as ApiResult2<Any?>
                val initialSelection = RoomMemberActivity.initialSelection

                if (response.isSuccess) {
                    // Selection is cleared each time a new list arrives.
                    activity.memberAdapter.selectedPosition = -1
                    // Null data is still passed to setNewData as null, and the count text then
                    // keeps its previous value.
                    val data = response.data as RoomMemberList?
                    activity.memberAdapter.setNewData(data?.data as MutableList<Any?>?)
                    if (data != null) {
                        // With count 5 and maxCount 20, "5/20" is put into the room_member_count
                        // string through replaceFirstMatch, and the count "5" is then colored red.
                        activity.tvMemberNumber.setText(
                            SpanTextUtils.setColorSpan(
                                SpanTextUtils.replaceFirstMatch(
                                    ResourceUtils.getString2(RoomStringResources.room_member_count),
                                    data.count.toString() + "/" + data.maxCount.toString()
                                ), data.count.toString(), ResourceUtils.getColor2(ColorRes.color_red_f66), false
                            )
                        )
                    }
                }
                // This runs for success and failure alike, so the pull-to-refresh spinner always
                // stops.
                activity.binding.swipeRefreshLayout.isRefreshing = false
            }
            4 -> {
                val dialog = payload as RoomMusicDialog
                val musicInfo = result as MusicInfo?

                if (musicInfo == null) {
                    // Only the two name texts are cleared, and total time and progress keep their
                    // previous values.
                    dialog.musicNameText.setText("")
                    dialog.nextMusicNameText.setText("")
                } else {
                    dialog.musicNameText.setText(musicInfo.displayName)
                    dialog.totalTimeText.setText(RoomMusicDialog.formatTime(musicInfo.mDuration))
                    dialog.progressBar.max = musicInfo.mDuration
                    // Progress max is the track duration and progress is the repository
                    // controller's offset, so both have to be in the same unit for the bar to be
                    // right.
                    dialog.progressBar.progress = MagicCardRepository.getInstance().controller.offset
                    dialog.updateNextMusic(musicInfo.id)
                }
            }
            5 -> {
                val controller = payload as RoomFrameUiController
                val debugMessage = ResourceUtils.getString2(RoomStringResources.room_error_code_1016)
                val dialog = TextDialog(controller.activity)
                // The emitted value is ignored, and every change opens a login flow through a new
                // TextDialog that carries the room_error_code_1016 text.
                AccountSwitchHelper.performLogin(dialog, dialog, null, false, 7, debugMessage)
            }
            6 -> {
                val controller = payload as RoomTopUiController
                // A null URL is still passed to ImageUrlBuilder, and base_room_default_head is
                // given to ImageLoader as the default head image.
                val avatarUrl = result as String?
                ImageLoader.load(ImageUrlBuilder.build(0, 0, avatarUrl), controller.headerImage, DrawableIds.base_room_default_head)
            }
            else -> {
                val activity = payload as BadgeActivity
                val response = result as ApiResult<Any?>

                // On success with a non-null model, the star count is stored on the activity and
                // shown after the on_top_stars label and a single space.
                if (response.isSuccess) {
                    val badgeInfo = response.data as BadgeItemModel?
                    if (badgeInfo != null) {
                        val achievements = badgeInfo.data
                        val honors = badgeInfo.honorData
                        activity.starCount = badgeInfo.sumStars
                        activity.achievementStars.setText(ResourceUtils.getString2(StringResources.on_top_stars) + " " + badgeInfo.sumStars)

                        if (achievements != null) {
                            // A null achievements list leaves the achievement adapter's data
                            // unchanged.
                            activity.achievementRvAdapter.setNewData(achievements as MutableList<Any>)
                        }

                        if (achievements != null) {
                            activity.honorRvAdapter.setNewData(honors as MutableList<Any>?)
                        }
                    }
                }
            }
        }
    }
}
