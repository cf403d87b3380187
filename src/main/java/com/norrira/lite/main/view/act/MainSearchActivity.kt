/*
 * Builds the search screen: a text box, a two-tab pager with a room-search fragment and a
 * user-search fragment, and a search-history panel. onCreate links the pager to a tab holder,
 * hooks up the keyboard action, text watcher, clear, cancel and history-delete buttons, and then
 * loads the logged-in user's history. A keyboard search or Enter reaches search() through
 * onEditorAction. search() hides the keyboard and the history panel, may reload history with the
 * query, and passes the trimmed query to each resumed fragment. The user is read once in onCreate,
 * so with no logged-in user both history paths do nothing.
 */
package com.norrira.lite.main.view.act

import androidx.lifecycle.MutableLiveData
import app.account.AppServices
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.ui.binding2.RoomSearchBinding
import account.ui.dialog.SwitchClickListener
import app.gallery.util.DensityUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.HistorySearch
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager
import kotlinx.coroutines.launch
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref
import app.common.util.LazyBinding as BindingLazy
import app.main.handlers.SearchBackClickListener
import app.main.handlers.MultiSourceObserver as SearchHistoryObserver
import app.main.handlers.FriendsListDaoImpl as SearchObserver
import app.main.handlers.SearchTextWatcher
import app.keyboard2.KeyboardUtil
import app.base.util.LayoutDirectionUtils
import room.pager.RoomPagerAdapter as RankPagerAdapter
import res.ColorIds
import app.res3.StringIds
import app.rank.ui.RoomRecommendActivity as SearchRoomsFragment
import app.rank.ui.SearchUserFragment
import app.zenlato.RoomTabHolder
import app.text.StringUtils
import app.ui3.ResourceUtils
import app.background.tasks.LoadSearchHistory
import account.viewmodel.CoroutineViewModel as SearchViewModel
import java.util.Locale

//前台搜索界面
class MainSearchActivity : YLBaseActivity(),
    TextView.OnEditorActionListener {

    val binding = BindingLazy(RoomSearchBinding::class, this)
    lateinit var viewPager: YlViewPager
    lateinit var pagerAdapter: RankPagerAdapter
    lateinit var searchViewModel: SearchViewModel
    lateinit var searchRoomsFragment: SearchRoomsFragment
    lateinit var searchUsersFragment: SearchUserFragment
    lateinit var inflater: LayoutInflater
    /**
     * Set once in onCreate from the login LiveData's current value. When it is null, history is
     * neither loaded nor recorded.
     */
    var user: UserInfoModel? = null
    var searchHistory: MutableList<HistorySearch>? = null
    /**
     * When true, the next search() skips the history step and clears the flag, so it covers
     * exactly one search.
     */
    var skipSearch: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.value.root)
        user = AppServices.accountService.getLoginLiveData().value
        searchViewModel = ViewModelProvider(this).get(SearchViewModel::class.java)
        inflater = LayoutInflater.from(this)
        val S = Build.MANUFACTURER
        val S1 = S.lowercase(Locale.getDefault())
        // 华为/荣耀设备在阿拉伯语、乌尔都语下调整输入框文字对齐
        when {
            // The manufacturer only has to contain "huawei", but the brand must equal "huawei" or
            // "honor" exactly. The alignment changes only when the layout is not RTL.
            S1.contains("huawei", false) || Build.BRAND.lowercase(
                Locale.getDefault()
            ) == "huawei" || Build.BRAND.lowercase(Locale.getDefault()) == "honor" -> {
                if (!LayoutDirectionUtils.isRtl() && (LayoutDirectionUtils.getLanguage() == "ar" || LayoutDirectionUtils.getLanguage() == "ur")) {
                    binding.value.edtSearch?.textAlignment = View.TEXT_ALIGNMENT_TEXT_START
                }
            }
        }
        // Fragments are added in tab order: rooms at index 0, users at index 1.
        searchRoomsFragment = SearchRoomsFragment()
        searchUsersFragment = SearchUserFragment()
        pagerAdapter = RankPagerAdapter(supportFragmentManager).apply {
            addFragment(
                searchRoomsFragment,
                ResourceUtils.getString(StringIds.main_search_rooms)
            )
            addFragment(
                searchUsersFragment,
                ResourceUtils.getString(StringIds.main_search_users)
            )
        }
        viewPager = binding.value.vpSearch
        viewPager.setAdapter(pagerAdapter)
        val config = RoomTabHolder.RoomTabConfig(this).apply {
            textSize = 14f
            selectedTextSize = 14f
            allCaps = false
            // Reads the titles from the adapter, so both fragments must be added above before this
            // runs.
            setTitles(pagerAdapter.titles)
            normalTextColor = ResourceUtils.getColor(ColorIds.color_black_alpha_87)
            selectedTextColor = ResourceUtils.getColor(ColorIds.color_black_5f)
            indicatorHeight = 5f
            // Qualified with the activity label because inside apply, an unqualified viewPager
            // would refer to the config's own property.
            viewPager = this@MainSearchActivity.viewPager
            tabLayout.setAdjustMode(true)
            indicatorColor = ResourceUtils.getColor(ColorIds.color_black_alpha_87)
            horizontalPadding = DensityUtils.dpToPx(13f)
            verticalPadding = DensityUtils.dpToPx(3f)
            tabSearch = binding.value.tabSearch
        }
        // The created holder is not stored in a field.
        RoomTabHolder(config)
        binding.value.edtSearch.setOnEditorActionListener(this)
        val textWatcher = SearchTextWatcher(this)
        binding.value.edtSearch.addTextChangedListener(textWatcher)
        binding.value.ivDelete.setOnClickListener { binding.value.edtSearch.setText("") }
        binding.value.tvSearchCancel.setOnClickListener(SearchBackClickListener(this))
        binding.value.ivDeleteSearchHistory.setOnClickListener(SwitchClickListener(1, this))
        loadSearchHistory()
    }

    /**
     * Returns true only when the search ran, so the editor skips its default handling. Any other
     * action returns false. An Enter key event triggers a search even when actionId is not SEARCH
     * or GO.
     */
    override fun onEditorAction(v: TextView, actionId: Int, keyEvent: KeyEvent?): Boolean {

        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_GO || keyEvent != null && keyEvent.keyCode == KeyEvent.KEYCODE_ENTER) {
            search()
            return true
        }
        return false
    }

    fun search() {
        // Blank input returns at once, leaving the keyboard and history panel as they are. For
        // example, "   " does nothing, while " cat " searches for "cat".
        if (StringUtils.isBlank(binding.value.edtSearch.text.toString())) return
        val searchText = binding.value.edtSearch.text.toString().trim()
        KeyboardUtil.hideKeyboard(this)
        binding.value.llSearchHistory.setVisibility(View.GONE)
        if (skipSearch) {
            skipSearch = false
        } else {
            user?.let {
                val id = it.id
                val liveData = MutableLiveData<List<HistorySearch>>()
                // Each call creates a fresh LiveData that a coroutine on the main dispatcher fills
                // for this user id. The observer below is bound to this activity's lifecycle and
                // gets the query wrapped in a Ref.ObjectRef.
                GlobalScope.launch(Dispatchers.Main) { LoadSearchHistory(liveData, id).invoke() }
                liveData.observe(this, SearchObserver(0, this, Ref.ObjectRef<String>().apply { element = searchText }))
            }
        }

        // Only a fragment that is resumed at this moment receives the query.
        if (searchRoomsFragment.isResumed) searchRoomsFragment.searchUsers(searchText, true)
        if (searchUsersFragment.isResumed) searchUsersFragment.searchUsers(searchText, true)

    }


    /**
     * Uses the same loading pattern as search(), but the observer gets the user model instead of a
     * query. It is called once at the end of onCreate.
     */
    fun loadSearchHistory() {
        user?.let {
            val id = it.id
            val liveData = MutableLiveData<List<HistorySearch>>()
            GlobalScope.launch(Dispatchers.Main) { LoadSearchHistory(liveData, id).invoke() }
            liveData.observe(this, SearchHistoryObserver(0, this, it))
        }
    }
}
