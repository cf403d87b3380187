/*
 * Shows the signed-in user's friend list with a search box, a friends-count label and a
 * per-VIP-level cap on friends. Views and adapter are wired in onCreateView and onActivityCreated,
 * and the list is filled when the page first becomes visible. On first visibility, loadFriends
 * reads friends from the local database. If any exist, it requests companions through the chat
 * view model and hands the result to FriendsListObserver. Typed searches and onResume re-query the
 * local database by keyword, replacing the adapter's rows.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import app.chat.binding.MessageFriendsBinding
import app.chat.listener.ActionListener
import app.chat.listener.FriendItemListener
import app.chat.listener.KeyboardHideTouchListener
import app.chat.listener.SearchItemListener
import app.chat.requests.requestCompanionsInRoomList
import account.viewmodel.launchAsync
import app.chat.requests.EmptyLambda
import app.chat.requests.FriendsListByIdLoader
import app.chat.requests.FriendsListByIdRefresher
import app.chat.requests.fetchCompanionsList
import app.chat.requests.FriendsListLoader
import app.chat.requests.FriendsListRefresher
import app.chat.viewmodel.ChatDataViewModel
import app.common.livedata.RoomClickHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import app.observer.ActivityEventObserver
import app.observer.PageObserver
import app.paging.adapter.BasePageAdapter
import app.res2.AppColors
import app.res2.LayoutIds
import app.res2.StringResources
import app.res2.ViewIdRegistry
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.ui3.ViewUtils
import app.base2.ApiResult
import app.text.StringUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import util.event.FriendEventData

/**
 * Implements the editor-action listener so the keyboard's search, go or enter key triggers a local
 * search.
 */
class FriendSearchFragment : RoomClickHandler(), TextView.OnEditorActionListener {

    lateinit var binding: MessageFriendsBinding

    lateinit var chatViewModel: EmptyLambda

    lateinit var editTextView: EditText

    lateinit var groupView: Group

    lateinit var deleteIcon: ImageView

    lateinit var friendsNumText: TextView

    lateinit var friendsNumTotalText: TextView

    /**
     * Default cap of 2500, which onActivityCreated may raise from the user's VIP level;
     * updateFriendsCount compares against it.
     */
    var maxFriendsCount = 2500

    lateinit var viewModel: ChatDataViewModel

    val pendingFriends = ArrayList<FriendsList>()

    var allFriends: List<FriendsList>? = null

    lateinit var friendsList: List<FriendsList>

    var friendsListFromInterface: List<FriendsList> = ArrayList()

    var createTime: Long = 0

    /**
     * Read once when the fragment is constructed, so a later login change is not seen here; a null
     * value makes loading and searching do nothing.
     */
    val currentUser: UserInfoModel? = AppServices.accountService.getLoginLiveData().value

    lateinit var friendsListAdapter: FriendListAdapter

    /**
     * Observer for the first event-bus channel, kept as a field so the same instance is registered
     * in onActivityCreated.
     */
    val eventObserver = PageObserver(this, 1)

    companion object {
        const val initialValue = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both view models are scoped to this fragment, so they live until the fragment is
        // destroyed rather than per view.
        chatViewModel = ViewModelProvider(this).get(EmptyLambda::class.java)
        viewModel = ViewModelProvider(this).get(ChatDataViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The views found below are lateinit fields, so onActivityCreated and loadFriends must run
        // after this.
        binding = MessageFriendsBinding.inflate(inflater, container, false)
        groupView = binding.root.findViewById(ViewIdRegistry.gp_view)
        deleteIcon = binding.root.findViewById(ViewIdRegistry.iv_delete)
        friendsNumText = binding.root.findViewById(ViewIdRegistry.tv_friends_num)
        friendsNumTotalText = binding.root.findViewById(ViewIdRegistry.tv_friends_num_total)
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        editTextView = binding.searchInput
        deleteIcon.setOnClickListener(ActivityClickListener(this, 0))
        editTextView.setOnEditorActionListener(this)
        editTextView.onFocusChangeListener = FocusListener()
        editTextView.addTextChangedListener(SearchTextWatcher(this))
        val user = currentUser
        user?.let {
            // A vip value of zero or less keeps the 2500 default, and so does a level of 0 or
            // below. For example, vipLevel 7 is clamped to 4 and yields 4500.
            if (it.vip > 0) {
                // VIP levels above 4 get the level-4 limit
                var level = it.vipLevel
                if (level > 4) level = 4
                when (level) {
                    1 -> maxFriendsCount = 3000
                    2 -> maxFriendsCount = 3500
                    3 -> maxFriendsCount = 4000
                    4 -> maxFriendsCount = 4500
                }
            }
        }
        // Shows a zero count until a real count arrives through updateFriendsCount.
        friendsNumTotalText.text = "0/$maxFriendsCount"
        binding.refreshLayout.setOnRefreshListener(SearchUserClickHandler(this))
        binding.friendsList.setOnTouchListener(KeyboardHideTouchListener(this, 1))
        friendsListAdapter = FriendListAdapter(this, requireHostContext(), LayoutIds.item_search_users)
        friendsListAdapter.addChildClickViewIds(ViewIdRegistry.iv_in_room)
        friendsListAdapter.setOnItemChildClickListener(FriendItemListener(this))
        friendsListAdapter.setOnItemLongClickListener(SearchItemListener(this))
        friendsListAdapter.setOnItemClickListener(ActionListener(this, 1))
        friendsListAdapter.showNoData(StringResources.message_friends_empty_tips)
        friendsListAdapter.showStatus(StringResources.network_request_failed)
        friendsListAdapter.setEmptyLayoutMatchParent(true)
        val layoutManager = FixLinearLayoutManager(requireHostContext())
        binding.friendsList.layoutManager = layoutManager
        binding.friendsList.adapter = friendsListAdapter
        // Both subscriptions are tied to the view lifecycle, so they stop when the view is
        // destroyed and restart with a new view.
        LiveEventBus.get<Any?>("2").observe(viewLifecycleOwner, eventObserver)
        LiveEventBus.get<Any>("26").observe(viewLifecycleOwner, ChatEventObserver(0, this))
    }

    suspend fun loadFriendsContinuation() {
        loadFriends(this)
    }

    /**
     * getFriendsByLoginId is forced non-null with !!, so a null result throws instead of showing
     * an empty list.
     */
    suspend fun loadFriends(fragment: FriendSearchFragment) {
        val user = fragment.currentUser ?: return
        val friends = LiteDB.db.conversationDao().getFriendsByLoginId(user.id)!!
        fragment.friendsList = friends
        // On a non-empty list this method only shows the count views and starts the request.
        // Filling the adapter is left to FriendsListObserver, which receives both the user and the
        // fragment.
        if (fragment.friendsList.isNotEmpty()) {
            ViewUtils.setVisible(fragment.groupView)
            ViewUtils.setVisible(fragment.friendsNumText)
            ViewUtils.setVisible(fragment.friendsNumTotalText)
            // The request and its observer need a live view lifecycle owner, so they are skipped
            // once the view is gone.
            if (fragment.view != null) {
                val liveData = MutableLiveData<ApiResult<YlApiBean<List<FriendsList>>>>()
                fragment.chatViewModel.launchAsync(successEmitter = FriendsListRefresher(liveData, null), failureEmitter = FriendsListByIdLoader(liveData, null), blockCall = { requestCompanionsInRoomList() })
                liveData.observe(fragment.getViewLifecycleOwner(), FriendsListObserver(user, fragment))
            }
        } else {
            // With no friends, the search controls are hidden and the input is cleared. The count
            // becomes 0 and the adapter gets the empty list, so the empty tips appear.
            ViewUtils.setGone(fragment.groupView)
            ViewUtils.setGone(fragment.deleteIcon)
            ViewUtils.setGone(fragment.friendsNumText)
            ViewUtils.setGone(fragment.friendsNumTotalText)
            fragment.editTextView.setText("")
            fragment.updateFriendsCount(friends.size)
            fragment.friendsListAdapter.setNewData(friends as MutableList<Any>?)
            fragment.friendsListAdapter.showEmpty()
        }
    }

    /**
     * Formats "count/max". When the count reaches or passes the cap, it passes the count text to
     * setColorSpan with red. For example, 2500 with cap 2500 gives "2500/2500" with the span
     * applied, while 10 gives plain "10/2500".
     */
    fun updateFriendsCount(count: Int) {
        var text: CharSequence = "$count/$maxFriendsCount"
        text = if (maxFriendsCount <= count) {
            SpanTextUtils.setColorSpan(text, count.toString(), ResourceUtils.getColor2(AppColors.color_red_f54), false)
        } else {
            text
        }
        friendsNumTotalText.text = text
    }

    override fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Accepts either IME action or a hardware enter key; event is null for pure IME actions.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER)) {
            searchFriends(binding.searchInput.text.toString())
            // Returning true consumes the action; any other action falls through to default
            // handling.
            return true
        }
        return false
    }

    override fun onResume() {
        super.onResume()
        // Re-runs the search on return only when rows are already shown and the trimmed input is
        // non-empty, so results reflect changes made elsewhere.
        if (friendsListAdapter.data.size > 0 && !StringUtils.isEmpty(editTextView.text.toString().trim())) {
            searchFriends(editTextView.text.toString().trim())
        }
    }

    fun searchFriends(keyword: String) {
        val user = currentUser
        if (user != null) {
            launch {
                // Wrapping the keyword in % gives a substring LIKE match. An empty keyword becomes
                // "%%" and matches every friend. Callers from the editor pass the text untrimmed.
                val result = LiteDB.db.conversationDao().searchFriends("%$keyword%", user.id)
                friendsListAdapter.setNewData(result as MutableList<Any>?)
                // setNewData replaces the rows, and notifyDataSetChanged forces a full redraw;
                // showEmpty then shows the empty state.
                friendsListAdapter.notifyDataSetChanged()
                friendsListAdapter.showEmpty()
            }
        }
    }

    fun loadMessagesSince(since: Long) {
        if (viewLifecycleOwner == null) return
        val liveData = MutableLiveData<ApiResult<YlApiBean<List<FriendsList>>>>()
        // Requests the first page of 100 companions newer than since; both emitters write into the
        // same liveData, which ActivityEventObserver handles.
        chatViewModel.launchAsync(successEmitter = FriendsListLoader(liveData, null), failureEmitter = FriendsListByIdRefresher(liveData, null), blockCall = { fetchCompanionsList(1, 100, since) })
        liveData.observe(viewLifecycleOwner, ActivityEventObserver(1, this))
    }

    override fun onFirstVisible() = reloadFriends()

    fun reloadFriends() {
        val user = currentUser
        if (user != null) {
            // Runs in a coroutine because loadFriends suspends on the database query.
            launch { loadFriends(this@FriendSearchFragment, user) }
        }
    }
}
