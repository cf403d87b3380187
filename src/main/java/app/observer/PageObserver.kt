/*
 * Hands each LiveData emission to one of several screens, picked by the caseId fixed at
 * construction. Each branch casts target to one concrete activity, fragment, dialog or controller
 * type. It also casts the emitted value to the type that branch expects, then writes that value
 * into the screen's views or adapter. One instance therefore always drives the same branch. Any
 * caseId other than 0 to 7 falls into the last branch, which needs a StoreActivity target and a
 * Long value. A target or value of the wrong type throws ClassCastException at the cast.
 */
package app.observer

import android.view.ViewStub
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.norrira.lite.R
import app.base2.ApiResult
import app.base.util.FormatUtils
import app.chat.conversation.FriendSearchFragment
import app.collections.ListJoiner
import app.common.toast.hide
import util.event.FriendEventData
import app.holder2.ImageLoader
import app.room.dialog.OnlineListDialog
import app.room.dialog.RoomClickHandler
import app.res4.RoomRes
import app.ui3.visible
import kotlin.Pair
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import com.norrira.lite.account.view.act.SelectCountryActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.room.model.data_model.RoomActivityModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.ui.MusicListActivity
import com.norrira.lite.room.ui.RoomReNameActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.view.act.StoreActivity

/**
 * The caller must pair target and caseId correctly; nothing here checks that they match.
 */
class PageObserver(val target: Any, val caseId: Int) : Observer<Any?> {

     override fun onChanged(t: Any?) {
        when (caseId) {
            0 -> {
                val myTarget = (target as SelectCountryActivity)
                val resultModel = t as ApiResult<Pair<*, *>?>
                val listJoinManager = ListJoiner

                // When data is null the run block is skipped and the country list is never set up.
                val codeArr = resultModel.data
                codeArr?.run {
                    val first = first as List<*>
                    val second = second as List<*>
                    val size = first.size
                    // Lists of different lengths are joined with second passed before first;
                    // otherwise only first is shown and second is unused. The size handed to the
                    // adapter is always first's count. For example, 3 and 5 items call
                    // join(second, first) and pass 3.
                    val codeArArr: List<*> = if (first.size != second.size) {
                        listJoinManager.join(second, first)
                    } else {
                        first
                    }
                    myTarget.bindingValue.rvCountry.layoutManager =
                        FixLinearLayoutManager(myTarget)
                    val countryList: ArrayList<Any?> = listJoinManager.toArrayList(codeArArr)
                    val adapter = CountryListAdapter(
                        myTarget,
                        size,
                        app.account.R.Layout.account_item_select_country,
                        countryList
                    )
                    // Row clicks go to a listener that holds both the adapter and the activity.
                    adapter.addChildClickViewIds(app.account.R.ViewIds.ll_country_item)
                    adapter.setOnItemChildClickListener(CountrySelectClickListener(adapter, myTarget))
                    myTarget.bindingValue.rvCountry.adapter = adapter
                }
            }

            1 -> {
                (target as FriendSearchFragment)?.run {
                    val data = t as FriendEventData
                    when (data.key) {
                        // Only event keys 4, 5 and 17 reload the friend list; every other key is
                        // ignored.
                        4, 5, 17 -> {
                            viewLifecycleOwner?.let {
                                // The reload is launched in a new MainScope, so it runs on the
                                // main dispatcher.
                                MainScope().launch {
                                    loadFriendsContinuation()
                                }
                            }
                        }
                    }
                }
            }

            2 -> {
                target as MusicListActivity
                // Replaces the adapter's whole list with the emitted music entries, turned into an
                // ArrayList by ListJoiner.
                target.baseAdapter.setNewData(ListJoiner.toArrayList(t as List<com.norrira.lite.app_base.storage.db.entities.MusicInfo>))
            }

            3 -> {
                target as RoomReNameActivity
                val msg = t as String?
                target.binding.etRoomReName.setText(msg)
            }

            4 -> {
                target as OnlineListDialog

                // canRefresh is a one-shot gate: one emission replaces the list and clears the
                // flag, and later emissions are dropped until the flag is set true again.
                if (target.canRefresh) {
                    // Clearing and refilling keeps the same onlineUsers instance that the adapter
                    // receives.
                    target.onlineUsers.clear()
                    val tempRoomUsers = t as MutableList<RoomUserModel>
                    target.onlineUsers.addAll(tempRoomUsers)
                    target.mAdapter.setNewData(target.onlineUsers)
                    // Stops both the load-more and the swipe-refresh indicators once the new data
                    // is in.
                    target.mAdapter.loadMoreModule.loadMoreComplete()
                    target.olSwipeRefresh.isRefreshing = false
                    target.canRefresh = false
                }
            }

            5 -> {
                target as RoomCenterUiController
                t as RoomActivityModel.RoomActivityInfo?
                t?.run {
                    // The sidebar is inflated from its ViewStub on the first non-null info. A
                    // ViewStub can inflate only once, so the null check stops a second inflate,
                    // and later emissions reuse the stored image and text views.
                    if (target.ivRoomSidebarActivity1 == null) {
                        val viewNumberCountdown = target.activity.findViewById<ViewStub>(
                            RoomRes.ViewIds.vsRoomSidebarActive1
                        )!!.inflate()
                        target.ivRoomSidebarActivity1 =
                            viewNumberCountdown.findViewById<ImageView>(RoomRes.ViewIds.ivSidebarActive1)
                        target.tvRoomSidebarActivity1 =
                            viewNumberCountdown.findViewById<TextView>(RoomRes.ViewIds.tvSidebarActive1)
                    }
                    target.tvRoomSidebarActivity1!!.text = title;
                    ImageLoader.load(
                        imageurl,
                        target.ivRoomSidebarActivity1!!,
                        RoomRes.DrawableIds.room_ic_room_body_sidebar_active1
                    )
                    // The click handler is rebuilt on every emission so it holds the latest info
                    // object.
                    target.ivRoomSidebarActivity1!!.setOnClickListener(RoomClickHandler(1, target, this))

                }
            }

            6 -> {
                (target as RoomFrameUiController)?.run {
                    // The emitted value itself is not read; every emission just calls
                    // updateState(true).
                    updateState(true)
                }
            }

            7 -> {
                target as RoomTopUiController
                // A null or non-Boolean value throws here.
                val show = t as Boolean
                if (show) {
                    target.uniqueRoomIcon.visible()
                } else {
                    target.uniqueRoomIcon.hide()
                }
            }

            else -> {
                target as StoreActivity
                // Shows the Long count in compact form through FormatUtils.
                target.crystalNumView.text = FormatUtils.formatCompactCount(t as Long)
            }
        }
    }


}
