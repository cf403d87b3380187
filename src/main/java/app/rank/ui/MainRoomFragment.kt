/*
 * Hosts three room-list tabs (explore, all, related) in a view pager with a custom tab strip, and
 * runs the check-in button's frame animation. onCreate fetches two activity-scoped view models and
 * onCreateView inflates the binding; onActivityCreated needs both, and wires clicks, tabs,
 * LiveData and bus observers, and a personal-bars request. Reselecting the shown tab scrolls that
 * child list to the top and reloads it. startCheckAnimation and resetAnimation share
 * animationState and build frameAnimation through setupFrameAnimation when it is missing, so
 * either can be called first. refreshFragments cancels tips on the child adapters once they exist.
 */
package app.rank.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.account.AppServices
import account.viewmodel.launchAsync
import com.norrira.lite.main.MainModule
import app.background.tasks.RoomInfoListEmitter
import app.background.tasks.RoomInfoListFailureEmitter
import app.background.tasks.RoomRankViewModel
import app.chat.listener.TeamClickListener
import app.chat.viewmodel.ChatDataViewModel
import app.common.livedata.RoomClickHandler
import app.renroza.FrameAnimator
import app.main.handlers.UserInfoEditBinding as ActivityUpdateObserver
import app.main.handlers.RedPacketViewModel as DispatchObserver
import app.observer.ObserverCallback
import app.observer.ObserverDispatcher2
import app.observer.RoomUiObserver
import app.observer.TagClickListener
import app.res.StringResIds
import app.res3.ColorIds
import app.res3.DrawableResourceIds
import app.res3.StringIds
import app.zenlato.RoomTabHolder
import app.ui.binding2.RoomFragmentBinding
import app.ui3.ResourceUtils
import app.gallery.util.DensityUtils
import androidx.lifecycle.MutableLiveData
import app.base2.ApiResult
import com.norrira.lite.app_base.model.YlApiBean
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager
import com.norrira.lite.main.export.MainServiceImpl
import com.norrira.lite.main.view.act.MainActivity
import room.pager.RoomPagerAdapter

/**
 * The listener and observer classes built below each take this fragment together with a small
 * integer.
 */
class MainRoomFragment : RoomClickHandler() {

    /**
     * Read only in onActivityCreated. When it is true and the host is MainActivity,
     * checkDailySign(true) runs, so it must be set before that callback.
     */
    var showMainTitle: Boolean = false
    lateinit var mBinding: RoomFragmentBinding
    lateinit var vpAdapter: RoomPagerAdapter
    lateinit var sharedViewModel: ChatDataViewModel
    lateinit var exploreFragment: ExploreFragment
    lateinit var allFragment: RoomListFragment
    var currentRoom: RoomInfoModel? = null

    lateinit var mTabLayoutRoom: YlTableLayout
    lateinit var vpRoomFragment: YlViewPager
    lateinit var relatedFragment: RoomListFragment2
    lateinit var mainRoomVM : RoomRankViewModel

    /**
     * Relies on onCreate having set mainRoomVM and onCreateView having set mBinding. Reaching
     * either lateinit earlier throws UninitializedPropertyAccessException.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        mBinding.apply {
            searchImage.setOnClickListener(TagClickListener(1,this@MainRoomFragment))
            // A disabled view delivers no clicks, so this listener has no effect until the image
            // is enabled.
            meRoomImage.isEnabled = false
            meRoomImage.setOnClickListener(TeamClickListener(this@MainRoomFragment,1))
            // Posts 25 under key "24". This fragment also observes "24" sticky further down, so
            // the post comes back to its own ObserverCallback.
            checkImage.setOnClickListener { LiveEventBus.get<Any>("24").post(25) }
            // The local copy of activity lets the is-check smart-cast it to MainActivity.
            val activity = activity
            if (activity is MainActivity && showMainTitle) {
                activity.checkDailySign(true)
            }
        }

        // New child fragments are made on each call. The adding order below fixes positions 0
        // explore, 1 all and 2 related, and the reselect handler's when branches depend on that
        // order.
        exploreFragment = ExploreFragment()
        allFragment = RoomListFragment()
        relatedFragment = RoomListFragment2()
        mTabLayoutRoom = mBinding.tabLayout
        vpRoomFragment = mBinding.viewPager

        vpAdapter = RoomPagerAdapter(childFragmentManager)
        vpAdapter.addFragment(exploreFragment, getString(StringIds.main_title_explore))
        vpAdapter.addFragment(allFragment, getString(StringIds.All))
        vpAdapter.addFragment(relatedFragment, getString(StringIds.main_title_related))

        vpRoomFragment.setAdapter(vpAdapter)
        // A limit of 2 with only three pages keeps every child fragment alive from any position,
        // so the reselect handler can reach all three.
        vpRoomFragment.setOffscreenPageLimit(2)

        activity?.let { activity ->
            RoomTabHolder.RoomTabConfig(activity).apply {
                autoRefresh = true
                selectedTextSize = 17f
                normalTextSize = 17f
                setTitles(vpAdapter.titles as MutableList<String>)
                selectedTextColor = ResourceUtils.getColor2(ColorIds.color_black_alpha_87)
                normalTextColor = ResourceUtils.getColor2(ColorIds.color_black_5f)
                indicatorHeight = 5f

                viewPager = vpRoomFragment
                // The tab library invokes this callback; the position check further limits the
                // reload to the page currently shown by the pager.
                onReselectedListener = object : RoomTabHolder.OnTabReselectedListener {
                    override fun onTabReselected(position: Int) {
                        if (position == vpRoomFragment.currentItem) {
                            // Each branch shows the refresh spinner, jumps its list to position 0,
                            // and then requests data. Explore and all also reset their page
                            // counter to 1 before the request.
                            when (position) {
                                0 -> {
                                    exploreFragment.apply {
                                        binding.refreshLayout.isRefreshing = true
                                        binding.recyclerView?.scrollToPosition(0)
                                        pageIndex = 1
                                        loadData(true)
                                    }
                                }

                                1 -> {
                                    allFragment.apply {
                                        mBinding.refreshLayout.isRefreshing = true
                                        mBinding.recyclerView.scrollToPosition(0)
                                        page = 1
                                        requestData(true)
                                    }
                                }

                                // No page counter is reset for this tab; requestRoomList is called
                                // directly.
                                2 -> {
                                    relatedFragment.apply {
                                        val swipeRefresh = binding.swipeRefresh
                                        // The related tab skips all of this while refreshing is set on
                                        // its swipe layout.
                                        if (!swipeRefresh.isRefreshing) {
                                            swipeRefresh.isRefreshing = true
                                            binding.rvRoomList.scrollToPosition(0)
                                            requestRoomList()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                navigator.setAdjustMode(false)
                indicatorColor = ResourceUtils.getColor2(ColorIds.color_black_alpha_87)
                tabPadding = DensityUtils.dpToPx(13f)
                tabIndicatorPadding = DensityUtils.dpToPx(3f)
                setPadding(
                    DensityUtils.dpToPx(16f),
                    0,
                    DensityUtils.dpToPx(16f),
                    0
                )
                scrollable = false
                tableLayout = mTabLayoutRoom
                // The holder is built from this config only after every setting above has been
                // assigned.
                RoomTabHolder(this)
            }
        }

        // The same room-info LiveData is written by QuickCreateRoomObserver after a room is
        // created, so a quick-created room reaches this observer.
        MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData().observe(viewLifecycleOwner, RoomUiObserver(this@MainRoomFragment,2))

        // Bound to viewLifecycleOwner, so the observer goes away when the view is destroyed and a
        // new one is added when the view is rebuilt.
        mainRoomVM.rankLazy.value.observe(
            viewLifecycleOwner,
            DispatchObserver(1,this@MainRoomFragment)
        )

        // The pager starts on the All tab at position 1.
        vpRoomFragment.setCurrentItem(1)

        // Read once; the suspend block below captures this value.
        val userId: String = AppServices.accountService.getUserId()
        // A new LiveData on each call. Both emitters get this same instance, so success and
        // failure results both reach the one observer attached below.
        val recommendLiveData = MutableLiveData<ApiResult<YlApiBean<List<RoomInfoModel>>>>()

        mainRoomVM.launchAsync(
            RoomInfoListEmitter(recommendLiveData, null),
            RoomInfoListFailureEmitter(recommendLiveData, null),
            suspend { MainModule.serviceLazy.getPersonalBars(userId) }
        )

        // Attaching after the launch loses nothing, because LiveData hands its latest value to an
        // observer once the owner is active.
        recommendLiveData.observe(
            viewLifecycleOwner,
            ActivityUpdateObserver(1,this@MainRoomFragment)
        )

        // These are tied to viewLifecycleOwner, so they stop when this fragment's view is gone.
        // "24" is sticky, so its last posted value is delivered on subscription.
        activity?.let { activity ->
            LiveEventBus.get<Any>("20").observe(
                viewLifecycleOwner,
                ObserverDispatcher2(this@MainRoomFragment,2)
            )
            LiveEventBus.get<Any>("24").observeSticky(
                viewLifecycleOwner,
                ObserverCallback(this@MainRoomFragment,3)
            )
        }
    }

    /**
     * Both view models are scoped to the host activity, so the same instances outlive this
     * fragment's view and are returned to any caller that uses the same activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sharedViewModel = ViewModelProvider(requireActivity())[ChatDataViewModel::class.java]
        mainRoomVM = ViewModelProvider(requireActivity())[RoomRankViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A new binding on every view creation replaces the old one; the fragment manager attaches
        // the returned root.
        mBinding = RoomFragmentBinding.inflate(inflater)
        return mBinding.rootLayout
    }

    /**
     * Built only by setupFrameAnimation; the other methods check isInitialized before they use it.
     */
    lateinit var frameAnimation: FrameAnimator

    // 23 while the check-in animation is running, 24 when it is reset
    var animationState: Int = 24

    /**
     * Does nothing while the state is 23. If the animator exists, it rewinds to frame 0 and posts
     * the frame runnable on the view's queue. Otherwise setupFrameAnimation builds the animator.
     */
    fun startCheckAnimation() {
        if (animationState == 23) return

        animationState = 23

        if (::frameAnimation.isInitialized) {
            frameAnimation.frameIndex = 0
            frameAnimation.view?.post(frameAnimation.frameRunnable)
        } else {
            setupFrameAnimation()
        }
    }

    /**
     * Replaces any existing animator with one bound to checkImage. Its listener sets the image to
     * sign_in_00 and clears the background on start, and clears the image on stop.
     */
    fun setupFrameAnimation() {
        frameAnimation = FrameAnimator(
            mBinding.checkImage,
            requireActivity(),
            StringResIds.sign_main,
            80L,
            true
        ).apply {
            listener = object : FrameAnimator.FrameListener {
                override fun onStart() {
                    mBinding.checkImage.setImageResource(DrawableResourceIds.sign_in_00)
                    mBinding.checkImage.setBackgroundResource(0)
                    // The callback reads frameAnimation when it fires, which is after the apply
                    // block has finished and the field has been assigned.
                    frameAnimation.view?.removeOnAttachStateChangeListener(frameAnimation.attachListener)
                }

                override fun onFrame() {
                }

                override fun onStop() {
                    mBinding.checkImage.setImageResource(0)
                }
            }
        }
    }

    /**
     * The isInitialized guards let this run before onActivityCreated has made the child fragments;
     * null adapters are skipped.
     */
    fun refreshFragments() {
        if (::exploreFragment.isInitialized) {
            exploreFragment.exploreAdapter?.cancelTips()
        }
        if (::allFragment.isInitialized) {
            allFragment.allAdapter?.cancelTips()
        }
    }

    /**
     * Resets the state to 24 so startCheckAnimation can run again, then sets the first frame as
     * the view background and removes any pending frame runnable. Throws if frameIds is null or
     * empty.
     */
    fun resetAnimation() {
        animationState = 24
        if (!::frameAnimation.isInitialized) {
            setupFrameAnimation()
        }
        frameAnimation.apply {
            view?.setBackgroundResource(frameIds!![0])
            view?.removeCallbacks(frameRunnable)
        }
    }

    companion object {
        val defaultTab = 0
    }
}
