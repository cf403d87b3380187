/*
 * Shows the achievement badge star ranking as a vertical list. onCreate sets the title and builds
 * an adapter that has an empty view, no-data and network-failure texts, and an item click
 * listener. It attaches that adapter to the list, then launches an async load using the
 * fetchCurrentUser2 job. Results are written into a LiveData that a LiveDataDispatcher observes
 * under this activity's lifecycle.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.BadgeRankModel
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.users.ui.BadgeStarRankAdapter
import app.users.ui.BadgeStarRankClickListener
import app.common.util.LazyBinding as BindingLazy
import app.users.binding.BadgeStarRankBinding
import app.main.handlers.LiveDataDispatcher as ConversationDao
import res.LayoutIds
import app.res4.StringResources
import app.user.viewmodel.BadgeRankLoader
import app.user.viewmodel.BadgeRankLoader2
import app.user.viewmodel.EmptyBeanCallbackAdapter
import app.user.viewmodel.fetchCurrentUser2 as FetchCurrentUser2

/**
 *  徽章排行榜
 */
class BadgeStarRankActivity  : YLBaseActivity() {
    val binding by BindingLazy(BadgeStarRankBinding::class, this)
    lateinit var vm: EmptyBeanCallbackAdapter
    lateinit var rankDataAdapter: BadgeStarRankAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        vm = ViewModelProvider(this)[EmptyBeanCallbackAdapter::class.java]
        pageHeader?.apply {
            setTitle(
                StringResources.achievement_badge
            )
            applyDefaultStyle()
        }
        // The empty layout fills the list, and it shows either the no-data text or the
        // network-failure text.
        rankDataAdapter = BadgeStarRankAdapter(this, LayoutIds.layout_rank_item)
        rankDataAdapter.apply {
            setEmptyLayoutMatchParent(true)
            showNoData(StringResources.No_data)
            showStatus(StringResources.network_request_failed)
            setOnItemClickListener(BadgeStarRankClickListener(this@BadgeStarRankActivity))
        }

        val fixLinearLayoutManager = FixLinearLayoutManager(this)
        binding.badgeRankRecycler.apply {
            layoutManager = fixLinearLayoutManager
            adapter = rankDataAdapter
        }

        // Both loaders write into this one LiveData, which is created before the load starts and
        // observed right after.
        val data = MutableLiveData<ApiResult<List<BadgeRankModel>>>()
        vm.launchAsync(
            BadgeRankLoader2(data, null), BadgeRankLoader(data, null), { FetchCurrentUser2() },
        )
        data.observe(this, ConversationDao(this, 6))
    }
}
