/*
 * Main screen activity that hosts three tabs (Room, Message and Me) in one container and switches
 * between them by showing and hiding fragments in a single transaction. onCreate handles the
 * launch intent, registers a network callback, wires a series of event-bus and LiveData observers,
 * starts update and config requests, and either binds the main service or signals readiness
 * through serviceReadyData depending on the API level. The daily sign check keys off a per-day
 * date string and a stored per-user sign date, and onResume can force it to run again. onDestroy
 * undoes the bindings and registrations that onCreate set up, and the selected tab index survives
 * recreation through the saved-instance bundle.
 */
package com.norrira.lite.main.view.act

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.NetworkRequest
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.appsflyer.AppsFlyerLib
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.R
import common.MainRedPointCoroutine
import app.base.util.WebConfigCache
import config.WebConfigState
import app.ui.binding2.MainLayoutBinding
import app.main.handlers.LiveDataDispatcher
import app.common.livedata.RoomClickHandler as BaseFragment
import app.common.livedata.OnceObserver
import app.main.handlers.UserInfoEditBinding as ButtonObserver
import app.main.handlers.WelcomeRewardHandler as ConstellationData
import app.main.handlers.MainEventObserver
import app.main.handlers.MainIdleHandler
import app.main.handlers.MultiObserver
import app.main.handlers.SignInObserver
import app.main.handlers.SwitchObserver
import app.observer.SwitchObserver4
import app.main.handlers.RedPacketViewModel as UnreadBadge
import kotlin.jvm.internal.Ref
import app.background.tasks.FetchAppConfig
import app.background.tasks.RequestLauncher
import app.background.tasks.UpdateFetcher
import app.background.tasks.UpdateLoader
import app.log.Logger
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import app.observer.ObserverDispatcher2
import app.main.handlers.TermsVisibilityHandler
import app.observer.AnimatorUpdateListener
import app.observer.ObserverCallback as StateObserver
import app.observer.ScreenObserver
import app.state.LoadingState
import app.permission.PermissionRequester
import app.keys.AppPrefs
import app.rank.ui.MainRoomFragment
import app.account.AppServices
import app.account.RouteNavigator as RouterUtils
import settings.NotifyConfig
import app.observer.SwitchObserver3
import app.common.util.LazyBinding as BindingLazy
import app.common.util.NetworkStateCallback
import util.NetworkUtils
import app.chat.viewmodel.ChatDataViewModel
import app.chat.viewmodel.SignInWhetherEmitter
import app.gift.GiftConfigCache
import app.base.error.launchWhenStarted
import app.base.error.ApiError
import app.base2.ApiResult
import com.norrira.lite.app_base.AppBaseModule
import com.norrira.lite.app_base.model.ApiServiceUpdateModel
import com.norrira.lite.app_base.model.SignInWhetherModel
import com.norrira.lite.app_base.model.YlApiBean
import androidx.lifecycle.viewModelScope
import account.viewmodel.launchAsync
import kotlinx.coroutines.CoroutineScope
import app.chat.flow.SetFlagCoroutine
import app.chat.viewmodel.SignInWhetherContinuation
import account.viewmodel.CoroutineViewModel as SignViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * ARouter registers this activity under the route path, so other screens open it through the
 * router rather than by class.
 */
@Route(path = "/main/main_act", name = "MainActivity")
class MainActivity : YLBaseActivity() {
    
    /**
     * Becomes true only from bindService's result on pre-O devices; stopMainService checks it so
     * that unbindService, which throws for an unbound connection, is only called after a
     * successful bind.
     */
    var serviceBound = false

    /**
     * Read once at construction and reused for the red point coroutine and the chat notification
     * preference key.
     */
    val loginId = AppServices.accountService.getUserId()
    /**
     * The list initializer below reads roomTab.value, so the Room fragment is created as soon as
     * the activity is constructed.
     */
    val roomTab = lazy(RoomTabFactory)
    /**
     * Resolved through the router on first access; the !! and cast throw if the route yields null
     * or a different type.
     */
    val meTab = lazy { RouterUtils.openRoute(this, "/users/me_frag")!! as BaseFragment }
    val chatTab = lazy { RouterUtils.openRoute(this, "/chat/msg_frag")!! as BaseFragment }
    lateinit var mainViewModel: RequestLauncher
    var mainService: MainService? = null
    /**
     * Each tab's position in this list is its tab index, and its string doubles as the fragment
     * manager tag; a null fragment means the tab has not been shown yet.
     */
    val tabList = arrayListOf<Pair<String, BaseFragment?>>(
        Pair("Room", roomTab.value),
        Pair("Message", null),
        Pair("Me", null)
    )
    lateinit var appBaseViewModel: ChatDataViewModel
    /**
     * When the binder is the service's LocalBinder, the service is cached and its message cache
     * connector is opened to the cache's address; any other binder is ignored.
     */
    val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            if (service is MainService.LocalBinder) {
                val localBinder = service as MainService.LocalBinder
                mainService = localBinder.getService()
                mainService?.messageCache?.apply {
                    connector.open(address)
                    Logger.forTag("MainSocketManager").log("MainSocketManager connect to server")
                }
            }
        }

        // Clearing both fields makes a later stopMainService do nothing.
        override fun onServiceDisconnected(name: ComponentName?) {
            mainService = null
            serviceBound = false
        }
    }
    lateinit var ylPay: LoadingState
    lateinit var titleView: TextView
    lateinit var messageView: TextView
    lateinit var contentLayout: FrameLayout
    /**
     * When true, the next onResume forces a fresh sign check and then clears the flag.
     */
    var needsRefresh = false
    /**
     * A snapshot of the login LiveData at construction; its id is the key for the stored sign date
     * and may be null.
     */
    val currentUser: UserInfoModel? = AppServices.accountService.getLoginLiveData().value
    /**
     * Day-level format, so any two calls on the same calendar day give equal strings, which is
     * what makes the sign check run once per day.
     */
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
    /**
     * Empty means no check has run yet; onResume resets it to empty to force a recheck.
     */
    var lastSignDate = ""
    lateinit var signVM: SignViewModel
    val multiTouchClickListener = MainEventObserver(0, this)
    val idleHandler = MainIdleHandler(this)
    val binding : MainLayoutBinding by BindingLazy(MainLayoutBinding::class, this)
    
    /**
     * Does nothing when already checked today. Otherwise it records today and compares it with the
     * stored sign date. If they differ, it requests the sign-in status through signVM into a fresh
     * LiveData observed by SignInObserver. If they match, it starts observing task 1 and posts 22
     * on bus key "16". The z flag is only passed on to SignInObserver.
     */
    fun checkDailySign(z: Boolean) {
        val str = dateFormat.format(Date())
        if (lastSignDate != str) {
            lastSignDate = str
            val signDate = AppPrefs.instance.signDateSetting(currentUser?.id).value
            if (str != signDate) {
                val liveData = MutableLiveData<ApiResult<SignInWhetherModel>>()
                signVM.launchAsync(SignInWhetherContinuation(liveData, null),
                    SignInWhetherEmitter(liveData, null),
                    suspend { AppBaseModule.feedbackService.getSignInStatus() }
                )
                liveData.observe(this, SignInObserver(this, z))
            } else {
                observeAppBaseState()
                LiveEventBus.get<Any>("16").post(22)
            }
        }
    }
    
    /**
     * Only acts once the service has been connected; it unbinds first when bound and then stops
     * the service itself.
     */
    fun stopMainService() {
        val service1 = mainService
        if (service1 != null) {
            if (serviceBound) {
                unbindService(serviceConnection)
                serviceBound = false
            }
            service1.stopSelf()
        }
    }

    /**
     * Skipped when tabLayout is null; otherwise starts a coroutine on a new MainScope with the
     * user id and the tab layout's red point view.
     */
    fun loadRedPoint() {
        binding.tabLayout?.run {
            MainScope().launch(block = MainRedPointCoroutine(loginId, getRedPointView(), null))
        }
    }
    
    /**
     * A "logout" extra logs out, opens the login screen, finishes, and returns early, so the bus
     * post and the customer id below are skipped. The customer id is only set for a non-empty user
     * id, and any throwable from it is logged instead of propagating.
     */
    fun handleIntent(intent: Intent?) {
        if (intent != null) {
            if (intent.getBooleanExtra("logout", false)) {
                AppServices.accountService.logout()
                ARouter.getInstance()
                ARouter.getInstance().build("/account/login_activity").navigation(this@MainActivity)
                finish()
                return
            }
            LiveEventBus.get<Any>("7").post(Unit)
            val mToken = AppServices.accountService.getUserId()
            if (mToken.isNotEmpty()) {
                try {
                    AppsFlyerLib.getInstance().setCustomerUserId(mToken)
                } catch (e : Throwable) {
                    Logger.printLog(e)
                }
            }
        }
    }
    
    /**
     * Builds one transaction for all tabs. The selected tab is added under its tag if the manager
     * lacks it, and then shown; every other tab that is added and visible is hidden. Example: a
     * first showTab(2) creates meTab, stores it at index 2, adds it to fl_main under "Me", shows
     * it, and hides the visible "Room" fragment.
     */
    fun showTab(i: Int) {
        val beginTransaction = supportFragmentManager.beginTransaction()
        for ((index, pair) in tabList.withIndex()) {
            if (index == i) {
                val transaction = pair.first
                // Message and Me fragments are created on first selection
                val fragment = pair.second ?: if (i == 1) {
                    tabList[1] = Pair(tabList[1].first, chatTab.value)
                    chatTab.value
                } else if (i != 2) {
                    chatTab.value
                } else {
                    val value = meTab.value
                    tabList[2] = Pair(tabList[2].first, value)
                    meTab.value
                }
                if (supportFragmentManager.findFragmentByTag(transaction) == null) {
                    beginTransaction.add(R.id.fl_main, fragment, transaction)
                    // Called by hand right after add so that a newly added fragment is told it is
                    // visible.
                    fragment.onHiddenChanged(false)
                }
                beginTransaction.show(fragment)
            } else {
                val tab2 = pair.first
                if (supportFragmentManager.findFragmentByTag(tab2) != null) {
                    val hiddenTab = pair.second
                    if (hiddenTab != null && !hiddenTab.isHidden) {
                        beginTransaction.hide(hiddenTab)
                    }
                }
            }
        }
        // Allowing state loss keeps a commit made after onSaveInstanceState from throwing.
        beginTransaction.commitAllowingStateLoss()
    }

    /**
     * Sends the user to the home screen instead of finishing, so this activity stays alive in its
     * task; super is not called.
     */
    override fun onBackPressed() {
        Intent("android.intent.action.MAIN").run {
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
            addCategory("android.intent.category.HOME")
            startActivity(this)
        }
    }
    
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        handleIntent(intent)

        // The callback is kept in NetworkUtils so onDestroy can unregister the same instance.
        val request = NetworkRequest.Builder().build()
        NetworkUtils.networkCallback = NetworkStateCallback()
        NetworkUtils.getConnectivityManager(this).registerNetworkCallback(request, NetworkUtils.networkCallback!!)
        setContentView(binding.rootLayout)
        // The view models are obtained before showTab and before the observers below, which use
        // them; checkDailySign also needs signVM.
        appBaseViewModel = ViewModelProvider(this).get(ChatDataViewModel::class.java)
        mainViewModel = ViewModelProvider(this).get(RequestLauncher::class.java)
        signVM = ViewModelProvider(this).get(SignViewModel::class.java)
        // The saved "CurrentTab" index is restored after recreation; a fresh start uses tab 0.
        val i = if (bundle != null) {
            bundle.getInt("CurrentTab").also {
                binding.tabLayout?.setCurrentTab(it)
            }
        } else {
            0
        }
        showTab(i)
        binding.tabLayout.setOnCheckChangedListener(TermsVisibilityHandler(this))
        NotifyConfig.chatNotify = AppPrefs.instance.chatNotifySetting(loginId).value
        LiveEventBus.get<Any>("10").observe(this, multiTouchClickListener)
        LiveEventBus.get<Any>("11").observe(this, LiveDataDispatcher(this, 1))
        AppServices.accountService.getLoginState().observe(this, ScreenObserver(this, 2))
        LiveEventBus.get("18", Any::class.java).observe(this, SwitchObserver3(2, this))
        LiveEventBus.get<Any>("17").observe(this, AnimatorUpdateListener(this, 3))
        LiveEventBus.get<Any>("15").observe(this, SwitchObserver4(this, 1))
        LiveEventBus.get<Any>("16").observe(this, SwitchObserver(this, 0))
        LiveEventBus.get<Any>("21").observe(this, MultiObserver(this, 0))
        LiveEventBus.get<Any>("19").observe(this, LiveDataDispatcher(this, 0))
        // Runs on the Default dispatcher inside the view model scope, so it is cancelled when that
        // view model is cleared.
        mainViewModel.viewModelScope.launch(Dispatchers.Default) { FetchAppConfig().invoke() }
        val liveData = AppServices.accountService.getProfileLiveData()
        liveData.observe(this, OnceObserver(liveData, ConstellationData(this)))
        appBaseViewModel.getTask(0).observe(this, ButtonObserver(0, this))
        val resultData = MutableLiveData<ApiResult<YlApiBean<ApiServiceUpdateModel>>>()
        // Success and error handlers both write into resultData, and ObserverDispatcher2 reacts to
        // it; the request is tied to the view model scope.
        launchWhenStarted(UpdateLoader(resultData, null) as suspend (YlApiBean<ApiServiceUpdateModel>) -> Unit, UpdateFetcher(resultData, null) as suspend (ApiError) -> Unit,
            null, mainViewModel.viewModelScope, block = { AppBaseModule.feedbackService.getServiceUpdate() })
        resultData.observe(this, ObserverDispatcher2(this, 1))
        // Reload the web config when any cached value is missing
        if (WebConfigCache.type2Live.value.isNullOrEmpty()
            || WebConfigCache.type3Live.value.isNullOrEmpty()
            || WebConfigCache.type1Live.value.isNullOrEmpty()
            || WebConfigCache.type11Values.value.isNullOrBlank()
            || WebConfigCache.type9Live.value.isNullOrBlank()) {
            WebConfigCache.loadWebConfig()
        }
        // From O onward the service is not started here; instead true is posted to
        // serviceReadyData for UnreadBadge to handle. Older versions start the service and bind
        // it, recording whether the bind succeeded.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            serviceReadyData = MutableLiveData()
            serviceReadyData?.apply {
                observe(this@MainActivity, UnreadBadge(0, this@MainActivity))
                postValue(true)
            }
        } else {
            Intent(this, MainService::class.java).apply {
                startService(this)
                serviceBound = this@MainActivity.bindService(this, serviceConnection, Context.BIND_AUTO_CREATE)
            }
        }
        loadRedPoint()
        // Added here and removed in onDestroy, so it lives only as long as this activity.
        Looper.myQueue().addIdleHandler(idleHandler)
        // Both callbacks are no-ops, so the result of the notification permission request is not
        // acted on here.
        PermissionRequester(this).apply {
            permissions = arrayOf("android.permission.POST_NOTIFICATIONS")
            grantedCallback = OnPermissionGranted
            rationaleCallback = OnPermissionAlwaysDenied
        }.requestPermissions()
        
    }
 
    
    /**
     * Tears down what onCreate set up: stops the service, posts to key "14", closes the room,
     * unregisters the network callback, removes the idle handler, and cancels the web config
     * loader. An already-unregistered callback throws IllegalArgumentException, which is only
     * logged.
     */
    override fun onDestroy() {
        stopMainService()
        LiveEventBus.get<Any>("14").post(Unit)
        AppServices.roomService.closeRoom()
        NetworkUtils.networkCallback?.let {
            try {
                NetworkUtils.getConnectivityManager(this).unregisterNetworkCallback(it)
            } catch (unused: IllegalArgumentException) {
                Logger.forTag("NetworkUtils").log("NetworkCallback was already unregistered")
            }
        }
        Looper.myQueue().removeIdleHandler(idleHandler)
        WebConfigState.loader?.cancel(null)
        WebConfigState.loaded = false
        // The isInitialized check avoids the exception a lateinit throws when read before
        // assignment.
        if (::ylPay.isInitialized && ylPay.isLoading()) {
            ylPay.stopLoading()
        }
        super.onDestroy()
    }
    
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleIntent(intent)
    }
    
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        // The class loader is set before super so parcelables in the bundle are read with the
        // app's loader.
        savedInstanceState.classLoader = MainActivity::class.java.classLoader
        super.onRestoreInstanceState(savedInstanceState)
        binding.tabLayout?.setCurrentTab(savedInstanceState.getInt("CurrentTab"))
    }
    
    override fun onResume() {
        super.onResume()
        // Clearing lastSignDate first makes checkDailySign skip its same-day guard.
        if (needsRefresh) {
            lastSignDate = ""
            checkDailySign(false)
            needsRefresh = false
        }
    }
    
    override fun onSaveInstanceState(bundle: Bundle) {
        super.onSaveInstanceState(bundle)
        // Drop the saved fragment state so the tabs are rebuilt on restore
        bundle.putParcelable("android:support:fragments", null)
        // This index is read back in both onCreate and onRestoreInstanceState to reselect the tab.
        bundle.putInt("CurrentTab", binding.tabLayout.run { indexOfTab(selectedTab) })
        bundle.classLoader = MainActivity::class.java.classLoader
    }
    
    override fun onWindowFocusChanged(z: Boolean) {
        super.onWindowFocusChanged(z)
        // Runs on every focus gain until the gift config request flag is set, launching the
        // coroutine on IO in a new MainScope.
        if (z && !GiftConfigCache.configRequested) {
            MainScope().launch(Dispatchers.IO, block = SetFlagCoroutine(null) as suspend CoroutineScope.() -> Unit)
        }
    }
    
    fun observeAppBaseState() {
        // Each call attaches another StateObserver to task 1.
        appBaseViewModel.getTask(1).observe(this, StateObserver(this, 2))
    }

    /**
     * Only created on API O and above; otherwise it stays null.
     */
    var serviceReadyData : MutableLiveData<Boolean>? = null
    var termsServiceLayout: View? = null
    var termsServiceTip: TextView? = null
    var termsServiceAccept: TextView? = null

    companion object {
        const val DEFAULT_TAB_INDEX = 0
        /**
         * Used as the initializer of roomTab's lazy.
         */
        object RoomTabFactory : () -> MainRoomFragment {
            override fun invoke(): MainRoomFragment {
                return MainRoomFragment()
            }
        }
        /**
         * Always posts 28 on key "24", then 26 when the counter is above zero or 27 otherwise; for
         * example, a count of 3 posts 28 then 26, and 0 posts 28 then 27.
         */
        class PostCountEventLambda(private val count : Ref.IntRef) : () -> Unit {
            override fun invoke() {
                LiveEventBus.get<Any>("24").post(28)
                if (count.element > 0) {
                    LiveEventBus.get<Any>("24").post(26)
                } else {
                    LiveEventBus.get<Any>("24").post(27)
                }
            }
        }
        object PostEvent29Lambda : () -> Unit {
            override fun invoke() {
                LiveEventBus.get<Any>("24").post(29)
            }
        }
        /**
         * Empty handler, so granting the permission triggers nothing.
         */
        object OnPermissionGranted : (List<String?>) -> Unit {
            override fun invoke(list : List<String?>) {
            }
        }
        /**
         * Empty handler, so a permanent denial is silently ignored.
         */
        object OnPermissionAlwaysDenied : (List<String?>) -> Unit {
            override fun invoke(list : List<String?>) {
            }
        }
    }
}
