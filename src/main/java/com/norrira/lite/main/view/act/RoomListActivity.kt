/*
 * Shows a paged list of rooms for one user, taken from the "id" intent extra or else the current
 * account. onCreate sets the header title, an adapter with load-more callbacks and an empty state,
 * and pull-to-refresh, then works out userId and isSelf and loads the first page. loadRoomList
 * handles both refresh and load-more: it resets or advances pageIndex, asks RoomLoader for that
 * page and observes the returned LiveData. The observer is told whether the page came from a
 * refresh.
 */
package com.norrira.lite.main.view.act

import app.account.AppServices
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.UserInfoRoomListBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.common.util.LazyBinding as BindingLazy
import app.main.handlers.RoomListAdapter
import app.main.handlers.RoomListCallbacks
import app.main.handlers.RoomListObserver2
import app.gift.track.ImagesRefreshListener
import res.DrawableIds
import app.res3.LayoutRes2
import app.res3.StringIds
import app.ui3.ResourceUtils
import app.background.tasks.RoomLoader

/**
 * 用户个人的房间列表页面。
 */
@Route(path = "/main/Room_list_act", name = "RoomListActivity")
class RoomListActivity : YLBaseActivity() {
    val binding = BindingLazy(UserInfoRoomListBinding::class, this)
    lateinit var viewModel: RoomLoader
    lateinit var userId: String
    lateinit var adapter: RoomListAdapter
    var isLoading: Boolean = false
    var hasLoaded: Boolean = false
    /**
     * The page number starts at 1. A refresh sets it back to 1 and each load-more adds one, so
     * after a refresh and two load-mores it is 3.
     */
    var pageIndex = 1
    var isSelf: Boolean = false
    var keyword: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.rootLayout)
        pageHeader?.let {
            it.setTitleText(ResourceUtils.getString(StringIds.room))
            it.applyDefaultStyle()
        }
        adapter =
            RoomListAdapter(
                this,
                LayoutRes2.main_item_room_list_related
            )
        adapter.setupLoadMore(
            binding.value.recyclerView,
            RoomListCallbacks(this),
            isLoadMoreEnabled = true
        )
        adapter.setEmptyStatus(
            StringIds.base_no_followed_room,
            DrawableIds.main_icon_no_room_list
        )
        adapter.isUseEmpty = true
        binding.value.recyclerView.adapter = adapter
        binding.value.recyclerView.setLayoutManager(FixLinearLayoutManager(this))
        binding.value.refreshLayout.setOnRefreshListener(
            ImagesRefreshListener(this)
        )
        val currentUserId = AppServices.accountService.getUserId()
        val intent = intent
        val id = intent.getStringExtra("id")
        // Without an "id" extra, the list falls back to the logged-in user's own rooms.
        userId =
            if (id != null) {
                id
            } else {
                currentUserId
            }
        // True both when no extra was given and when the extra equals the current user's id.
        isSelf = userId == currentUserId
        viewModel = ViewModelProvider(this)[RoomLoader::class.java]
        // The first load counts as a refresh, so pageIndex is set to 1 before the request.
        loadRoomList(true)
    }

    fun loadRoomList(refresh: Boolean) {
        if (refresh) {
            pageIndex = 1
        } else {
            // The page number goes up before the request is made.
            pageIndex++
        }
        val liveData = viewModel.loadRooms(pageIndex, userId)

        // Each call adds a new observer to the LiveData returned for that page. The refresh flag
        // tells it which kind of load produced the data.
        liveData.observe(this, RoomListObserver2(this, refresh))
    }
}
