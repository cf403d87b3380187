/*
 * Shows a user search screen that starts with recommended users and runs a paged search once a
 * non-blank keyword is submitted. onCreate connects the input, clear and cancel controls and both
 * adapters to listener objects that each get a reference back to this activity. It puts the
 * recommendation adapter on the shared list and starts an async fetch whose result is written into
 * a LiveData watched by a page-event observer. Pressing search, go or enter calls doSearch(true).
 * doSearch either restores the recommendation list for blank input or requests results for the
 * current page.
 */
package com.norrira.lite.chat.ui.act

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.chat.listener.ActionListener
import app.chat.listener.ActivityClickListener
import app.chat.listener.AddFriendsAdapter
import app.chat.listener.FriendItemListener
import app.chat.listener.KeyboardHideTouchListener
import app.chat.listener.SearchItemListener
import app.chat.listener.SearchResultObserver
import app.chat.listener.SearchTextWatcher
import app.chat.listener.SearchUsersAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.facebook.CloseClickListener
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.SearchUserModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import app.chat.binding.AddFriendsBinding
import app.ui3.SpanTextUtils
import app.base.util.LayoutDirectionUtils as LocaleUtils
import app.observer.PageEventObserver
import app.res2.DrawableIds
import app.res2.LayoutIds
import app.res2.StringResources
import app.common.util.LazyBinding
import app.chat.viewmodel.ChatDataViewModel
import app.chat.viewmodel.TaskRemote as FetchConfigCall
import account.viewmodel.launchAsync
import app.base2.ApiResult
import com.norrira.lite.app_base.model.YlApiBean
import com.norrira.lite.app_base.model.RecommendUserModel
import app.chat.viewmodel.RecommendUserEmitter
import app.chat.viewmodel.RecommendUserFetcher

/**
 * 搜索添加好友
 */
@Route(name = "AddFriendsActivity", path = "/chat/chat_add_friend_act")
class AddFriendsActivity : YLBaseActivity(),
    TextView.OnEditorActionListener {
    companion object {
        const val DEFAULT_FLAG = 0
    }
    val mBinding by LazyBinding(AddFriendsBinding::class, this)

    lateinit var appBaseVM: ChatDataViewModel
    lateinit var recommedUsersAdapter: AddFriendsAdapter
    lateinit var searchUsersAdapter: SearchUsersAdapter
    var searchKeyword: String? = null
    var searchUsers: MutableList<SearchUserModel> = ArrayList()
    /**
     * Page number sent with each search request, starting at 1; nothing in this class increments
     * it, and only doSearch(true) sets it back to 1.
     */
    var currentPage: Int = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        // Scoped to this activity through ViewModelProvider, so the same view model instance is
        // returned after a configuration change.
        appBaseVM = ViewModelProvider(this)[ChatDataViewModel::class.java]

        // On devices whose manufacturer contains, or whose brand equals, one of the listed names,
        // when the layout is not right-to-left but the language is "ar" or "ur", the input is
        // aligned to the start of its own text rather than to the view's layout direction.
        if (Build.MANUFACTURER.lowercase().contains("huawei") || Build.BRAND.lowercase() == "huawei" || Build.BRAND.lowercase() == "honor") {
            if (!LocaleUtils.isRtl() && (LocaleUtils.getLanguage() == "ar" || LocaleUtils.getLanguage() == "ur")) {
                mBinding.searchInput.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
            }
        }

        mBinding.searchInput.setOnEditorActionListener(this)
        mBinding.searchInput.addTextChangedListener(SearchTextWatcher(this))
        mBinding.clearIcon.setOnClickListener(ActivityClickListener(this, 0))
        mBinding.cancelText.setOnClickListener(CloseClickListener(this, 1))

        mBinding.userList.setOnTouchListener(KeyboardHideTouchListener(this, 0))

        // Empty and failure states are set up front, and the empty layout is stretched to fill the
        // list.
        recommedUsersAdapter =
            AddFriendsAdapter(this, LayoutIds.item_search_users).apply {
                setOnItemClickListener(FriendItemListener(this@AddFriendsActivity))
                showNoData(StringResources.No_data)
                showStatus(StringResources.network_request_failed)
                setEmptyLayoutMatchParent(true)
            }
        searchUsersAdapter =
            SearchUsersAdapter(this, LayoutIds.item_search_users).apply {
                setOnItemClickListener(SearchItemListener(this@AddFriendsActivity))
                // Automatic load-more is switched on for userList, with ActionListener handling
                // each load-more request.
                setupLoadMore(
                    mBinding.userList,
                    ActionListener(this@AddFriendsActivity, 0),
                    isLoadMoreEnabled = true,
                    pageState = 1,
                    isAutoLoadMore = true
                )
                setEmptyStatus(
                    StringResources.blank_no_search,
                    DrawableIds.icon_search_no_data
                )
                showStatus(StringResources.network_request_failed)
                setEmptyLayoutMatchParent(true)
            }

        // The list opens on the recommendation adapter, and doSearch puts it back whenever the
        // input is blank.
        mBinding.userList.apply {
            layoutManager = FixLinearLayoutManager(this@AddFriendsActivity)
            adapter = recommedUsersAdapter
        }

        // The same LiveData is handed to both the success and failure emitters, so the observer
        // registered on it below is the single place that receives the outcome.
        val recommendUserSource = MutableLiveData<ApiResult<YlApiBean<List<RecommendUserModel>>>>()
        appBaseVM.launchAsync(
            successEmitter = RecommendUserEmitter(recommendUserSource, null),
            failureEmitter = RecommendUserFetcher(recommendUserSource, null),
            blockCall = { FetchConfigCall().signData() }
        )
        // Bound to this activity's lifecycle, so no updates are delivered after it is destroyed.
        recommendUserSource.observe(this, PageEventObserver(this, 1))
    }

    override fun onEditorAction(
        v: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Because && binds tighter than ||, the enter-key check applies only when event is
        // non-null, while search and go actions trigger regardless of event; returning true
        // consumes the action, and false leaves it to default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) {
            doSearch(true)
            return true
        }
        return false
    }

    /**
     * Pass resetPage true to start again from page 1; with false, the stored currentPage is
     * reused.
     */
    fun doSearch(resetPage: Boolean) {
        if (resetPage) {
            currentPage = 1
        }
        // The trimmed text is what gets sent, so an input of "  ab " is searched as "ab".
        val searchKey =
            mBinding.searchInput.text.toString().trim()

        // Blank input makes no request: it shows the hot-users label and swaps the recommendation
        // adapter back in.
        if (mBinding.searchInput.text.isNullOrBlank()) {
            mBinding.hotUsersText.visibility = View.VISIBLE
            mBinding.userList.adapter = recommedUsersAdapter
        } else {
            // The keyword is passed through toUnicodeEscape and the page number as a string; each
            // call observes the returned LiveData with a new SearchResultObserver that carries the
            // trimmed keyword and the resetPage flag.
            val searchUsersSource =
                appBaseVM.searchUsers(SpanTextUtils.toUnicodeEscape(searchKey), currentPage.toString())
            searchUsersSource
                .observe(
                    this,
                    SearchResultObserver(this, searchKey, resetPage)
                )
        }
    }
}
