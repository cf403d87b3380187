/*
 * Shows the current user's conversation list, together with new-friends, system and norriraTeam
 * entry rows that each have a red-point view. onCreateView inflates the binding and subscribes to
 * event-bus keys; onActivityCreated then wires the row clicks and the RecyclerView adapter,
 * relying on that binding. onFirstVisible loads conversations from the local database on the IO
 * dispatcher and subscribes further listeners. The adapter is filled back on the main thread.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.account.AppServices
import app.chat.binding.ChatMessageBinding
import app.common.dialog.ClickHandler
import app.ui3.toLongOrDefault
import app.friends.MainSocketManager
import app.observer.ChangeDispatcher
import app.observer.ChangeHandler
import app.observer.DispatchObserver
import app.observer.UiStateObserver
import app.paging.adapter.BasePageAdapter
import app.res2.LayoutIds
import app.res2.StringResources
import app.ui2.LazyFragment
import app.common.livedata.RoomClickHandler
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import util.event.FriendEventData

class ConversationListFragment : RoomClickHandler() {

    lateinit var mBinding: ChatMessageBinding

    val messageObserver = ChangeDispatcher(this, 2)
    val systemObserver = DispatchObserver(this, 1)

    /**
     * Read once, when the fragment is constructed; both queries in loadConversations convert this
     * same value with toLongOrDefault.
     */
    val userId = AppServices.accountService.getUserId()

    /**
     * Replaced on every load by the active-conversation query, while the adapter is filled from
     * the separate detailed query below.
     */
    var conversations: List<Conversation> = ArrayList()

    companion object {
        const val initialTab = 0
    }

    override fun onFirstVisible() {
        // The main-thread part of this load touches conversationListAdapter, so onActivityCreated
        // must already have run or the lateinit access throws.
        loadConversations()

        LiveEventBus
            .get<Any?>("12")
            .observe(this, UiStateObserver(2, this))

        MainScope().launch {
            UpdateConversationBlock(this@ConversationListFragment).onEventBus()
        }
    }

    fun loadConversations() {
        MainScope().launch(Dispatchers.IO) {
            val dao = LiteDB.db.countryInfoDao()
            val userIdLong = userId.toLongOrDefault()

            // The !! makes a null query result throw a NullPointerException inside this IO
            // coroutine.
            conversations = dao.getActiveConversations(userIdLong)!!

            val conversationsCachedBlock =
                LiteDB.db.countryInfoDao().getConversationsWithDetails(userId.toLongOrDefault())
            // 列表刷新切回主线程
            withContext(Dispatchers.Main) {
                conversationListAdapter.setNewData(conversationsCachedBlock)
                conversationListAdapter.showEmpty()
            }
        }
    }
    lateinit var newFriendsRedPoint: TextView
    lateinit var systemRedPoint: TextView
    lateinit var norriraTeamRedPoint: TextView
    lateinit var conversationListAdapter: ConversationAdapter
    var count = 0

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Reads mBinding, which onCreateView assigned earlier in the fragment lifecycle.
        newFriendsRedPoint = mBinding.newFriendsRedPoint
        // Type 2 makes NavigationClickListener cast its target to this fragment and open
        // NewFriendsActivity.
        mBinding.newFriendsText.setOnClickListener(NavigationClickListener(this, 2))
        systemRedPoint = mBinding.systemRedPoint
        // Type 0 takes the same cast and opens SystemActivity instead.
        mBinding.systemText.setOnClickListener(NavigationClickListener(this, 0))
        norriraTeamRedPoint = mBinding.norriraTeamRedPoint
        mBinding.norriraTeamText.setOnClickListener(ClickHandler(1, this))

        conversationListAdapter = ConversationAdapter(requireHostContext(), LayoutIds.chat_item_conversation_user)

        conversationListAdapter.setOnItemClickListener(ConversationItemClickListener(this))
        conversationListAdapter.setOnItemClickListener(ConversationItemClickListener(this))

        // Empty state configuration
        conversationListAdapter.showNoData(StringResources.message_conversation_empty_tips)
        conversationListAdapter.showStatus(StringResources.network_request_failed)

        conversationListAdapter.setEmptyLayoutMatchParent(true)
        mBinding.messageList.layoutManager = FixLinearLayoutManager(requireHostContext())

        mBinding.messageList.adapter = conversationListAdapter
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The first two observers are bound to the fragment's own lifecycle; the key "26" observer
        // uses viewLifecycleOwner, so it is removed when the view is destroyed.
        LiveEventBus.get<Any?>("2").observe(this, messageObserver)
        LiveEventBus.get<Any>("17").observe(this, systemObserver)
        LiveEventBus.get<Any>("26").observe(viewLifecycleOwner, ChangeHandler(this, 2))

        // onActivityCreated reads this binding, so it has to be assigned here before returning the
        // root view.
        mBinding = ChatMessageBinding.inflateWithParent(inflater, container)
        return mBinding.root
    }
}
