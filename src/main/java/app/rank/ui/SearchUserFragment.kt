/*
 * Shows one list that switches between recommended users and user-search results. Once the
 * activity is created, two adapters are built and the recommendation adapter is attached to the
 * RecyclerView. A recommended-users request then starts through the activity-scoped
 * ChatDataViewModel, and its result arrives in a LiveData that is watched for the view's lifetime.
 * searchUsers drives the query side: empty text brings back the tip and recommendations, and any
 * other text is escaped and sent with the current page. searchUsers uses mBinding and
 * viewLifecycleOwner, so it must only run after onActivityCreated.
 */
package app.rank.ui

import app.base2.ApiResult
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.app_base.AppBaseModule
import account.viewmodel.launchAsync
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.background.tasks.RoomRankViewModel
import app.chat.conversation.SearchUserClickHandler
import app.chat.viewmodel.ChatDataViewModel
import app.chat.viewmodel.RecommendUserEmitter
import app.chat.viewmodel.RecommendUserFetcher
import app.common.livedata.RoomClickHandler
import app.paging.adapter.BasePageAdapter
import app.res3.DrawableResourceIds
import app.res3.LayoutRes2
import app.res3.StringIds
import app.ui.binding2.SearchUsersBinding
import app.ui3.SpanTextUtils
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

class SearchUserFragment : RoomClickHandler() {
    var searchText: String? = null
    lateinit var mBinding: SearchUsersBinding
    lateinit var recommedUsersAdapter: RecommendUserAdapter
    lateinit var searchUsersAdapter: SearchUserAdapter

    var searchUsers: MutableList<SearchUserModel> = ArrayList()

    /**
     * Page number sent as a string with each search request; a refresh call resets it to 1 before
     * the request is built.
     */
    var page = 1

    lateinit var appBaseVM: ChatDataViewModel


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(requireActivity()).get(RoomRankViewModel::class.java)
        // Taken from the activity's ViewModelProvider, so this fragment shares one
        // ChatDataViewModel instance with the activity and any other fragment of it that asks for
        // this class.
        appBaseVM = ViewModelProvider(requireActivity()).get(ChatDataViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = SearchUsersBinding.inflateWithParent(inflater, container)
        return mBinding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        recommedUsersAdapter = RecommendUserAdapter(requireHostContext(), LayoutRes2.item_search_users)
        recommedUsersAdapter.setOnItemClickListener(ClickHandler(this@SearchUserFragment, 0))
        recommedUsersAdapter.showNoData(StringIds.No_data)
        recommedUsersAdapter.showStatus(
            StringIds.network_request_failed
        )
        recommedUsersAdapter.setEmptyLayoutMatchParent(true)
        searchUsersAdapter = SearchUserAdapter(this@SearchUserFragment, requireHostContext(), LayoutRes2.item_search_users)

        searchUsersAdapter.setupLoadMore(mBinding.rvSearchUsers, RoomRefreshListener(this@SearchUserFragment
        ), isLoadMoreEnabled = true
         , isAutoLoadMore = true)
        searchUsersAdapter.setEmptyStatus(StringIds.blank_no_search, DrawableResourceIds.icon_search_no_data)
        searchUsersAdapter.showStatus(
            StringIds.network_request_failed
        )
        searchUsersAdapter.setEmptyLayoutMatchParent(true)
        searchUsersAdapter.setOnItemClickListener(SearchUserClickHandler(this@SearchUserFragment))
        val layoutManager = FixLinearLayoutManager(requireHostContext())
        mBinding.rvSearchUsers.layoutManager = layoutManager
        // The recommendation adapter is attached first; the search adapter is configured above but
        // not attached by this method.
        mBinding.rvSearchUsers.adapter = recommedUsersAdapter
        val liveData = MutableLiveData<ApiResult<YlApiBean<List<RecommendUserModel>>>>()
        appBaseVM.launchAsync(
           RecommendUserEmitter(liveData, null),
             RecommendUserFetcher(liveData, null),
            suspend { AppBaseModule.feedbackService.getRecommendUsers() }
        )
        // Observed with viewLifecycleOwner so the observer goes away with the view, even though
        // the request runs in the activity-scoped view model.
        liveData.observe(viewLifecycleOwner, LiveDataObserver(this, 0))
        mBinding.tvSearchUsersTip.visibility = View.VISIBLE
    }

     fun searchUsers(searchText: String, isRefresh: Boolean) {
         if (isRefresh) page = 1
         this.searchText = searchText
         if (searchText.isEmpty()) {
             mBinding.tvSearchUsersTip.visibility = View.VISIBLE
             mBinding.rvSearchUsers.adapter = recommedUsersAdapter
         } else {
             val observer = SearchUsersObserver(isRefresh, this@SearchUserFragment, searchText)
             // Replies are forwarded only while their query is still the latest one. For example,
             // typing "ab" and then "abc" sets this.searchText to "abc", so a late reply for "ab"
             // fails the check and is dropped.
             appBaseVM.searchUsers(SpanTextUtils.toUnicodeEscape(searchText), page.toString())
                 .observe(viewLifecycleOwner) { if (searchText == this.searchText) observer.onChanged(it) }
         }
     }

    companion object {
        const val ZERO = 0
    }
}
