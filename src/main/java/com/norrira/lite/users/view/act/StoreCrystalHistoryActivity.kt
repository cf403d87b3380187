/*
 * Shows a paged list of crystal exchange history records. onCreate builds the layout, gets the
 * SuspendRootHolder view model and sets up the list adapter with load-more, empty and retry states
 * and a thin divider. It then starts the first load. loadHistory starts an async fetch through the
 * view model for the current page. The result arrives in a new LiveData that
 * CrystalHistoryObserver watches, and the observer is told whether the load was a refresh. vm must
 * be set in onCreate before loadHistory runs.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.CrystalExchangeModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.util.LazyBinding
import app.rank.ui.ClickHandler
import app.resources.ColorRes
import app.resources.LayoutIds
import app.res4.StringResources
import app.ui3.RecyclerViewUtils
import app.ui3.getColor2
import app.user.viewmodel.CrystalExchangeListLoader
import app.user.viewmodel.CrystalExchangeListUpdater
import app.user.viewmodel.FetchWithLimitRequest
import app.user.viewmodel.SuspendRootHolder
import app.users.binding.CrystalHistoryBinding
import app.users.ui.CrystalHistoryAdapter
import app.users.ui.CrystalHistoryErrorAction
import app.users.ui.CrystalHistoryObserver
import com.blankj.utilcode.util.SizeUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import account.viewmodel.launchAsync as launchAsyncKt

class StoreCrystalHistoryActivity : YLBaseActivity() {
    lateinit var adapter: CrystalHistoryAdapter
    private val mBinding by LazyBinding(CrystalHistoryBinding::class, this)
    lateinit var vm: SuspendRootHolder
    val typeLabels = linkedMapOf(3 to StringResources.Knight)
    /**
     * Page number read by the fetch request. A refresh resets it to 1, and nothing in this class
     * moves it forward.
     */
    var page = 1

    fun loadHistory(isRefresh: Boolean) {
        if (isRefresh) page = 1
        // A new LiveData is made for each call, so every fetch delivers to its own observer along
        // with that call's isRefresh flag.
        val data = MutableLiveData<ApiResult<List<CrystalExchangeModel>>>()
        // The request lambda reads page when it runs, not when it is created, so it uses whatever
        // page holds at fetch time.
        vm.launchAsyncKt(
            CrystalExchangeListUpdater(data, null),
            CrystalExchangeListLoader(data, null),
            { FetchWithLimitRequest(page)() },
        )
        data.observe(this, CrystalHistoryObserver(this, isRefresh))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootLayout)
        vm = ViewModelProvider(this).get(SuspendRootHolder::class.java)
        pageHeader?.apply {
            setTitle(StringResources.history)
            applyDefaultStyle()
        }
        adapter = CrystalHistoryAdapter(this, LayoutIds.users_item_recharge_details).apply {
            setupLoadMore(mBinding.historyList, ClickHandler(this@StoreCrystalHistoryActivity, 2), 20, true)
            showNoData(StringResources.No_data)
            showStatus(
                StringResources.network_request_failed,
                retryClick = CrystalHistoryErrorAction(this@StoreCrystalHistoryActivity)
            )
            setEmptyLayoutMatchParent(true)
        }
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.historyList.layoutManager = layoutManager
        // The 0.5 dp divider height is turned into pixels and truncated by toInt. At a density of
        // 3 it becomes 1 px, and at a density of 1 it becomes 0.
        RecyclerViewUtils.addSpacingDecoration(mBinding.historyList,
            SizeUtils.applyDimension(0.5f, android.util.TypedValue.COMPLEX_UNIT_DIP).toInt(),
            getColor2(ColorRes.color_grey_e2)
        )
        mBinding.historyList.adapter = adapter
        // first load
        loadHistory(true)
    }
}
