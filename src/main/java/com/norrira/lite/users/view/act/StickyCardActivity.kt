/*
 * Builds the pin-on-top screen. onCreate binds the layout, reads the logged-in user, sets up the
 * header, view models, listeners, list adapter and an event-bus subscription, and then starts
 * loading. loadData gives the balance view model two emitters that share one LiveData, plus a
 * self-info lambda, and observes that LiveData. The order in onCreate matters: stickyViewModel and
 * adapter are lateinit and must be assigned before loadData and the observers use them.
 * formatDuration turns a count of seconds into a zero-padded clock string.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.PinOnTopModel
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.recyclerview.FixLinearLayoutManager
import com.norrira.lite.users.model.HintModel
import app.account.AppServices
import app.chat.listener.ActivityCallbacks
import app.chat.viewmodel.ChatDataViewModel
import app.common.util.LazyBinding as BindingLazy
import app.main.handlers.LiveDataDispatcher
import app.main.handlers.SwitchObserver
import app.observer.AnimatorUpdateListener as StickyObserver
import app.imagepreview.ClickHandler as RefreshListener
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.res4.StringResources
import app.ui3.ResourceUtils
import app.users.binding.PinOnTopBinding
import app.users.ui.TopCardAdapter
import app.user.viewmodel.BalanceViewModel
import app.user.viewmodel.loadSelfInfoCoroutine as LoadSelfInfoCoroutine
import app.user.viewmodel.PinOnTopEmitter
import app.user.viewmodel.PinOnTopLoadEmitter

@Route(name = "PinOnTopActivity", path = "/users/pin_on_top_act")
class StickyCardActivity : YLBaseActivity() {
    lateinit var stickyViewModel: BalanceViewModel
    lateinit var cardViewModel: ChatDataViewModel
    lateinit var userInfo: UserInfoModel
    lateinit var adapter: TopCardAdapter
    var tipView: TextView? = null
    /**
     * Read once when the activity object is constructed, before onCreate runs, so a later token
     * change is not seen here.
     */
    val token = AppServices.accountService.getToken()
    val items = ArrayList<Any>()
    val countdownSeconds = 21600L

    /**
     * Created lazily; the setContentView call in onCreate is the first access, so the views exist
     * from that point on.
     */
    val binding by BindingLazy(PinOnTopBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        initUserInfo()
        setupPageHeader()
        setupViewModel()
        setupListeners()

        initAdapter()
        initEventBus()
        loadData()
    }

    private fun initUserInfo() {
        // finish() only schedules closing, so the rest of onCreate still runs, and in that case
        // userInfo stays unassigned.
        AppServices.accountService.getLoginLiveData().value?.let { userInfo = it } ?: finish()
    }

    private fun setupPageHeader() {
        // pageHeader is nullable; when it is absent, neither the title nor the help icon is set.
        pageHeader?.apply {
            setTitle(StringResources.pin_on_top)
            applyDefaultStyle()
            setRightIcon(DrawableIds.users_icon_doubt) {
                val hintTitle = ResourceUtils.getString(StringResources.Store_Top_Card_Instructions_Title)
                // Five title/description pairs are passed as a parcelable list, which only
                // compiles if HintModel is Parcelable.
                val strings = arrayListOf(
                    HintModel(ResourceUtils.getString(StringResources.Store_top_Card_Presentation_title1), ResourceUtils.getString(StringResources.Store_top_Card_Presentation_desc1)),
                    HintModel(ResourceUtils.getString(StringResources.Store_top_Card_Presentation_title2), ResourceUtils.getString(StringResources.Store_top_Card_Presentation_desc2)),
                    HintModel(ResourceUtils.getString(StringResources.Store_top_Card_Presentation_title3), ResourceUtils.getString(StringResources.Store_top_Card_Presentation_desc3)),
                    HintModel(ResourceUtils.getString(StringResources.Store_top_Card_Presentation_title4), ResourceUtils.getString(StringResources.Store_top_Card_Presentation_desc4)),
                    HintModel(ResourceUtils.getString(StringResources.Store_top_Card_Presentation_title5), ResourceUtils.getString(StringResources.Store_top_Card_Presentation_desc5))
                )
                startActivity(Intent(this@StickyCardActivity, HintActivity::class.java).apply {
                    // The extra keys are plain strings, so the reading side has to use exactly
                    // these names.
                    putExtra("HintTitle", hintTitle)
                    putParcelableArrayListExtra("HintData", strings)
                })
            }
        }
    }

    private fun setupViewModel() {
        // Both view models are scoped to this activity, so they survive configuration changes.
        stickyViewModel = ViewModelProvider(this)[BalanceViewModel::class.java]
        cardViewModel = ViewModelProvider(this)[ChatDataViewModel::class.java]
    }

    private fun setupListeners() {
        binding.run {
            refreshPinOnTop.setOnRefreshListener(RefreshListener(4, this@StickyCardActivity))
            tvPinOnTopRecharge.setOnClickListener(this@StickyCardActivity)
            AppServices.accountService.getCoin().observe(this@StickyCardActivity, SwitchObserver(this@StickyCardActivity, 5))
        }
    }

    private fun initAdapter() {
        adapter = TopCardAdapter(this, LayoutIds.users_item_top_card).apply {
            callbacks = ActivityCallbacks(this@StickyCardActivity)
        }
        binding.rvPinOnTop.run {
            layoutManager = FixLinearLayoutManager(this@StickyCardActivity)
            adapter = this@StickyCardActivity.adapter
        }
    }

    private fun initEventBus() {
        LiveEventBus.get<Any>("3").observe(this, LiveDataDispatcher(this, 7))
    }

    // All three requests report into the same LiveData, which the page observes.
    fun loadData() {
        // Each call makes a fresh LiveData, so calling loadData again adds another observer on a
        // new result stream.
        val liveData = MutableLiveData<ApiResult<PinOnTopModel>>()

        stickyViewModel.launchAsync(
            PinOnTopEmitter(liveData, null),
            PinOnTopLoadEmitter(liveData, null),
            { LoadSelfInfoCoroutine() }
        )

        // This observer is registered after the launch, but LiveData keeps its latest value, so an
        // early result is still delivered once the activity is started.
        liveData.observe(this, StickyObserver(this, 8))
    }


    override fun onNoDoubleClick(v: View) {
        when (v) {
            // Views are matched by equality, which for views means identity; clicks on any other
            // view are ignored.
            binding.tvPinOnTopRecharge -> RechargeActivity.start(this)
        }
    }


    companion object {
        @JvmStatic
        fun formatDuration(time: Long): String = StringBuffer().apply {
            // Hours are not wrapped at 24 and take as many digits as needed: 90000 yields
            // 25:00:00.
            val hour = time / 3600
            if (hour < 10) append("0$hour") else append(hour)
            val min = time % 3600 / 60
            if (min < 10) append(":0$min") else append(":$min")
            val sec = time % 3600 % 60
            if (sec < 10) append(":0$sec") else append(":$sec")
        }.toString()
    }
}
