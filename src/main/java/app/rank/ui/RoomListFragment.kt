/*
 * Shows a room list under a banner header, with pull-to-refresh and load-more, and reports which
 * rooms were on screen. Fetching goes through requestData: a refresh resets page to 1 and asks for
 * banners and rooms, while the load-more callback asks for rooms only. Results come back as
 * LiveData observed with the view lifecycle and are handed to observer objects that receive this
 * fragment. The view model is shared at activity scope, and loadState ties exposure reporting to
 * whether the list has loaded and the page is visible. Banner taps open either a room screen or a
 * web page.
 */
package app.rank.ui

import com.chad.library.adapter.base.listener.OnLoadMoreListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.background.tasks.BannerLiveCoroutine
import app.background.tasks.BannerLiveErrorCoroutine
import account.viewmodel.launchAsync
import app.base2.ApiResult
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.main.MainModule
import app.background.tasks.RoomRankViewModel
import app.chat.conversation.FriendActionDispatcher
import app.common.livedata.RoomClickHandler
import app.observer.UiStateObserver as AudioMessageObserver
import app.res3.DrawableIds
import app.res3.LayoutRes2
import app.res3.StringIds
import app.room.list.NewUserRoomAdapter
import app.ui.binding2.BannerLayoutBinding
import app.ui.binding2.RoomAllFragmentBinding
import app.ui3.SpanTextUtils
import app.account.AppServices
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.arouter.MainService
import com.norrira.lite.app_base.model.BannerInfoModel
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.app_base.view.web_page.SimpleWebPage
import com.norrira.lite.main.view.view.banner.RecyclerBanner
import coroutine.empty.enterRoomLog
import coroutine.empty.reportExposure
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class RoomListFragment : RoomClickHandler() {
    /**
     * Page number sent to loadRoomPage as a string; the refresh listener resets it to 1.
     */
    var page = 1
    lateinit var allVM: RoomRankViewModel
    lateinit var allAdapter: NewUserRoomAdapter
    lateinit var mBinding: RoomAllFragmentBinding
    lateinit var bannerView: BannerLayoutBinding
    /**
     * Bit flags, where 2 marks that the page became visible. Values 0 or 1 mean visibility is not
     * recorded yet, so a first visibility turns 0 into 2 or 1 into 3; once it is 2 or 3, later
     * visibility changes report exposure straight away.
     */
    var loadState = 0
    var banners: MutableList<BannerInfoModel> = arrayListOf()
    var rooms: MutableList<RoomInfoModel> = arrayListOf()


    override fun onVisibilityChanged(isVisibleToUser: Boolean) {
        // The adapter check keeps this from touching the list before onViewCreated has built it.
        if (isVisibleToUser && this::allAdapter.isInitialized) {
            // until the list has loaded, only remember that the page became visible
            if (loadState <= 1) loadState = loadState or 2
            else reportExposure(mBinding.recyclerView, allAdapter.data, MainService.RoomCategory.ALL_POPULAR)
        }
    }

    /**
     * With loadMore true, banners are fetched as well as the current room page; each such call
     * creates a fresh banner LiveData, so its observer sees only this request's result.
     */
    fun requestData(loadMore: Boolean) {
        if (loadMore) {
            val bannerLa = MutableLiveData<ApiResult<YlApiBean<List<BannerInfoModel>>>>()
            allVM.launchAsync(
                BannerLiveCoroutine(bannerLa, null),
                BannerLiveErrorCoroutine(bannerLa, null),
                suspend { MainModule.serviceLazy.getBanners() }
            )
            bannerLa.observe(viewLifecycleOwner,
                AudioMessageObserver(3, this)
            )
        }
        // Asks the view model for the current page, passing two empty strings; RoomListObserver2
        // gets this fragment and the same loadMore flag to apply the result.
        allVM.loadRoomPage(page.toString(), "", "")
            .observe(viewLifecycleOwner,
                RoomListObserver2(
                    this,
                    loadMore
                )
            )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so every fragment of that activity that gets RoomRankViewModel
        // this way shares one instance.
        allVM = ViewModelProvider(requireActivity()).get(RoomRankViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = RoomAllFragmentBinding.inflateWithParent(inflater, container)
        return mBinding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pull-to-refresh restarts at page 1 and reloads the banners too.
        mBinding.refreshLayout.setOnRefreshListener { page = 1; requestData(true) }
        allAdapter =
            NewUserRoomAdapter(
                requireHostContext(),
                LayoutRes2.main_item_room_list,
                RoomBarLoader(this)
            )
        // Scrolling to the end calls requestData(false), which loads rooms without banners.
        allAdapter.setupLoadMore(mBinding.recyclerView, OnLoadMoreListener { requestData(false) }, 0, false, 1, true)
        allAdapter.guideLiveData = allVM.rankLazy.value as MutableLiveData<Boolean>

        bannerView = BannerLayoutBinding.inflate(LayoutInflater.from(context))
        // The banner header is 90 dp tall with 8 dp side margins and a 5 dp top margin, converted
        // to pixels for the current screen density.
        val bannerParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dpToPx(90f)
        )
        bannerParams.setMargins(
            DensityUtils.dpToPx(8f),
            DensityUtils.dpToPx(5f),
            DensityUtils.dpToPx(8f),
            0
        )
        bannerView.rootBanner.layoutParams = bannerParams
        // Added as an adapter header, the banner scrolls with the room items rather than staying
        // fixed above them.
        allAdapter.addHeaderView(bannerView.rootBanner)
        allAdapter.setEmptyLayoutMatchParent(true)
        // Sets the text and image used when the list is empty; showStatus then puts the
        // network-failure message in place at start.
        allAdapter.setEmptyStatus(
            StringIds.blank_ta_no_rooms,
            DrawableIds.main_icon_no_room_list
        )
        allAdapter.showStatus(StringIds.network_request_failed)
        mBinding.recyclerView.layoutManager = FixLinearLayoutManager(requireHostContext())
        mBinding.recyclerView.adapter = allAdapter
        // Initial load works like a refresh: banners plus the first page.
        requestData(true)
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Handles taps on a banner page and picks the destination from the banner's extype and
     * jumptype fields.
     */
    class RoomBannerClickListener(
        private val banner: RecyclerBanner,
        private val fragment: RoomListFragment
    ) : RecyclerBanner.OnPagerClickListener {

        override fun onPagerClick(model: BannerInfoModel) {
            // The room check runs first, so a banner with extype 0 and jumptype 1 opens the room;
            // a banner does nothing only when neither field is 0 or 1.
            if (1 == model.extype || 1 == model.jumptype) {
                val loginModel = RoomLoginModel(
                    id = SpanTextUtils.toLongOrDefault(model.barid)
                )
                val ipport = RoomInfoModel.ipAndPort(model.roomserverip)
                // The address is set only when roomserverip parses into an ip and port pair;
                // otherwise the login model keeps its defaults.
                if (ipport != null) {
                    loginModel.ip = ipport.first
                    loginModel.port = ipport.second
                }
                loginModel.name = model.title
                loginModel.baridx = loginModel.baridx
                loginModel.image = model.imageurl
                // The login model travels as a Parcelable under the key room to the /room/room_act
                // route, started from the fragment's host context.
                RouteNavigator.getInstance().build("/room/room_act")
                    .withParcelable("room", loginModel)
                    .navigation(fragment.requireHostContext())
                // Logs the room entry with the current user id under the activity-room category.
                enterRoomLog(
                    AppServices.accountService.getUserId(),
                    loginModel.id.toString(),
                    MainService.RoomCategory.ACTIVITY_ROOM,
                    null,
                    null
                )
            } else if (model.extype == 0 || model.jumptype == 0) {
                // A null url becomes an empty string; the page opens with extra parameters
                // appended and the login token attached.
                WebActivity.Launcher.start(
                    banner.context,
                    SimpleWebPage(
                        model.url ?: "",
                        model.title,
                        appendParams = true,
                        useLoginToken = true
                    )
                )
            }
        }
    }

}
