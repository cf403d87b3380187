/*
 * Shows a paged list of followers or followed users, chosen by the integer "type" extra that
 * start() puts into the intent. onCreate reads the type, starts the first load, then builds the
 * adapter, empty-state text and refresh listener. loadFollowers asks FollowerLoader for one page
 * using the current page, pageSize and dateSort, and passes the LiveData result to
 * FollowerListObserver. toggleFollow sends a follow status change for one row through
 * UserInfoViewModel. page and dateSort are public mutable state that every load reads.
 */
package com.norrira.lite.users.view.act

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.chat.listener.ActionListener
import app.chat.listener.ActivityObserver as FollowerListObserver
import app.common.util.LazyBinding
import app.gift.track.ImagePickerActionListener
import app.gift.track.ImagesFollowListener
import app.main.handlers.RoomListCallbacks
import app.paging.adapter.BasePageAdapter
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.user.viewmodel.FollowerLoader
import app.user.viewmodel.UserInfoViewModel
import app.users.binding.VisitorsBinding
import app.users.ui.FollowResultObserver
import app.users.ui.FollowerListAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.CheckedImageView
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.model.FollowerModel

class FollowActivity : YLBaseActivity() {
    private lateinit var vm: FollowerLoader
    lateinit var adapter: FollowerListAdapter

    /**
     * The value is 0 when the extra is missing, which selects the follower list.
     */
    private var type = defaultValue
    var page = 1
    private val pageSize = 20
    private lateinit var userInfoViewModel: UserInfoViewModel

    val mBinding by LazyBinding(VisitorsBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootLayout)

        vm = ViewModelProvider(this)[FollowerLoader::class.java]
        userInfoViewModel = ViewModelProvider(this)[UserInfoViewModel::class.java]
        type = intent.getIntExtra("type", defaultValue)
        // This call comes before the adapter exists. It works because LiveData observed with this
        // activity only delivers once the activity is started, after onCreate has finished and
        // adapter is set.
        loadFollowers(true)
        pageHeader?.apply {
            setTitleText(ResourceUtils.getString2(if (type == 1) StringResources.room_type_follow else StringResources.follower))
            applyDefaultStyle()
        }

        mBinding.fansList.layoutManager = FixLinearLayoutManager(context = this@FollowActivity)
        adapter = FollowerListAdapter(activity = this,layoutResId = LayoutIds.users_item_user_follower)
        adapter.addChildClickViewIds(ResourceIds.cIvFollow)
        adapter.setupLoadMore(
            recyclerView = mBinding.fansList,
            loadMoreListener = ActionListener(this, 3)
        )
        adapter.setOnItemClickListener(ImagePickerActionListener(this))
        adapter.setOnItemChildClickListener(ImagesFollowListener(this))
        adapter.setEmptyLayoutMatchParent(true)
        // For type 0 the empty state reads no fans; for any other value it reads no following.
        if (type == defaultValue) {
            adapter.showNoData(StringResources.blank_no_fans)
        } else {
            adapter.showNoData(StringResources.blank_no_following)    
        }
        adapter.showStatus(
            StringResources.network_request_failed
        )
        mBinding.fansList.adapter = adapter

        mBinding.refreshLayout.setOnRefreshListener(RoomListCallbacks(activity = this))
        LiveEventBus.get<Any>("3").post(20)
        LiveEventBus.get<Any>("16").post(22)
    }

    /**
     * Status 1 is sent when the view is checked and 0 when it is not. Each call registers a new
     * FollowResultObserver on the returned LiveData.
     */
    fun toggleFollow(follower: FollowerModel.Follower, view: CheckedImageView) {
        userInfoViewModel.loadUserTag(
            status = if (view.isChecked) 1 else 0,
            userId = follower.userId
        ).observe(
            this,
            FollowResultObserver(view = view, activity = this)
        )
    }

    /**
     * The type parameter shadows the field and is only passed on as flag. this.type picks the
     * group instead: 0 requests group "3", and any other value requests group "2".
     */
    fun loadFollowers(type: Boolean) {
        val data = if (this.type == 0) {
            vm.loadFollowers(
                page = page,
                pageSize = pageSize,
                dateSort = dateSort,
                groupId = "3"
            )
        } else {
            vm.loadFollowers(
                page = page,
                pageSize = pageSize,
                dateSort = dateSort,
                groupId = "2"
            )
        }
        data.observe(
            this,
            FollowerListObserver(
                activity = this,
                flag = type,
                kind = 1
            )
        )
    }

    /**
     * Although it is declared after its use, property initializers run at construction, so it is
     * already empty when onCreate first loads.
     */
    var dateSort = ""

    companion object {
        const val defaultValue = 0

        /** type 1 lists the users followed, 0 the followers. */
        fun start(context: android.content.Context, type: Int) {
            context.startActivity(android.content.Intent(context, FollowActivity::class.java).putExtra("type", type))
        }

    }
}
