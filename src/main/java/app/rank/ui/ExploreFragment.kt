/*
 * Builds a room list whose header holds an auto-scrolling banner and a country header, and fills
 * it from a RoomRankViewModel shared at activity scope. onCreate gets the view model and
 * onCreateView inflates the binding. Both must run before onFirstVisible, which reads them to
 * build the headers, wire the adapter and recycler, and call loadData(true). loadData starts each
 * request through launchAsync into a fresh MutableLiveData and passes the result to an observer
 * class built with this fragment, so result handling lives in those observers. pendingFlags
 * carries a visibility bit from one onVisibilityChanged call to the next.
 */
package app.rank.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.background.tasks.CategoryListEmitter
import app.background.tasks.CategoryListFailureEmitter
import app.background.tasks.FetchAll
import app.background.tasks.FetchLatest
import app.background.tasks.FetchList
import app.background.tasks.RoomApiListEmitter
import app.background.tasks.RoomInfoListFailureCopyEmitter
import app.background.tasks.RoomRankViewModel
import app.background.tasks.TopExploreEmitter
import app.background.tasks.TopExploreLoader
import app.banner.TopRankBannerAdapter
import app.gift.track.DispatchListener
import app.gift.track.ImageLoadListener
import app.main.explore.ExploreHeaderHolder
import app.observer.ActionObserver
import app.observer.CheckFrameAnimation as DispatchObserver2
import app.res3.DrawableIds
import app.res3.LayoutRes2
import app.res3.StringIds
import app.res3.ViewIds
import app.room.list.NewUserRoomAdapter
import app.ui.binding2.ExploreFragmentBinding
import app.ui2.LazyFragment
import app.common.livedata.RoomClickHandler
import app.gallery.util.DensityUtils
import com.common.support.apm.xlog.ViewChangeObserver
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.model.CategoryModel
import com.norrira.lite.main.model.TopExploreModel
import app.base2.ApiResult
import account.viewmodel.launchAsync
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.main.view.view.banner.BannerView
import coroutine.empty.reportEnterRoom
import coroutine.empty.reportExposure

class ExploreFragment : RoomClickHandler() {
    /**
     * Comes from the activity's ViewModelProvider, so other callers using the same activity get
     * this same instance.
     */
    lateinit var exploreViewModel: RoomRankViewModel
    lateinit var topBanner: BannerView
    lateinit var topClickView: View
    lateinit var bannerTopAdapter: TopRankBannerAdapter
    lateinit var exploreTopView: View
    lateinit var exploreAdapter: NewUserRoomAdapter
    var countryHeader: ExploreHeaderHolder? = null
    lateinit var binding: ExploreFragmentBinding

    /**
     * Bit flags. Only 0x2 is set here, and any value above 0x1 allows exposure reporting.
     */
    var pendingFlags = DEFAULT_FLAGS
    /**
     * Sent to FetchList as a string. It starts at 1 and this class never changes it.
     */
    var pageIndex = 1

    var rooms: MutableList<RoomInfoModel> = ArrayList()

    val bannerAutoScroller: Runnable = BannerAutoScroller()

    /**
     * Moves the banner forward one item per run. For example, if the first visible position is 4,
     * it smooth-scrolls to 5.
     */
    private inner class BannerAutoScroller : Runnable {
        override fun run() {
            val lm = topBanner.bannerLayoutManager
            if (lm != null) {
                val next = lm.findFirstVisibleItemPosition()
                // When no item is visible the scroll is skipped, but the task still reposts itself
                // below.
                if (next != -1) {
                    topBanner.smoothScrollToPosition(next + 1)
                }
            }
            // Reposts unconditionally, so once posted it repeats every 3 s until removed from the
            // view's queue.
            topBanner.postDelayed(this, 3_000L)
        }
    }

    override fun onFirstVisible() {
        binding.refreshLayout.setOnRefreshListener(ImageLoadListener(this))

        exploreTopView = LayoutInflater.from(requireContext()).inflate(LayoutRes2.main_explore_head_top_view, null)
        bannerTopAdapter = TopRankBannerAdapter(requireContext()).apply { mInfinite = true }

        topClickView = exploreTopView.findViewById<View>(ViewIds.v_click_top)
        topBanner = exploreTopView.findViewById<BannerView>(ViewIds.rv_top_banner)
        topBanner.isEnabled = false
        topBanner.setOnTouchListener(TopViewTouchForwarder(this))
        topBanner.setAdapter(bannerTopAdapter)
        countryHeader = ExploreHeaderHolder(activity, LayoutRes2.main_explore_head_country_view)

        // The click callback reads exploreAdapter when it is invoked, which is after the
        // assignment, and reports entry using the adapter's current data.
        exploreAdapter = NewUserRoomAdapter(requireHostContext(), LayoutRes2.main_item_room_list) {
            reportEnterRoom(
                roomId = it.barid,
                recyclerView = binding.recyclerView,
                data = exploreAdapter.data,
                roomCategory = MainService.RoomCategory.EXPLORE_NEW_ROOMS
            )
        }.apply {
            // Needs exploreViewModel from onCreate. The value is cast, so it must already hold a
            // MutableLiveData<Boolean>.
            guideLiveData = exploreViewModel.rankLazy.value as MutableLiveData<Boolean>
        }

        // The banner header is added first and the country header second, so they show in that
        // order.
        exploreAdapter.addHeaderView(exploreTopView)
        countryHeader?.headView?.let { exploreAdapter.addHeaderView(it) }
        exploreAdapter.setupLoadMore(
            binding.recyclerView,
            DispatchListener(this, 1),
            isLoadMoreEnabled = false,
            pageState = 1
        )

        // With the safe calls, the 240 dp height is skipped when there is no empty layout or it
        // has no params.
        exploreAdapter.emptyLayout?.layoutParams?.height = DensityUtils.dpToPx(240f)
        exploreAdapter.setEmptyStatus(
            StringIds.blank_ta_no_rooms,
            DrawableIds.main_icon_no_room_list
        )
        exploreAdapter.showStatus(StringIds.network_request_failed)

        binding.recyclerView?.layoutManager = FixLinearLayoutManager(requireHostContext())
        binding.recyclerView.adapter = exploreAdapter
        // The first load passes true, so header data is fetched along with page 1.
        loadData(showLoading = true)
    }

    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        if (isVisibleToUser) {
            // Exposure is reported only once the adapter exists and bit 0x2 has been set. Trace:
            // flags start at 0, so the first visible call only sets them to 2, and a later visible
            // call reports.
            if (::exploreAdapter.isInitialized && pendingFlags > 0x1) {
                reportExposure(
                    recyclerView = binding.recyclerView,
                    data = exploreAdapter.data,
                    roomCategory = MainService.RoomCategory.EXPLORE_NEW_ROOMS
                )
            } else {
                pendingFlags = pendingFlags.or(0x2)
            }
        }
    }

    /**
     * With showLoading true, the top-explore, country-tag and category requests start before the
     * room page. The room page is fetched on every call.
     */
    fun loadData(showLoading: Boolean) {
        if (showLoading) {
            val liveData = MutableLiveData<ApiResult<TopExploreModel>>()
            exploreViewModel.launchAsync(
                TopExploreEmitter(liveData, null),
                TopExploreLoader(liveData, null),
                suspend { FetchLatest() }
            )
            liveData.observe(this, ActionObserver(2, this))

            // Country tags use live data returned by the view model instead of a fresh one.
            exploreViewModel.loadCountryTags().observe(this, DispatchObserver2(this, 2))

            val category = MutableLiveData<ApiResult<YlApiBean<List<CategoryModel>>>>()
            exploreViewModel.launchAsync(
                CategoryListEmitter(category, null),
                CategoryListFailureEmitter(category, null),
                suspend { FetchAll() }
            )
            category.observe(this, ViewChangeObserver(this, 2))
        }

        // With pageIndex 1 this becomes FetchList("1").
        val pageLiveData = MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>>()

        exploreViewModel.launchAsync(
            RoomApiListEmitter(pageLiveData, null),
            RoomInfoListFailureCopyEmitter(pageLiveData, null),
            suspend { FetchList(pageIndex.toString()) }
        )

        // A new LiveData and observer are made per call, so observers from earlier calls never
        // receive this page's result.
        pageLiveData.observe(this, RoomListObserver(showLoading, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onFirstVisible, which reads this property.
        exploreViewModel = ViewModelProvider(requireActivity()).get(RoomRankViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ExploreFragmentBinding.inflateWithParent(inflater, container)
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        /**
         * No bits set.
         */
        const val DEFAULT_FLAGS = 0x0
    }
}
