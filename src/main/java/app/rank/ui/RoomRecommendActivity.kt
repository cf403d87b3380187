/*
 * Shows recommended rooms while the search text is empty and room search results otherwise, in one
 * RecyclerView whose adapter is swapped between the two. onCreate takes a RoomRankViewModel scoped
 * to the host activity, onCreateView inflates the binding, and onActivityCreated builds both
 * adapters and starts the recommendation request. searchUsers is then called for each query. Every
 * request gets its own MutableLiveData and observer, and the stored searchText decides which reply
 * is still wanted.
 */
package app.rank.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.background.tasks.FetchPageList
import com.norrira.lite.main.MainModule
import account.viewmodel.launchAsync
import app.background.tasks.RoomApiResultEmitter
import app.background.tasks.RoomListLiveCoroutine
import app.background.tasks.RoomListLoader
import app.background.tasks.RoomListRefresher
import app.background.tasks.RoomRankViewModel
import app.base2.ApiResult
import app.common.livedata.RoomClickHandler
import app.observer.RoomEventObserver
import app.res3.DrawableResourceIds
import app.res3.LayoutRes2
import app.res3.StringIds
import app.room.list.RoomListAdapter2
import app.room.region.ViewEventHandler
import app.text.StringUtils
import app.ui.binding2.SearchRoomsBinding
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

class RoomRecommendActivity : RoomClickHandler() {

    lateinit var mBinding: SearchRoomsBinding
    lateinit var searchRoomsVM: RoomRankViewModel
    internal lateinit var searchRoomsAdapter: RoomListAdapter2
    var searchRoomList: MutableList<RoomInfoModel> = mutableListOf()
    var recommendRoomList: MutableList<RoomInfoModel> = mutableListOf()
    lateinit var recommendAdapter: RecommendRoomHolder
    /**
     * Starts at 1 and is reset to 1 by a new search. It is sent to the server as the page number.
     */
    var pageIndex: Int = 1
    /**
     * Holds the most recent query. Replies are checked against it, so it must be updated before
     * any older reply arrives.
     */
    var searchText: String? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The empty and failure texts are set once here, so the recommendation list can show a
        // status before any data arrives.
        recommendAdapter = RecommendRoomHolder(requireHostContext(), LayoutRes2.main_item_room_list).apply {
            highlightTop = false
            showNoData(StringIds.No_data)
            setEmptyLayoutMatchParent(true)
            showStatus(StringIds.network_request_failed)
        }

        mBinding.rvSearchRooms?.layoutManager = FixLinearLayoutManager(requireHostContext())
        // The recommendation adapter is shown first; searchUsers switches back to it whenever the
        // text is empty.
        mBinding.rvSearchRooms.adapter = recommendAdapter

        // This adapter is built here but not attached to the list. Load-more is wired to
        // rvSearchRooms with a ViewEventHandler that receives this fragment and 1, and it loads
        // automatically.
        searchRoomsAdapter = RoomListAdapter2(requireHostContext(), LayoutRes2.main_search_room_item).apply {
                setupLoadMore(mBinding.rvSearchRooms,
                    ViewEventHandler(this@RoomRecommendActivity, 1), isLoadMoreEnabled = true,
                    isAutoLoadMore = true)
                setEmptyStatus(StringIds.blank_no_search, DrawableResourceIds.icon_search_no_data)
                setEmptyLayoutMatchParent(true)
                showStatus(StringIds.network_request_failed)
            }

        // The request runs through the view model's launchAsync with an emitter, a loader and a
        // suspend block that calls getSearchRecommendBars. The reply is delivered through this
        // LiveData.
        val searchRoomsLiveData = MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>>()
        searchRoomsVM.launchAsync(
            RoomApiResultEmitter(searchRoomsLiveData, null),
            RoomListLoader(searchRoomsLiveData, null),
            suspend { MainModule.serviceLazy.getSearchRecommendBars() })
        // Observing with viewLifecycleOwner stops deliveries once the view is destroyed, so the
        // observer never touches a dead binding.
        searchRoomsLiveData.observe(viewLifecycleOwner, RoomEventObserver(this, 1))
        mBinding.tvSearchRoomsTip.visibility = View.VISIBLE
    }

    //执行搜索房间
    fun searchUsers(searchText: String, newSearch: Boolean) {
        // A search that is not new keeps the current pageIndex, so it asks for the next page of
        // the same query.
        if (newSearch) pageIndex = 1
        this.searchText = searchText
        // An empty query sends no request; it only restores the tip and the recommendation list.
        if (StringUtils.isEmpty(searchText)) {
            mBinding.tvSearchRoomsTip.visibility = View.VISIBLE
            mBinding.rvSearchRooms.adapter = recommendAdapter
        } else {
            // The text is escaped before it is sent, and the page is sent as a decimal string, so
            // a pageIndex of 2 becomes "2".
            val param = SpanTextUtils.toUnicodeEscape(searchText)
            val page = pageIndex.toString()
            val searchRoomsLiveData = MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>>()
            searchRoomsVM.launchAsync(
                RoomListLiveCoroutine(searchRoomsLiveData, null),
                RoomListRefresher(searchRoomsLiveData, null),
                suspend { FetchPageList(param, page).invoke() }
            )
            // Each call adds an observer to a fresh LiveData, tied to the view lifecycle; only the
            // latest query's reply reaches it.
            val observer = SearchResultObserver(this, newSearch, searchText)
            // For example, if the user searches for "ab" and then "abc", this.searchText is
            // already "abc" when the "ab" reply arrives, so "ab" == "abc" is false and that reply
            // is dropped.
            searchRoomsLiveData.observe(viewLifecycleOwner) { if (searchText == this.searchText) observer.onChanged(it) }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoping to requireActivity shares one view model instance with other components of the
        // same activity that request this class, and it outlives configuration changes.
        searchRoomsVM = ViewModelProvider(requireActivity()).get(RoomRankViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding must exist before onActivityCreated, which reads rvSearchRooms and
        // tvSearchRoomsTip from it.
        mBinding = SearchRoomsBinding.inflateWithParent(inflater, container)
        return mBinding.root
    }

    companion object {
        const val initialPageIndex = 0
    }
}
