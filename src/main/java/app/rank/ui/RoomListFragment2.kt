/*
 * Builds a room list screen. `onCreate` takes three ViewModels scoped to the host activity,
 * `onCreateView` inflates the binding, and `onFirstVisible` wires the refresh listener, adapters
 * and extra views, then loads data. Results come back through observer objects built with this
 * fragment and an index, and they write into its public adapters and fields. `getRoomTypeText`
 * yields each group header at most once per load, using flags that `requestRoomList` clears.
 */
package app.rank.ui

import app.background.tasks.FetchDefaultList
import app.base.error.launchWhenStarted
import app.base2.ApiResult
import androidx.lifecycle.viewModelScope
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.background.tasks.RoomLoader
import app.background.tasks.RoomRankViewModel
import app.chat.listener.ObserverRouter
import app.chat.viewmodel.ChatDataViewModel
import app.common.dialog.ClickDispatcher
import app.common.livedata.RoomClickHandler
import app.friends.EventObserver
import app.imagepreview.PreviewActionHandler as LoadMoreCallback
import app.main.handlers.GeneralRoomListener
import app.res3.LayoutRes2
import app.res3.StringIds
import app.observer.SwitchObserver3 as ResultObserver
import app.room.list.RoomListAdapter
import app.room.ui.MediaSaveListener
import app.ui.binding2.RecommendLayoutBinding
import app.ui.binding2.RelatedFragmentBinding
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.main.export.MainServiceImpl

class RoomListFragment2 : RoomClickHandler() {

    companion object {
        /**
         * `getRoomTypeText` clears `lastTypeText` only when given this page value.
         */
        const val START_INDEX = 0
    }


    lateinit var sharedViewModel: ChatDataViewModel  // 使用共享的 ViewModel
    lateinit var relatedViewModel: RoomRankViewModel
    lateinit var listViewModel: RoomLoader

    var pageIndex: Int = 1

    lateinit var relatedAdapter: ExploreRoomAdapter

    /**
     * These flags, with `followAdded`, keep each group header from being returned more than once
     * until `requestRoomList` resets them.
     */
    var myRoomAdded = false
    var roomTypeAdded = false

    lateinit var recommendRoomBinding: RecommendLayoutBinding
    lateinit var recommendAdapter: RoomListAdapter

    var followAdded = false
    var relatedRooms: List<RoomInfoModel> = mutableListOf()
    /**
     * The user id is read once, when the fragment is constructed.
     */
    val userId = AppServices.accountService.getUserId()


    lateinit var createRoomView: View


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Activity-scoped providers return the same instances to other fragments of that activity,
        // and those instances outlive this fragment.
        sharedViewModel = ViewModelProvider(requireActivity()).get(ChatDataViewModel::class.java)
        relatedViewModel = ViewModelProvider(requireActivity()).get(RoomRankViewModel::class.java)
        listViewModel = ViewModelProvider(requireActivity()).get(RoomLoader::class.java)

    }

    lateinit var binding: RelatedFragmentBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = RelatedFragmentBinding.inflateWithParent(inflater, container)
        return binding.root
    }

    fun requestRoomList() {

        // The flags and page are reset first so headers appear again for the fresh list. Each call
        // attaches a new lifecycle-bound observer to the LiveData returned by `loadRooms`.
        myRoomAdded = false
        roomTypeAdded = false
        followAdded = false
        pageIndex = 1
        listViewModel.loadRooms(
            1,
            userId
        ).observe(
            this,
            ObserverRouter(
                1,
                this
            )
        )
    }


    fun observeRelatedRooms() {
        // A new LiveData is made on each call. Failure posts the error, which the observer reports.
        val relatedRoomsData = MutableLiveData<Any?>()
        // request block, error block, completion block
        launchWhenStarted<Unit>(
            null,
            { relatedRoomsData.postValue(ApiResult<Any>(1, it)) },
            {}, relatedViewModel.viewModelScope,
            block = { relatedRoomsData.postValue(ApiResult(data = FetchDefaultList())) }
        )
        // `ResultObserver` gets both the success result and the error result. The coroutine runs
        // in the ViewModel's scope, while the observer follows this fragment's lifecycle.
        relatedRoomsData.observe(this, ResultObserver(3, this))
    }

    /**
     * The lateinit views and adapters set here are uninitialised until this runs, so touching them
     * earlier throws.
     */
    override fun onFirstVisible() {
        binding.swipeRefresh.setOnRefreshListener(GeneralRoomListener(this))


        // Inflating with a null parent leaves the view unattached, so its root layout parameters
        // from XML are not applied.
        createRoomView =
            LayoutInflater.from(requireHostContext()).inflate(LayoutRes2.main_create_room_layout, null)

        createRoomView.setOnClickListener(ClickDispatcher(1, this))
        recommendRoomBinding = RecommendLayoutBinding.inflateInternal(LayoutInflater.from(context))

        // 使用自定义 Adapter
        relatedAdapter = ExploreRoomAdapter(
            this,
            requireHostContext(),
            LayoutRes2.main_item_room_list_related
        )
        // Load-more starts disabled with page state 1, and `LoadMoreCallback` receives this
        // fragment to act on.
        relatedAdapter.setupLoadMore(
            binding.rvRoomList,
            LoadMoreCallback(this),
            isLoadMoreEnabled = false,
            pageState = 1
        )

        // 连接 RecyclerView 和 Adapter
        binding.rvRoomList?.layoutManager = FixLinearLayoutManager(requireHostContext())
        binding.rvRoomList?.adapter = relatedAdapter

        recommendAdapter = RoomListAdapter(
            requireHostContext(),
            LayoutRes2.main_item_room_list,
            0
        ).apply {
            followEnabled = true
            setOnItemChildClickListener(MediaSaveListener(this@RoomListFragment2))
        }
        val layoutManager2 = FixLinearLayoutManager(requireHostContext())
        recommendRoomBinding.recyclerView.layoutManager = layoutManager2
        recommendRoomBinding.recyclerView.adapter = recommendAdapter
        // When the holder has no LiveData, a fresh request is made. Otherwise the existing
        // LiveData is observed with kind 2 instead of requesting again.
        if (MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData() == null) {
            requestRoomList()
        } else {
            MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData()
                .observe(this, EventObserver(this, 2))
        }
    }


    var lastTypeText: String = ""
    /**
     * Returns a header only for the first room of each group, and only if it differs from the
     * previously returned text. For types "0", "1", "2": "0" returns `my_room` and sets
     * `myRoomAdded`; "1" finds the flag set, so `resultText` is "" and "" is returned; "2" returns
     * `room_type_add`. Types outside the listed ones, such as "4", always give "".
     */
    fun getRoomTypeText(page: Int, roomType: String): String {
        var resultText = ""
        if (page == START_INDEX) {
            lastTypeText = ""
        }
        when (roomType) {

            "0", "1" -> {
                if (!myRoomAdded) {
                    resultText = ResourceUtils.getString(StringIds.my_room)
                    myRoomAdded = true
                }
            }

            "2", "3" -> {
                if (!roomTypeAdded) {
                    resultText = ResourceUtils.getString(StringIds.room_type_add)
                    roomTypeAdded = true
                }
            }

            "5", "9" -> {
                if (!followAdded) {
                    resultText = ResourceUtils.getString(StringIds.room_type_follow)
                    followAdded = true
                }
            }
        }

        // Remembering the last text means a repeated identical header comes back as "".
        return if (lastTypeText != resultText) {
            lastTypeText = resultText
            resultText
        } else {
            ""
        }

    }
}
