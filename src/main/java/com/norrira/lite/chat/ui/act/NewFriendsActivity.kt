/*
 * Lists incoming friend requests for the signed-in user. onCreate subscribes to the event bus key
 * "2" and obtains both view models. It also adds a header clear action, hidden at first, and
 * configures the adapter with click handlers for the avatar, agree and refuse views plus a
 * long-click handler before attaching it to the list. Each onResume reloads the requests and
 * cancels a notification. It then, in a coroutine, marks new-friend records as read in the local
 * database before posting an event on key "17".
 */
package com.norrira.lite.chat.ui.act

import androidx.lifecycle.lifecycleScope
import app.account.AppServices
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.chat.listener.ClearRequestsClickListener
import app.chat.listener.FriendRequestClickListener
import app.chat.listener.NewFriendsListAdapter
import app.chat.listener.ObserverRouter
import app.chat.listener.UserInfoActionHandler
import app.chat.requests.ChatViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.view.PageHeader.Companion.showRightText
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.chat.binding.ChatNewFriendsBinding
import util.event.FriendEventData
import app.ui3.ResourceUtils.getColor as getResColor
import app.ui3.getString2
import kotlinx.coroutines.launch
import app.observer.LiveDataObserver2 as FriendRequestsObserver
import app.res2.AppColors
import app.res2.LayoutIds
import app.res2.StringResources
import app.res2.ViewIdRegistry
import app.common.util.LazyBinding
import app.common.util.AppState
import app.chat.viewmodel.ChatDataViewModel

/**
 * 新的朋友
 */
class NewFriendsActivity : YLBaseActivity() {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    val binding by LazyBinding(ChatNewFriendsBinding::class, this)
    /**
     * Created with the activity so it already exists when onCreate subscribes it to the bus.
     */
    val eventObserver = ObserverRouter(0, this)

    lateinit var chatViewModel: ChatViewModel
    lateinit var appBaseViewModel: ChatDataViewModel
    var loaded = false
    lateinit var newFriendsAdapter: NewFriendsListAdapter
    /**
     * Assigned only inside pageHeader?.apply; if pageHeader is null, it stays unset and reading it
     * throws UninitializedPropertyAccessException.
     */
    lateinit var rightClear: TextView

    /**
     * Read once when the activity is constructed, so later account changes are not reflected here.
     */
    val loginId = AppServices.accountService.getUserId()

    /**
     * Called from every onResume, so the list is requested again each time the screen comes back;
     * the observer is bound to this activity's lifecycle.
     */
    fun loadFriendRequests() {
        chatViewModel.getFriendRequests(loginId)
            .observe(this, FriendRequestsObserver(2, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // The subscription is tied to this activity's lifecycle, so the observer is detached when
        // the activity is destroyed.
        LiveEventBus.get<Any?>(
            "2"
        ).observe(this, eventObserver)

        chatViewModel = ViewModelProvider(this)[ChatViewModel::class.java]
        appBaseViewModel = ViewModelProvider(this)[ChatDataViewModel::class.java]
        pageHeader?.apply {
            setTitleText(getString2(StringResources.chat_new_friends))
            applyDefaultStyle()
            rightClear = showRightText(getString2(StringResources.clear))
            rightClear.setTextColor(getResColor(AppColors.color_black_5f))
            rightClear.visibility = View.GONE
            rightClear.setOnClickListener(ClearRequestsClickListener(this@NewFriendsActivity))
        }

        newFriendsAdapter =
            NewFriendsListAdapter(this, LayoutIds.chat_item_friends_request).apply {
                // Only these three child views deliver item-child clicks to
                // FriendRequestClickListener.
                addChildClickViewIds(
                    ViewIdRegistry.iv_request_user_head,
                    ViewIdRegistry.btn_request_user_agree,
                    ViewIdRegistry.btn_request_user_refuse
                )
                setOnItemChildClickListener(
                    FriendRequestClickListener(this@NewFriendsActivity))
                setOnItemLongClickListener(UserInfoActionHandler(this@NewFriendsActivity))
                showNoData(StringResources.chat_no_friends_request)
                setEmptyLayoutMatchParent(true)
            }

        // The adapter is attached only after it has been fully configured.
        binding.recyclerView.apply {
            layoutManager = FixLinearLayoutManager(this@NewFriendsActivity)
            adapter = newFriendsAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        loadFriendRequests()
        val applicationContext = AppState.appContext.applicationContext
        (applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
            .cancel(2003)
        // Runs in lifecycleScope, so it is cancelled if the activity is destroyed first; the event
        // is posted only after markNewFriendsRead returns.
        lifecycleScope.launch {
            LiteDB.db.norriraTeamDao().markNewFriendsRead(loginId)
            LiveEventBus.get<Int>("17").post(18)
        }

    }
}
