/*
 * Routes values from LiveData to one of several screens, chosen by the integer kind given at
 * construction. Each branch casts the target listener to its own screen type and the value to the
 * type that branch expects, then updates that screen. A kind paired with the wrong target or value
 * type fails with ClassCastException at the cast. The branches open a feedback web page, save and
 * page a friend list, refresh adapters, switch lucky number views, show a room-deleted dialog,
 * toggle a red dot, or rebuild badge ids.
 */
package app.observer

import android.content.Intent
import com.norrira.lite.room.model.RoomTag
import android.view.View
import androidx.lifecycle.Observer
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.audio.PlaybackHolder
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.VerificationCodeActivity
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.web_page.FeedbackWebPage
import com.norrira.lite.room.ui.MusicListActivity
import com.norrira.lite.room.ui.RoomReTagActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.StoreActivity
import com.norrira.lite.users.view.act.WearBadgeActivity
import app.chat.conversation.FriendSearchFragment
import app.chat.conversation.saveFriends
import app.common.dialog.TextDialog
import app.moderation.ServerErrorHandler
import util.event.FriendEventData
import app.base.util.MedalImageUtils
import app.base2.ApiResult
import app.base2.ApiResult as ApiResult2
import app.res4.StringResources as RoomStrings
import app.room.ui2.RoomFrameDismissAction
import android.text.TextUtils as TextUtil
import app.ui3.ViewUtils

/**
 * Kind values 0 to 6 pick a branch, and any other value falls to the WearBadgeActivity branch, so
 * the target passed in must match the kind.
 */
class ActivityEventObserver(val kind: Int, val target: View.OnClickListener) : Observer<Any?> {

    override fun onChanged(data: Any?) {
        when (kind) {
            0 -> {
                val activity = target as VerificationCodeActivity
                val url = data as String
                val countryCode = activity.countryCode
                val phone = activity.phone
                // The two parts are joined with no separator, so a countryCode "+1" and phone
                // "555" give "+1555".
                val fullPhone = countryCode + phone
                val page = FeedbackWebPage(url, fullPhone)
                val intent = Intent(activity, WebActivity::class.java)
                intent.putExtra("WebPage", page)
                activity.startActivity(intent)
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val fragment = target as FriendSearchFragment
                val result = data as ApiResult<YlApiBean<List<FriendsList>>>
                if (result.isSuccess()) {
                    val apiBean = result.data
                    if (apiBean != null) {
                        val contacts = apiBean.data
                        if (contacts != null) {
                            val self = fragment.currentUser
                            if (self != null) {
                                // Friends are saved on the IO dispatcher off the main thread, and
                                // only when a current user exists; the paging check below runs
                                // either way.
                                CoroutineScope(Dispatchers.IO).launch { saveFriends(contacts, self, fragment) }
                            }
                            val size = contacts.size
                            // Only a result of exactly 100 items passes the last item's createtime
                            // (index 99) on to loadMessagesSince; 99 or 101 items do not.
                            if (size == 100) {
                                val index = size - 1
                                val item = contacts[index]
                                val time = item.createtime
                                fragment.loadMessagesSince(time)
                            }
                        }
                    }
                    // The failure branch posts the same event, so listeners on channel "2" hear it
                    // whatever the outcome.
                    LiveEventBus.get<Any>("2").post(FriendEventData(17, null))
                } 
                else {
                    val context = fragment.context
                    if (context != null) {
                        ServerErrorHandler.handleError(context, result.apiError)
                    }
                    LiveEventBus.get<Any>("2").post(FriendEventData(17, null))
                }
                // The refresh spinner is stopped after both success and failure.
                fragment.binding.refreshLayout.isRefreshing = false
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val activity = target as MusicListActivity
                val state = data as PlaybackHolder.PlayState
                // Any playback state change redraws the whole list; the state value itself is not
                // read.
                activity.baseAdapter.notifyDataSetChanged()
            }

            3 -> {
                @Suppress("UNCHECKED_CAST")
                val activity = target as RoomReTagActivity
                val result = data as ApiResult2<List<Any?>>
                // On failure the adapter keeps its current tags.
                if (result.isSuccess) {
                    activity.baseAdapter.setNewData(result.data as MutableList<RoomTag>?)
                }
            }

            4 -> {
                @Suppress("UNCHECKED_CAST")
                val controller = target as RoomCenterUiController
                val state = data as Int?
                @Suppress("LocalVariableName")
                val LuckyNumberView = controller.luckyNumberView
                @Suppress("LocalVariableName")
                val TvNumberCost = controller.tvNumberCost
                // State 0 turns on the countdown, hides the cost label and sets the range to 1;
                // state 1 only turns on the countdown; null or any other value changes nothing.
                if (state != null && state == 0) {
                    LuckyNumberView.setCountDownEnable(true)
                    TvNumberCost.setVisibility(View.GONE)
                    LuckyNumberView.setRange(1)
                } 
                else if (state != null && state == 1) {
                    LuckyNumberView.setCountDownEnable(true)
                }
            }

            5 -> {
                val controller = target as RoomFrameUiController
                val activity = controller.activity
                val dialog = TextDialog(activity)
                dialog.setContentRes(RoomStrings.room_room_deleted)
                // Back presses and outside taps do not close the dialog, and the close button's
                // action is given the controller.
                dialog.setCancelable(false)
                dialog.setCloseButton(action = RoomFrameDismissAction(controller))
                dialog.show()
            }

            6 -> {
                val activity = target as StoreActivity
                val event = data as Boolean
                @Suppress("LocalVariableName")
                val UniqueRoomIdItem = activity.uniqueRoomIdItem
                val redDot = UniqueRoomIdItem.binding.point
                // True shows the red dot and false sets it to gone.
                if (event) ViewUtils.visible(redDot)
                else ViewUtils.gone(redDot)
            }

            else -> {
                val activity = target as WearBadgeActivity
                val badges = data as String
                val input = badges
                // An empty string gives an empty badge array; otherwise MedalImageUtils splits it
                // into ids, and the header is rebound from the new array.
                activity.badges = if (TextUtil.isEmpty(input)) arrayOf() else MedalImageUtils.splitIds(input)
                activity.bindBadgeHeader()
            }
        }
    }
}
