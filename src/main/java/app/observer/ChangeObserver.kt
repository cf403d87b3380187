/*
 * Routes LiveData changes to one of nine UI reactions, chosen by caseId, and casts target to the
 * type that reaction expects. Most branches also cast the emitted value, so pairing a caseId with
 * the wrong owner or value type throws ClassCastException on the first change. Some branches
 * ignore the value and read shared state instead. The final branch serves any caseId outside 0 to
 * 7 as a countdown step for the sticky card screen, run on each change.
 */
package app.observer

import android.widget.TextView
import android.animation.ValueAnimator
import android.content.Intent
import androidx.lifecycle.Observer
import app.audio.AudioController
import app.player.MusicPlayerManager
import app.resources.ColorRes
import app.res4.StringResources
import app.room.dialog.RoomMusicDialog
import app.room.ui2.RoomFrameAnimationListener
import app.room.ui2.RoomTimerCoroutine
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.view.EmojiFaceView
import com.norrira.lite.app_base.view.web_page.FeedbackWebPage
import com.norrira.lite.room.model.ui_model.AdminDemotionModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * target is the object a branch acts on, and caseId picks the branch. Both are fixed, so one
 * instance serves exactly one reaction.
 */
class ChangeObserver(private val target: Any, private val caseId: Int) : Observer<Any?> {
    
    override fun onChanged(value: Any?) {
        when(caseId) {
            0 -> {
                val activity = target as LoginByPhoneActivity
                val url = value as String
                // The emitted URL is wrapped as a FeedbackWebPage and passed to WebActivity under
                // the WebPage extra key.
                val page = FeedbackWebPage(url, "")
                val intent = Intent(activity, WebActivity::class.java).apply {
                    putExtra("WebPage", page)
                }
                activity.startActivity(intent)
            }

            1 -> {
                val emojiFaceView = target as EmojiFaceView
                @Suppress("UNCHECKED_CAST")
                val data = value as MutableList<Any>
                // The emitted list replaces the adapter contents wholesale rather than being
                // merged.
                emojiFaceView.adapter.setNewData(data)
            }

            2-> {
                val audioController = target as AudioController
                val isPlaying = value as Boolean
                // true resets the current player and false releases it. With no player set,
                // neither call happens.
                if (isPlaying) {
                    audioController.playbackHolder.player?.reset()
                } else {
                    audioController.playbackHolder.player?.release()
                }
            }

            3-> {
                val activity = target as RoomMemberActivity
                val model = value as? AdminDemotionModel
                if (model != null) {
                    // Each member's userid is turned into a string to match the model's userid.
                    // Only the first match is demoted to ROOM_MEMBER, and then the loop stops.
                    for ((position, member) in activity.memberAdapter.data.withIndex()) {
                        if ((member as com.norrira.lite.room.model.RoomMemberModel).userid.toString() == model.userid) {
                            member.positionid = RoomIdentity.ROOM_MEMBER
                            // Adapter rows are offset by one when a header is shown, so data index
                            // 3 is refreshed as row 4.
                            activity.memberAdapter.notifyItemChanged(position + (if (activity.memberAdapter.hasHeaderLayout()) 1 else 0))
                            break
                        }
                    }
                }
            }

            4-> {
                val dialog = target as RoomMusicDialog
                // The emitted value is ignored. The dialog is given the id of whatever
                // MusicPlayerManager currently holds, and nothing happens when that is null.
                MusicPlayerManager.currentMusic.value?.let {
                    dialog.updateNextMusic(it.id)
                }
            }

            5-> {
                val controller = target as RoomCenterUiController
                // The flag guards against repeated launches: changes arriving while it is set
                // start nothing, and only the first change launches RoomTimerCoroutine on a main
                // scope.
                if (!controller.pendingRefresh) {
                    controller.pendingRefresh = true
                    MainScope().launch(block = RoomTimerCoroutine(controller))
                }
            }

            6-> {
                val controller = target as RoomFrameUiController
                val noStartedGame = value as Boolean
                // Animate from the current top offset to the target offset
                val startY = Ref.IntRef()
                val endY = Ref.IntRef()
                // With no game started, the content slides up from offset 0 by the top bar's
                // height. For example, it moves from 0 to -120 when roomTopLayout.bottom is 120.
                endY.element = -controller.roomTopLayout.bottom

                // Once a game has started, the content slides back from its current top padding to
                // 0.
                if (!noStartedGame) {
                    startY.element = controller.roomContentLayout.paddingTop
                    endY.element = 0
                }

                // Equal ends, such as a top padding that is already 0 with a game started, skip
                // the animation entirely.
                if (startY.element != endY.element) {
                    val paddingTop = controller.tipsBubble?.paddingTop ?: 0
                    val animator = ValueAnimator.ofInt(startY.element, endY.element)
                    animator.setDuration(300L)
                    // The listener receives the IntRef holders rather than plain ints. It also
                    // gets the tips bubble's top padding, captured before the animation starts, or
                    // 0 when there is no bubble.
                    animator.addUpdateListener(
                        RoomFrameAnimationListener(
                            animator,
                            controller,
                            startY,
                            endY,
                            paddingTop
                        )
                    )
                    animator.start()
                }
            }

            7-> {
                val controller = target as RoomTopUiController
                // A null id leaves the text unchanged. An id of 0 clears the text, and 42 shows
                // ID:42.
                val id = value as Long? ?: return
                controller.roomIdText.text = if (id != 0L) "ID:$id" else ""
            }

            else -> {
                val activity = target as StickyCardActivity
                // A value of -1 asks for a full reload and skips the countdown for this change.
                val remaining = value as Int?
                if (remaining == -1) {
                    activity.loadData()
                    return
                }
                
                val iterator = activity.items.iterator()
                // An explicit iterator is used so expired views can be removed during the loop
                // without a ConcurrentModificationException.
                while (iterator.hasNext()) {
                    val view = iterator.next() as TextView
                    if (view == activity.tipView) {
                        // The tip view keeps its remaining seconds as a Long in its tag, and each
                        // change takes one second off.
                        val remainingSeconds = view.tag as Long
                        if (remainingSeconds > 0) {
                            val newRemaining = remainingSeconds - 1
                            view.tag = newRemaining
                            
                            // The text is formatted from the value before the decrement, so a tag
                            // of 5 becomes 4 while 5 is displayed.
                            val timeStr = StickyCardActivity.formatDuration(remainingSeconds)
                            val fullText = ResourceUtils.getString(StringResources.Store_Top_Card_at_top)
                            val replaced = SpanTextUtils.replaceFirstMatch(fullText, timeStr)
                            // The formatted time is put into the localized string by
                            // replaceFirstMatch. That same substring is then coloured.
                            activity.tipView!!.text = SpanTextUtils.setColorSpan(replaced, timeStr, ResourceUtils.getColor(ColorRes.color_f98), false)
                        } else {
                            iterator.remove()
                            activity.loadData()
                        }
                    } else if (view.tag is PinOnTopModel.TopCard) {
                        val card = view.tag as PinOnTopModel.TopCard
                        // Cards count down expiryTime in place and display the new value. A card
                        // at 0 is dropped from items and triggers a reload.
                        if (card.expiryTime != 0L) {
                            card.expiryTime -= 1
                            view.tag = card
                            view.text = StickyCardActivity.formatDuration(card.expiryTime)
                        } else {
                            iterator.remove()
                            activity.loadData()
                        }
                    }
                }
                
                // When no items remain, the view model's timer is cancelled and the list is
                // reloaded.
                if (activity.items.isEmpty()) {
                    activity.stickyViewModel.timer?.cancel()
                    activity.loadData()
                }
            }
        }
    }
}
