package com.norrira.lite.chat.ui.act

import androidx.lifecycle.lifecycleScope
import android.content.Context
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import room.pager.RoomPagerAdapter
import app.gallery.util.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.view.view.indicator.YlTableLayout
import com.norrira.lite.app_base.view.view.viewpager.YlViewPager
import app.chat.binding.ChatSystemBinding
import app.chat.conversation.ActivitiesNoticesFragment
import app.chat.conversation.SystemMessageFragment
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import app.res2.AppColors
import app.res2.StringResources
import app.ui3.ResourceUtils
import app.account.AppServices
import app.zenlato.RoomTabHolder
import app.common.util.LazyBinding
import app.common.util.AppState

class SystemActivity : YLBaseActivity() {

    lateinit var systemListFragment: SystemMessageFragment
    lateinit var activitiesFragment: ActivitiesNoticesFragment

    lateinit var mTabLayoutSystem: YlTableLayout

    // ViewPager 用于切换 System 和 Activities 两个全屏页面
    lateinit var vpSystem: YlViewPager

    lateinit var vpSystemAdapter: RoomPagerAdapter
    private val binding by LazyBinding(ChatSystemBinding::class, this)
    private val userId = AppServices.accountService.getUserId()
    lateinit var tabLayoutConfig: RoomTabHolder

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(binding.root)

        // 初始化 PageHeader
        pageHeader?.apply {
            setTitleText(ResourceUtils.getString(StringResources.chat_system))
            applyDefaultStyle()
        }

        systemListFragment = SystemMessageFragment()
        activitiesFragment = ActivitiesNoticesFragment()

        vpSystemAdapter = RoomPagerAdapter(supportFragmentManager)
        vpSystemAdapter.addFragment(systemListFragment, ResourceUtils.getString(StringResources.chat_system))
        vpSystemAdapter.addFragment(activitiesFragment, ResourceUtils.getString(StringResources.activities_fragment_title))


        //绑定事件页面
        mTabLayoutSystem = binding.tabLayout as YlTableLayout
        vpSystem = binding.viewPager as YlViewPager
        vpSystem.adapter = vpSystemAdapter
        vpSystem.offscreenPageLimit = 1
        val systemTabConfig = RoomTabHolder.RoomTabConfig(this)
        systemTabConfig.scrollable = false
        // 将绑定逻辑全部封装到 RoomTabHolder 中
        tabLayoutConfig = systemTabConfig
            .setSelectedTextSize(14f)
            .setUnselectedTextSize(14f)
            .setTitles(vpSystemAdapter.titles as MutableList<String>) // 动态获取 Fragment 的标题
            .setSelectedTextColor(ResourceUtils.getColor(AppColors.color_black_333))
            .setUnselectedTextColor(ResourceUtils.getColor(AppColors.color_grey_6d))
            .setIndicatorHeight(5f)
            .setViewPager(vpSystem)
            .setIndicator {
                setAdjustMode(true)
            }
            .setIndicatorColor(ResourceUtils.getColor(AppColors.color_black_alpha_87))
            .setTabTextPadding(DensityUtils.dpToPx(13f))
            .setIndicatorPadding(DensityUtils.dpToPx(2f))
            .setPadding(DensityUtils.dpToPx(16f), 0, DensityUtils.dpToPx(16f), 0)
            .setShowDividers(false)
            .setTabLayout(mTabLayoutSystem)
            .build()

        lifecycleScope.launch {
        }

        observeSystemMessage()
        observeAgencyUnreadCount()
    }


    override fun onResume() {
        super.onResume()

        // 取消系统消息未读通知
        val notificationManager = AppState.appContext.applicationContext
            .getSystemService(Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
        notificationManager.cancel(2001)


        MainScope().launch {
            // 打开页面，本地立刻已读（通用API）
            LiteDB.db.friendsListDao().markReadExcludingType(userId)

            // 通用已读通知
            LiveEventBus.get<Any>("17").post(18)
        }


    }

    private fun observeSystemMessage() {
        liveDataHolder.value.observe(this, Observer { obj ->
            if (obj is String && obj == "123") {
                vpSystem.setCurrentItem(0, false)
            }
        })
    }


    private fun observeAgencyUnreadCount() {
        LiveEventBus.get<Any>("3").observe(this, eventObserver)
    }

    private val eventObserver = Observer<Any> { event ->
        val isUnread = event.toString().toBoolean()
        tabLayoutConfig?.updateRedDot(1, isUnread)
    }

    companion object {
        val liveDataHolder = lazy {
            MutableLiveData<Any>()
        }
    }
}
