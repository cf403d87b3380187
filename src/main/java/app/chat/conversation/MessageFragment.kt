/*
 * Hosts a pager with two pages, friend search and the conversation list, and a styled tab strip
 * above it. onCreateView inflates the binding first. onActivityCreated then builds the pages and
 * the adapter, then the tab holder that reads the adapter's titles, then the click and page
 * listeners. This order matters because each step uses fields the step before it sets. The pager
 * opens on the second page, and the main service's loading LiveData is observed for the life of
 * the view.
 */
package app.chat.conversation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account.AppServices
import app.chat.binding.MessageFragmentBinding
import app.common.livedata.RoomClickHandler
import app.observer.ClickActionDispatcher
import app.observer.SwitchObserver6
import app.res2.AppColors
import app.res2.StringResources
import app.zenlato.RoomTabHolder
import app.ui3.PageSelectedListener
import app.ui3.ResourceUtils
import com.alibaba.android.arouter.facade.annotation.Route
import util.DimenUtils
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager
import room.pager.RoomPagerAdapter

@Route(path = "/chat/msg_frag", name = "MessageFragment")
class MessageFragment : RoomClickHandler() {

    companion object {
        const val defaultPage = 0
    }

    lateinit var tabLayout: RoomTabHolder
    private lateinit var vpMessageAdapter: RoomPagerAdapter
    lateinit var mBinding: MessageFragmentBinding

    private lateinit var friendsListFragment: FriendSearchFragment
    private lateinit var messageRecordFragment: ConversationListFragment

    private lateinit var mTabLayoutMessage: YlTableLayout
    private lateinit var vpMessageFragment: YlViewPager
    // === Lifecycle ===

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initFragments()
        initTabs()
        setupClicks()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MessageFragmentBinding.inflate(inflater, container, false)
        return mBinding.root
    }


    // === Initialization ===

    private fun initFragments() {
        friendsListFragment = FriendSearchFragment()
        messageRecordFragment = ConversationListFragment()

        // Pages are indexed in the order they are added: 0 is friend search and 1 is the
        // conversation list. The setCurrentItem(1) call later depends on this order.
        vpMessageAdapter = RoomPagerAdapter(childFragmentManager).apply {
            addFragment(friendsListFragment, ResourceUtils.getString2(StringResources.friends))
            addFragment(messageRecordFragment, ResourceUtils.getString2(StringResources.message))
        }
        mTabLayoutMessage = mBinding.tabLayout;
        vpMessageFragment = mBinding.viewPager;
        vpMessageFragment.setAdapter(vpMessageAdapter)
        vpMessageFragment.offscreenPageLimit = 1
    }

    private fun initTabs() {
        // When the fragment has no activity, this returns without building tabs, so tabLayout
        // stays uninitialised and any read of it throws.
        val context = activity ?: return

        val config = RoomTabHolder.RoomTabConfig(context).apply {
            showIndicator = true
            titleSizeSelected = 17f
            titleSizeNormal = 17f
            // The titles come from the adapter, so initFragments must run before this.
            titles = vpMessageAdapter.titles
            titleColorSelected = ResourceUtils.getColor2(AppColors.color_black_alpha_87)
            titleColorNormal = ResourceUtils.getColor2(AppColors.color_black_5f)
            indicatorCornerRadius = 5f
            vpMessage = vpMessageFragment
            viewPagerBottomLine.setAdjustMode(false)
            setDrawableColor(ResourceUtils.getColor2(AppColors.color_black_alpha_87))
            drawableWidth = DimenUtils.dp2px(13)
            drawableHeight = DimenUtils.dp2px(3)
            underlinePadding(DimenUtils.dp2px(16), 0, DimenUtils.dp2px(16), 0)
            setAutoPerformClickOnTitle(false)
            pageSelectedListener = MessageTabListener(this@MessageFragment)
            // Inside apply, this sets the config's own tabLayout to the binding's strip. The
            // fragment's field is set from the finished config right after.
            tabLayout = mTabLayoutMessage;
        }
        tabLayout = RoomTabHolder(config)
    }

    private fun setupClicks() {
        mBinding.addFriendsIcon.setOnClickListener(
            ClickActionDispatcher(1, this)
        )
        // Opens on page 1, the conversation list, rather than friend search.
        vpMessageFragment.setCurrentItem(1)
        KeyboardHideListener(this).let { hideKeyboard ->
            mBinding.viewPager.addOnPageChangeListener(
                PageSelectedListener(hideKeyboard)
            )
        }
        // Using viewLifecycleOwner ties the observer to the view, so it is removed when the view
        // is destroyed even if the fragment lives on.
        AppServices.mainService.loadingLiveData.observe(viewLifecycleOwner, SwitchObserver6(1, this))
    }
}
