/*
 * Shows a paged list of visitors with pull-to-refresh and load-more. onCreate wires the list, its
 * empty and error states, the item click and refresh handlers, posts two event-bus messages, and
 * then loads the first page. Each loadVisitors call creates a new LiveData, launches the fetch
 * with the current pageNumber, pageSize and sortKey, and observes the result with AccountObserver.
 * The isFirst flag is passed through to that observer.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.VisitorsModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.observer.AccountObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.users.binding.VisitorsBinding
import app.common.util.LazyBinding
import loadmore.UpdateLoadMoreRunner
import app.coroutine.VisitorsRefreshCallback
import resources.LayoutIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.user.viewmodel.FetchFollowersPage
import app.user.viewmodel.FollowerLoader
import app.user.viewmodel.VisitorsErrorPoster
import app.user.viewmodel.VisitorsSuccessPoster
import app.users.ui.VisitorAdapter
import app.users.ui.VisitorItemClickListener

class VisitorsActivity : YLBaseActivity() {

    var sortKey: String = ""
    /**
     * Every request asks for 20 items.
     */
    val pageSize = 20

    /**
     * Pages start at 1. The fetch lambda reads this value when it runs, not when loadVisitors is
     * called.
     */
    var pageNumber: Int = 1
    lateinit var adapter: VisitorAdapter
    lateinit var viewModel: FollowerLoader

    val binding by LazyBinding(VisitorsBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.rootLayout)
        viewModel = ViewModelProvider(this).get(FollowerLoader::class.java)
        pageHeader?.apply {
            setTitleText(ResourceUtils.getString(StringResources.Visitor))
            applyDefaultStyle()
        }
        binding.fansList.layoutManager = FixLinearLayoutManager(this)
        adapter = VisitorAdapter(this, LayoutIds.users_item_user_visitor)
        adapter.setupLoadMore(
            binding.fansList,
            UpdateLoadMoreRunner(this),
            isLoadMoreEnabled = true
        )
        adapter.setOnItemClickListener(VisitorItemClickListener(this))
        // The no-data text and the network-failure status are registered once here; the adapter
        // chooses which one to show.
        adapter.showNoData(StringResources.blank_no_visitor)
        adapter.setEmptyLayoutMatchParent(true)
        adapter.showStatus(StringResources.network_request_failed)
        binding.fansList.adapter = adapter
        binding.refreshLayout.setOnRefreshListener(VisitorsRefreshCallback(this))

        LiveEventBus.get<Any>("3").post(21)
        LiveEventBus.get<Any>("16").post(22)
        // The first page load passes true, which sets it apart from later load-more calls.
        loadVisitors(true)
    }

    fun loadVisitors(isFirst: Boolean) {
        val data = MutableLiveData<ApiResult<VisitorsModel>>()
        val visitorsSuccessPoster = VisitorsSuccessPoster(data, null)
        val visitorsErrorPoster = VisitorsErrorPoster(data, null)
        viewModel.launchAsync(
            visitorsSuccessPoster,
            visitorsErrorPoster,
            { FetchFollowersPage(
                pageNumber,
                pageSize,
                sortKey
            )() }
        )
        // A new observer is added on each call. Each observer watches its own LiveData and is
        // removed with this activity's lifecycle.
        data.observe(this, AccountObserver(this, isFirst, 1))
    }

    companion object {
        private const val INITIAL_FLAG = 0

        /**
         * Starts the screen with no extras; paging always begins from the field defaults.
         */
        fun start(context: android.content.Context) {
            context.startActivity(android.content.Intent(context, VisitorsActivity::class.java))
        }
    }
}
