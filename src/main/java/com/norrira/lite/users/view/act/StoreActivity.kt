/*
 * Builds the store page, a RecyclerView of crystal products. Its header holds coin and crystal
 * number views, four shop entries and a crystal-history link. onCreate inflates that header, fills
 * in each entry's icon, title and tip, routes clicks on these views to this activity, and hands
 * the header to the adapter. Balance, unread-badge and product results arrive through observers
 * registered in onCreate. onNoDoubleClick opens the matching page for each entry. Opening the
 * unique room ID entry also clears its unread state in preferences, in the shared badge LiveData
 * and on the event bus.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.StoreCrystalProductModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.view.view.StoreItemView
import com.norrira.lite.users.view.web_page.UniqueIDWebPage
import com.norrira.lite.users.view.web_page.UniqueRoomIDWebPage
import app.account.AppServices
import app.base.util.UnreadBadge
import app.common.util.LazyBinding as BindingLazy
import app.coroutine.ItemClickHandler
import app.observer.ActivityEventObserver
import app.observer.ObserverCallback
import app.observer.PageObserver
import app.observer.StoreDataObserver
import app.resources.ColorRes
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.res4.StringResources
import app.resources.ViewIds
import app.keys.AppPrefs
import app.users.binding.StoreBinding
import app.users.binding.StoreHeaderBinding
import app.users.ui.StoreCrystalAdapter
import app.user.viewmodel.FetchUserInfo
import app.user.viewmodel.StoreCrystalProductsFetchCoroutine
import app.user.viewmodel.StoreCrystalProductsLoadCoroutine
import app.user.viewmodel.StoreViewModel

class StoreActivity : YLBaseActivity() {
    lateinit var storeViewModel: StoreViewModel
    lateinit var roomLockItem: StoreItemView
    lateinit var pinTopItem: StoreItemView
    lateinit var uniqueRoomIdItem: StoreItemView
    lateinit var uniqueIdItem: StoreItemView
    lateinit var coinNumView: TextView
    lateinit var crystalNumView: TextView
    lateinit var crystalHistoryView: TextView
    lateinit var crystalAdapter: StoreCrystalAdapter
    /**
     * This is a LinkedHashMap, so iteration follows insertion order; it holds one entry.
     */
    val typeNames = linkedMapOf(3 to StringResources.Knight)

    val binding by BindingLazy(StoreBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        storeViewModel = ViewModelProvider(this)[StoreViewModel::class.java]

        // pageHeader is nullable; when it is absent, no title is set.
        pageHeader?.apply {
            setTitle(getString(StringResources.store))
            applyDefaultStyle()
        }

        // The header views come from a separately inflated binding, not from the page layout. They
        // are reachable only through headerBinding and the lateinit fields assigned below.
        val headerBinding = StoreHeaderBinding.bind(LayoutInflater.from(this))
        headerBinding.itemRoomLock.run {
            // Each entry is stored in a lateinit field first, because onNoDoubleClick compares the
            // clicked view against these fields.
            roomLockItem = this
            this.binding.itemIcon.setImageResource(DrawableIds.users_store_room_lock)
            this.binding.itemTitle.text = getString(StringResources.Room_Lock)
            // Every entry gets its tip text, the same grey colour resource and 0. The four blocks
            // differ only in icon, title and tip.
            setItemInfo(getString(StringResources.roomlock_tip_1), ColorRes.color_grey_99, 0)
        }
        headerBinding.itemPinTop.run {
            pinTopItem = this
            this.binding.itemIcon.setImageResource(DrawableIds.users_store_pin_on_top)
            this.binding.itemTitle.text = getString(StringResources.pin_on_top)
            setItemInfo(getString(StringResources.Store_Top_card_topcard_tip), ColorRes.color_grey_99, 0)
        }
        headerBinding.itemUniqueRoomId.run {
            uniqueRoomIdItem = this
            this.binding.itemIcon.setImageResource(DrawableIds.users_store_unique_room_id)
            this.binding.itemTitle.text = getString(StringResources.users_unique_room_id)
            setItemInfo(getString(StringResources.main_unique_room_id_content), ColorRes.color_grey_99, 0)
        }
        headerBinding.itemUniqueId.run {
            uniqueIdItem = this
            this.binding.itemIcon.setImageResource(DrawableIds.users_store_unique_id)
            this.binding.itemTitle.text = getString(StringResources.Unique_ID)
            setItemInfo(getString(StringResources.Top_Unique_ID), ColorRes.color_grey_99, 0)
        }

        headerBinding.tvCrystalHistory.run {
            crystalHistoryView = this
            setOnClickListener(this@StoreActivity)
        }

        // These are registered only after all four fields are assigned. The activity is the one
        // shared handler and dispatches the clicks in onNoDoubleClick.
        roomLockItem.setOnClickListener(this)
        pinTopItem.setOnClickListener(this)
        uniqueRoomIdItem.setOnClickListener(this)
        uniqueIdItem.setOnClickListener(this)

        // Looked up on the header root because these views are not in the page layout. Both are
        // assigned before the balance observers are registered, and LiveData delivers only after
        // the activity has started.
        coinNumView = headerBinding.root.findViewById(ViewIds.tvCoinNum)
        crystalNumView = headerBinding.root.findViewById(ViewIds.tvCrystalNum)

        val service = AppServices.accountService
        service.getCoin().observe(this, ObserverCallback(this, 8))
        service.getCrystal().observe(this, PageObserver(this, 8))
        crystalAdapter = StoreCrystalAdapter(this, LayoutIds.users_act_store_crystal_item).apply {
            setOnItemClickListener(ItemClickHandler(this@StoreActivity, 3))
        }
        binding.storeRecycler.run {
            layoutManager = FixLinearLayoutManager(this@StoreActivity)
            adapter = crystalAdapter
        }
        // The header is shown only once it is handed to the adapter here; before that, its views
        // exist but are not part of any list.
        crystalAdapter.addHeaderView(headerBinding.root)

        UnreadBadge.unreadVisible.observe(this, ActivityEventObserver(6, this))

        // One LiveData receives the product result. It is observed after the launch, and because
        // LiveData keeps its latest value, an early result still reaches StoreDataObserver.
        val liveData = MutableLiveData<ApiResult<List<StoreCrystalProductModel>>>()
        storeViewModel.launchAsync(
            StoreCrystalProductsFetchCoroutine(liveData, null),
            StoreCrystalProductsLoadCoroutine(liveData, null),
            { FetchUserInfo()() }
        )
        liveData.observe(this, StoreDataObserver(this, 8))
    }

    override fun onNoDoubleClick(v: View) {
        // Matching is by view identity; clicks on unlisted views fall through without any action.
        when (v) {
            roomLockItem -> {
                startActivity(Intent(this, RoomLockActivity::class.java))
            }
            pinTopItem -> {
                startActivity(Intent(this, StickyCardActivity::class.java))
            }
            // Both unique-ID entries open WebActivity and differ only in the page object passed
            // under the WebPage key.
            uniqueIdItem -> {
                startActivity(Intent(this, WebActivity::class.java).apply {
                    putExtra("WebPage", UniqueIDWebPage())
                })
            }
            crystalHistoryView -> {
                startActivity(Intent(this, StoreCrystalHistoryActivity::class.java))
            }
            uniqueRoomIdItem -> {
                startActivity(Intent(this, WebActivity::class.java).apply {
                    putExtra("WebPage", UniqueRoomIDWebPage())
                })
                // Clears the per-user preference flag, then hides the badge. postValue applies on
                // the main thread later, so the observer registered in onCreate sees false only
                // after this handler returns.
                AppPrefs.instance.uniqueRoomIdSetting(AppServices.accountService.getUserId()).value = false
                UnreadBadge.unreadVisible.postValue(false)
                // Also posts false under event-bus key 16, which reaches any observer of that key
                // separately from the badge LiveData.
                LiveEventBus.get<Boolean>("16").post(false)
            }
        }
    }
}
