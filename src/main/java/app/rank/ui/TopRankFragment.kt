/*
 * Shows one ranking list, chosen by a rank type and a data type that arrive as fragment arguments,
 * and publishes the viewer's own entry for that list. The adapter is set up when the activity is
 * created, but the ranking request starts in onFirstVisible, keyed by the two types. On each
 * visible call, refreshSelfRank builds a RankModel from topRank, currentUser and rankList. It
 * writes that entry into rankLiveData of the activity-scoped RoomRankViewModel, where the rest of
 * the activity can read it.
 */
package app.rank.ui

import app.base2.ApiResult
import account.viewmodel.launchAsync
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.background.tasks.FetchPair
import app.background.tasks.RoomRankViewModel
import app.background.tasks.TopRankEmitter
import app.background.tasks.TopRankFailureEmitter
import app.chat.listener.ActionListener
import app.common.livedata.RoomClickHandler
import app.paging.adapter.BasePageAdapter
import app.res3.LayoutRes2
import app.res3.StringIds
import app.text.StringUtils
import app.ui.binding2.TopDataBinding
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.main.model.TopRankModel
import com.norrira.lite.main.model.TopRankModel.RankModel

class TopRankFragment : RoomClickHandler() {
    lateinit var mBinding: TopDataBinding
    lateinit var topVM: RoomRankViewModel
    var currentUser: UserInfoModel? = null
    lateinit var rankDataAdapter: TopRankAdapter
    var rankList: MutableList<RankModel>? = null
    var rankType: String = ""
    var dataType: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        topVM = ViewModelProvider(requireActivity()).get(RoomRankViewModel::class.java)
        // Missing arguments fall back to the "barSend" rank type and the "hour" data type; the
        // keys must match the ones newInstance writes.
        rankType = requireArguments().getString("rank_type", "barSend")
        dataType = requireArguments().getString("data_type", "hour")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        mBinding = TopDataBinding.inflateWithParent(inflater, container)
        return mBinding.rootRecyclerView
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Read once as a snapshot of the current login value, which may be null; nothing here
        // observes later login changes.
        currentUser = AppServices.accountService.getLoginLiveData().value
        rankDataAdapter = TopRankAdapter(this@TopRankFragment,
            requireHostContext(),
            LayoutRes2.layout_rank_item
        )
        rankDataAdapter.setOnItemClickListener(ActionListener(this@TopRankFragment, 2))
        rankDataAdapter.showErrorMessage(
            ResourceUtils.getString2(StringIds.No_data)
        )

        rankDataAdapter.setEmptyLayoutMatchParent(true)
        val layoutManager = FixLinearLayoutManager(requireHostContext())
        mBinding.recyclerView.layoutManager = layoutManager

        mBinding.recyclerView.adapter = rankDataAdapter
    }

    override fun onFirstVisible() {
        val liveData = MutableLiveData<ApiResult<TopRankModel>>()
        // The fetch starts on first visibility rather than at creation, and FetchPair carries
        // rankType and dataType as the request key.
        topVM.launchAsync( TopRankEmitter(liveData, null),  TopRankFailureEmitter(liveData, null),  suspend { FetchPair(rankType, dataType) })

        liveData.observe(this, MultiEventObserver(this,0))
    }

    /**
     * Last ranking response read by refreshSelfRank; while it is null, the published entry is an
     * empty RankModel.
     */
    var topRank: TopRankModel? = null
    /**
     * Calls refreshSelfRank only for a true flag, so the entry is rebuilt and published again each
     * time the page is reported visible.
     */
    override fun onVisibilityChanged(visible: Boolean) {
        // Decided by the visibility flag kept in the base fragment
        if (visible) {
            refreshSelfRank()
        }
    }

    // Builds the entry of the current user (or room) and publishes it to the shared view model
    fun refreshSelfRank() {
        val rankModel = RankModel()
        if (topRank != null) {
            // For "barSend" the entry describes the room, taken from topRank. For any other type
            // it describes the logged-in user, and only the head frame and score come from
            // topRank.
            if (rankType == "barSend") {
                rankModel.imageurl = topRank!!.imageurl
                rankModel.name = topRank!!.barname
                rankModel.id = topRank!!.roomid
                rankModel.roomserverip = topRank!!.roomserverip
            } else {
                rankModel.imageurl = currentUser?.headUrl
                topRank?.let {
                    rankModel.headframeurl = it.perheadframeurl
                }
                rankModel.name = currentUser?.nickname
                rankModel.vip = currentUser?.vip.toString()
                rankModel.viplevel = currentUser?.vipLevel.toString()
            }
            topRank?.let {
                rankModel.number = it.pernumber
            }
            rankModel.type = rankType
            if (rankType == null) {
                rankModel.num = 0
            } else {
                // Finds the 1-based place of the matching id, using the room id for "barSend" and
                // the user id otherwise; a match at index 4 gives num 5. The loop never stops
                // early, so with duplicate ids the last match wins, and with no match num keeps
                // the value RankModel gave it.
                rankList?.let {
                    for (i in 0 until it.size) {
                        val displayResult = it[i]
                        val isRoom = rankType == "barSend"
                        if (StringUtils.isEqual(
                                displayResult.id,
                                if (isRoom) topRank?.roomid else currentUser?.id,
                                false
                            )
                        ) {
                            rankModel.num = i + 1
                        }


                    }
                }
            }
        }
        // Published even when topRank is null, and since this sets a LiveData value directly it
        // must run on the main thread.
        topVM.rankLiveData.value = rankModel

    }


    companion object {
        const val ZERO = 0

        /**
         * Stores the two argument keys that onCreate reads back.
         */
        fun newInstance(type: String, dataType: String): TopRankFragment {
            val fragment = TopRankFragment()
            val args = Bundle()
            args.putString("rank_type", type)
            args.putString("data_type", dataType)
            fragment.arguments = args
            return fragment
        }
    }
}
