/*
 * Shows the blocked-users list in a RecyclerView, with a divider, pull-to-refresh, load-more, an
 * empty state, a network-failure state with retry, and an edit toggle. onCreate wires up the
 * binding, the FollowerLoader view model and the BlackListAdapter, then makes the first request
 * through loadBlockedList(true). Each load passes sortType, pageSize and dateSort to the view
 * model and observes the returned LiveData with a BlackListLoadObserver that is told whether this
 * is a reset. The edit toggle is routed through onNoDoubleClick, which flips isEditing and redraws
 * every row.
 */
package com.norrira.lite.users.view.act

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import app.common.util.LazyBinding
import app.paging.adapter.BasePageAdapter
import app.users.ui.BlackListRefreshListener as RefreshListener
import app.resources.LayoutIds
import app.resources.ColorRes
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui.listeners.ListenerAdapter
import app.user.listeners.UiCallbackHandler
import app.user.viewmodel.FollowerLoader
import app.users.binding.VisitorsBinding
import app.users.ui.BlackListAdapter
import app.users.ui.BlackListEmptyStateAction
import app.users.ui.BlackListLoadObserver
import app.users.ui.BlackListItemClickListener
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager

/**
 * 拉黑列表
 */
class BlackListActivity : YLBaseActivity() {

    /**
     * Assigned in onCreate; calling loadBlockedList before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: FollowerLoader
    /**
     * Written only in onNoDoubleClick, copied from the toggle's checked state after each flip.
     */
    var isEditing = false
    var sortType: Int = 1
    val pageSize: Int = 20
    /**
     * Starts empty and is sent unchanged with every request made by loadBlockedList.
     */
    var dateSort: String = ""

    val binding by LazyBinding(VisitorsBinding::class, this)

    /**
     * The click listener is attached only when the toggle is shown; hiding it leaves any earlier
     * listener in place.
     */
    fun setEditButtonVisible(isVisible: Boolean) {
        if (isVisible) {
            binding.blacklistEditToggle.setVisibility(View.VISIBLE)
            binding.blacklistEditToggle.setOnClickListener(this)
        } else {
            binding.blacklistEditToggle.setVisibility(View.GONE)
        }
    }

    lateinit var adapter: BlackListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)

        viewModel = ViewModelProvider(this).get(FollowerLoader::class.java)
        pageHeader?.let { ph ->
            ph.setTitleText(getString(StringResources.Blocked_List))
            ph.applyDefaultStyle()
        }

        binding.fansList.layoutManager = FixLinearLayoutManager(this)
        adapter = BlackListAdapter(this, LayoutIds.users_item_user_follower)
        // Registering this child id lets ListenerAdapter receive taps on that view inside each
        // row.
        adapter.addChildClickViewIds(ResourceIds.ivBlackList) //设置子View点击

        adapter.setupLoadMore(
            binding.fansList,
            UiCallbackHandler(this)
        )

        adapter.setOnItemChildClickListener(ListenerAdapter(this))
        adapter.setOnItemClickListener(BlackListItemClickListener(this, 3))

        adapter.setEmptyLayoutMatchParent(true)
        adapter.showNoData(StringResources.oops_No_one_in_Blocked_list)
        adapter.showStatus(
            StringResources.network_request_failed,
            retryClick = BlackListEmptyStateAction(this)
        )

        //设置分割线
        val decoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        // If the color lookup throws, this stays 0, which is a fully transparent ARGB color, so
        // the divider is drawn invisible instead of crashing onCreate.
        var dividerColor = 0
        try {
            dividerColor = ContextCompat.getColor(this, ColorRes.color_grey_f5)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        decoration.setDrawable(ColorDrawable(dividerColor))
        binding.fansList.addItemDecoration(decoration)

        //绑定适配器
        binding.fansList.setAdapter(adapter)

        //设置刷新数据
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))

        //加载数据
        loadBlockedList(true)
    }

    fun loadBlockedList(isReset: Boolean) {
        // Every call gets a new LiveData and registers a new observer on it; onCreate passes true
        // for the first load.
        val liveData = viewModel.loadFollowers(sortType, pageSize, dateSort, "4")
        liveData.observe(this, BlackListLoadObserver(this, isReset))
    }

    override fun onNoDoubleClick(v: View) {
        if (v == binding.blacklistEditToggle) {
            // The toggle's checked state is flipped by hand, and the label follows it: checked
            // shows Done, unchecked shows Edit.
            binding.blacklistEditToggle.setChecked(!binding.blacklistEditToggle.isChecked())
            binding.blacklistEditToggle.text =
                getString(if (binding.blacklistEditToggle.isChecked()) StringResources.Done else StringResources.Edit)
            isEditing = binding.blacklistEditToggle.isChecked()


            // Every row is rebound so each one picks up the new isEditing value.
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * 默认值
     */
    companion object {
        const val DEFAULT_OFFSET = 0
    }

}
