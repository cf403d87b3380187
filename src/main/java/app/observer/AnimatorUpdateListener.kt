/*
 * Receives LiveData emissions and routes each one by the integer kind to one of several handlers.
 * Each handler casts the stored target and the value to the types it expects, so a kind paired
 * with the wrong target or value type fails at the cast. Kinds 0 to 7 update a specific screen,
 * controller or socket manager, often ignoring the value. Any other kind treats the target as a
 * StickyCardActivity and rebuilds its header and list from an ApiResult, then may start a
 * countdown timer whose LiveData is observed by a ChangeObserver with kind 8.
 */
package app.observer

import app.common.dialog.helper.DialogHelper
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.chad.library.adapter.base.BaseQuickAdapter as ItemAdapter
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.friends.MainSocketManager
import app.log.Logger
import app.moderation.ServerErrorHandler
import app.rank.ui.RoomListFragment2
import app.res4.RoomRes
import app.resources.ColorRes
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.room.dialog.RoomJoinDialog
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.user.viewmodel.CountdownSecondsTimer
import app.users.ui.TopCardShareListener
import com.norrira.lite.users.model.PinOnTopModel
import com.norrira.lite.users.view.act.StickyCardActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomSofaUiController
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.chat.ui.act.NorriraTeamActivity
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import util.DimenUtils
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Shared observer; [kind] selects what to do with the emitted value for the given [target].
class AnimatorUpdateListener(val target: Any, val kind: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (kind) {
            0 -> {
                val o = target as LoginByPhoneActivity
                // The cast is non-null, so a null emission fails here instead of reaching
                // updateCountry.
                o.updateCountry(value as CountryInfo)
            }
            1 -> {
                val o = target as MainSocketManager
                // The Boolean is nullable; a null value skips the reconnect and is logged as
                // "Network available" by the else branch below.
                val connectionAvailable = value as Boolean?
                // When network is restored, reconnect immediately
                if (!o.closed && connectionAvailable == true && o.reconnectScheduled) {
                    o.connector.reset()
                    o.connector.reconnect(o.address)
                }
                if (connectionAvailable == false) {
                    Logger.forTag(o.linkConfig.tag).log("Network unavailable")
                } else {
                    Logger.forTag(o.linkConfig.tag).log("Network available")
                }
            }
            2 -> {
                val o = target as NorriraTeamActivity
                // Only the values 9 and 8 do anything; 9 reloads history with true, while 8
                // reloads with false and marks team messages read in a fresh MainScope coroutine.
                if (value == 9) {
                    o.loadFeedbackHistory(true)
                } else if (value == 8) {
                    o.loadFeedbackHistory(false)
                    MainScope().launch {
                        o.markTeamMessagesRead()
                    }
                }
            }
            3 -> {
                val o = target as MainActivity
                // The red point is loaded only while the second tab's second component is still
                // null; a list with fewer than two tabs throws here.
                if (o.tabList.get(1).second == null) {
                    o.loadRedPoint()
                }
            }
            4 -> {
                val o = target as RoomListFragment2
                val it = value as ApiResult<List<RoomInfoModel>>
                if (it.isSuccess()) {
                    it.data?.let {
                        if (it.size > 0) {
                            // Each room gets its related-type text from its index and position id
                            // before the list is handed to the adapter.
                            it.forEachIndexed { index, roomInfoModel ->
                                roomInfoModel.relatedType = o.getRoomTypeText(index, roomInfoModel.positionid)
                            }
                            // Example: with followAdded false, 10 rooms and a non-empty adapter,
                            // the recommend footer is added; with 20 rooms, or with followAdded
                            // true, every footer is removed.
                            if (!o.followAdded && it.size < 15) {
                                if (!o.relatedAdapter.data.isEmpty()) {
                                    o.relatedAdapter.addFooterView(o.recommendRoomBinding.rootLayout)
                                }
                            } else {
                                o.relatedAdapter.removeAllFooterView()
                            }
                        } else {
                            // An empty page can only add the footer, never remove it, and only
                            // when the adapter already holds data.
                            if (!o.followAdded) {
                                if (!o.relatedAdapter.data.isEmpty()) {
                                    o.relatedAdapter.addFooterView(o.recommendRoomBinding.rootLayout)
                                }
                            }
                        }
                        // Ids are recorded before the rows are appended, and showEmpty runs after
                        // both.
                        o.relatedAdapter.recordIds(it as MutableList<RoomInfoModel>)
                        o.relatedAdapter.appendData(it as MutableList<RoomInfoModel>)
                        o.relatedAdapter.showEmpty()
                    }
                } else {
                    // On failure the error is reported only while the fragment still has a
                    // context, and the adapter switches to its error state.
                    o.context?.let { ctx ->
                        ServerErrorHandler.handleError(ctx, it.apiError)
                    }
                    o.relatedAdapter.showError()
                }
                // The refresh spinner is cleared on success, on failure and when data is null.
                o.binding.swipeRefresh.isRefreshing = false
            }
            5 -> {
                val o = target as RoomJoinDialog
                val gold = value as Int?
                if (gold != null) {
                    val g = gold
                    // Example: a price of 50 replaces the first match in the join string with
                    // "50"; a price of 0 or below shows the free-join string instead.
                    val cost = if (g > 0) {
                        SpanTextUtils.replaceFirstMatch(ResourceUtils.getString2(RoomRes.room_dialog_join_room_join), g.toString())
                    } else {
                        ResourceUtils.getString2(RoomRes.room_dialog_join_room_join_free)
                    }
                    o.joinButton.text = cost
                }
            }
            6 -> {
                val o = target as RoomFrameUiController
                val message = ResourceUtils.getString2(RoomRes.room_error_code_1013)
                // The emitted value is ignored; every emission builds and shows a new TextDialog
                // with the same message.
                val dialog = TextDialog(o.activity)
                DialogHelper.show(dialog, dialog, null, false, 7, message)
            }
            7 -> {
                val o = target as RoomSofaUiController
                // The emitted value is ignored; each emission just refreshes the sofa list.
                o.refreshSofaList()
            }
            else -> {
                val o = target as StickyCardActivity
                val it = value as ApiResult<PinOnTopModel>
                if (it.isSuccess()) {
                    it.data?.let {
                        // Tracked views and headers are cleared first, so repeated emissions do
                        // not stack headers.
                        o.items.clear()
                        o.adapter.removeAllHeaderView()
                        if (it.isRoom) {
                            // A room with isTop of 0 gets no header at all.
                            if (it.isTop > 0) {
                                val duration = it.isTop
                                val headerView = LayoutInflater.from(o).inflate(LayoutIds.users_layout_pin_on_top_count_down, null, false)
                                o.tipView = headerView.findViewById(ResourceIds.tvHeaderCountDown)
                                val time = StickyCardActivity.formatDuration(duration)
                                val text = SpanTextUtils.replaceFirstMatch(ResourceUtils.getString2(StringResources.Store_Top_Card_at_top), time)
                                o.tipView!!.text = SpanTextUtils.setColorSpan(text, time, ResourceUtils.getColor2(ColorRes.color_red_f66), false)
                                // The remaining duration is stored in the view's tag, and the view
                                // is added to items.
                                o.tipView!!.tag = duration
                                o.items.add(o.tipView!!)
                                o.adapter.addHeaderView(headerView)
                            }
                        } else {
                            val headerView = LayoutInflater.from(o).inflate(LayoutIds.users_layout_pin_on_top_create_room, null, false)
                            // Width -1 is the match-parent constant, and the height is 44dp.
                            headerView.layoutParams = LinearLayout.LayoutParams(-1, DimenUtils.dp(44))
                            val button = headerView.findViewById<TextView>(ResourceIds.tvPinOnTopCreate)
                            button.setOnClickListener(TopCardShareListener(o))
                            o.adapter.addHeaderView(headerView)
                        }
                        o.adapter.setNewData(it.data as MutableList<Any>?)
                        var needTimer = false
                        it.data?.let {
                            // A timer is needed when at least one item has an expiry time above
                            // zero.
                            if (it.firstOrNull { it.expiryTime > 0 } != null) {
                                needTimer = true
                            }
                        }
                        if (needTimer || it.isTop > 0) {
                            // The old timer is cancelled before it is replaced, so only the newest
                            // one is stored on the view model.
                            o.stickyViewModel.timer?.cancel()
                            // Converts seconds to milliseconds; for example, 60 seconds gives
                            // 60000.
                            val countdownSize = (o.countdownSeconds) * 1000
                            val countdownData = MutableLiveData<Int>()
                            val countdownTimer = CountdownSecondsTimer(countdownSize, countdownData)
                            o.stickyViewModel.timer = countdownTimer
                            countdownTimer.start()
                            // The observer is bound to the activity's lifecycle and receives each
                            // tick of the new timer's LiveData.
                            countdownData.observe(o, ChangeObserver(o, 8))
                        }
                    }
                }
                // This runs whatever the result, so a failed request also stops the spinner.
                if (o.binding.refreshPinOnTop.isRefreshing) {
                    o.binding.refreshPinOnTop.isRefreshing = false
                }
            }
        }
    }
}
