/*
 * Lists the current room's members in a paged RecyclerView with pull-to-refresh and load-more. A
 * header view carries the member count and an optional mark icon, shown only when the room's
 * enabled flag is true. loadMembers starts a first-page request on the PageCursor view model, and
 * MultiObserver receives its result through a fresh StateLiveData. Three event bus channels,
 * "room8", "room9" and "room1", are observed for the activity's lifetime.
 */
package com.norrira.lite.room.ui

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import app.base2.StateLiveData
import app.common.util.LazyBinding
import app.imagepreview.ClickHandler
import app.main.handlers.LiveDataDispatcher
import app.main.handlers.MultiObserver
import app.observer.ChangeObserver
import app.observer.ClickDispatcher2
import app.observer.SwitchObserver4
import app.res4.RoomLayoutRes
import app.res.StringIds
import app.res4.ViewIds
import app.room.binding.RoomMemberBinding
import app.room.request.FirstPageCoroutine
import app.room.request.PageCursor
import app.common.livedata.launchRequest
import com.norrira.lite.room.model.RoomMemberList
import app.room.request.RoomMemberFailTask
import app.room.request.RoomMemberFirstPageSuccess
import app.room.setting.MemberBadgeHandler
import app.room.setting.RoomMemberAdapter
import app.room.setting.RoomMemberRefreshListener
import app.ui3.ViewUtils
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.service.RoomStateService

class RoomMemberActivity : YLBaseActivity() {
    /**
     * Built lazily from this activity, so it is first created when onCreate calls setContentView.
     */
    val binding: RoomMemberBinding by LazyBinding(RoomMemberBinding::class, this)
    lateinit var roomMemberViewModel: PageCursor
    lateinit var memberAdapter: RoomMemberAdapter
    lateinit var memberCountView: TextView

    /** The header's count view, as the member-list observer names it. */
    val tvMemberNumber: TextView get() = memberCountView
    /**
     * Found in the inflated header, not in the activity layout, so it is only valid after onCreate
     * has run.
     */
    lateinit var ivMemberMark: ImageView
    /**
     * Stays 0 when RoomStateService has no room id; loadMembers uses this value as it was when
     * onCreate read it.
     */
    var roomId: Long = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)
        roomMemberViewModel = ViewModelProvider(this).get(PageCursor::class.java)
        roomId = RoomStateService.getInstance().roomId.value ?: 0L
        pageHeader?.setTitle(StringIds.Member)
        pageHeader?.applyDefaultStyle()
        binding.swipeRefreshLayout.setOnRefreshListener(RoomMemberRefreshListener(this@RoomMemberActivity))

        // A null enabled value counts as false, so the mark is hidden unless the flag is known to
        // be true.
        val showMark = RoomStateService.getInstance().enabled.value == true
        memberAdapter = RoomMemberAdapter(this@RoomMemberActivity, showMark)
        memberAdapter.setupLoadMore(binding.recyclerView, MemberBadgeHandler(this@RoomMemberActivity), 15, true, 0, true)
        memberAdapter.setOnItemClickListener(ClickHandler(type = 1, this))
        // The header is inflated without a parent, and its views are looked up before it is added
        // to the adapter.
        val header = View.inflate(this@RoomMemberActivity, RoomLayoutRes.room_header_member, null)
        memberCountView = header.findViewById(ViewIds.tvMemberNumber)
        ivMemberMark = header.findViewById(ViewIds.ivMemberMark)
        if (showMark) {
            ViewUtils.setVisible(ivMemberMark)
        } else {
            ViewUtils.setGone(ivMemberMark)
        }
        memberAdapter.addHeaderView(header)

        binding.recyclerView.layoutManager =
            FixLinearLayoutManager(this@RoomMemberActivity)
        binding.recyclerView.adapter = memberAdapter
        (binding.recyclerView.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        ivMemberMark.setOnClickListener(ClickDispatcher2(2, this))
        // These are plain, non-sticky subscriptions, so only events posted after this registration
        // reach the observers.
        LiveEventBus.get<Any>("room" + "8").observe(
            this, LiveDataDispatcher(this, 2))
        LiveEventBus.get<Any>("room" + "9").observe(
            this, ChangeObserver(
                this, 3))
        LiveEventBus.get<Any>("room" + "1").observe(this,
            SwitchObserver4(
                this,
                3)
        )
        loadMembers()
    }

    /**
     * Can run more than once; each call makes a new StateLiveData shared by the success task, the
     * fail task and a new observer, and always requests the first page for roomId.
     */
    fun loadMembers() {
        val liveData = StateLiveData<RoomMemberList>()
        roomMemberViewModel.launchRequest(
            RoomMemberFirstPageSuccess(roomMemberViewModel, liveData, null),
            RoomMemberFailTask(liveData, null),
            { FirstPageCoroutine(roomMemberViewModel, roomId)() }
        )
        liveData.observe(this, MultiObserver(this, 3))
    }

    companion object {
        /** Read by the member-list observer (MultiObserver kind 3) before it fills the list. */
        const val initialSelection = 0
    }
}
