/*
 * Shows the badges of one user, either the logged-in user or the user named by the "userId" extra.
 * onCreate resolves the user, the medal and isSelf, builds two grid lists (achievement and honor)
 * with headers and adapters, and sets up a two-tab pager with an indicator. After that it starts
 * an async user-info fetch whose results go into a LiveData observed by MultiObserver. isSelf
 * decides whether the wear button, the star header and item clicks are active. Those clicks reach
 * onNoDoubleClick, which opens WearBadgeActivity or BadgeStarRankActivity.
 */
package com.norrira.lite.users.view.act

import app.base2.ApiResult
import com.norrira.lite.users.model.BadgeItemModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.common.dialog.TextDialog
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.materialdesign.FixGridLayoutManager
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.users.model.HintModel
import app.users.ui.BadgeItemBinder
import app.users.ui.BadgeListAdapter
import app.users.ui.BadgePagerAdapter
import app.users.ui.HonorBadgeBinder
import app.common.util.LazyBinding as BindingLazy
import app.imagepreview.ClickHandler
import app.users.binding.BadgeBinding as ActivityBadgeBinding
import app.users.badge.BadgeDetailDialog as BadgeDialog
import app.room.setting.MemberBadgeHandler
import app.main.handlers.MultiObserver
import app.main.handlers.SwitchObserver
import popup.BadgePopup
import res.ColorRes
import app.resources.DrawableIds
import res.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import app.account.AppServices
import app.zenlato.RoomTabHolder as TabIndicatorHelper
import app.ui3.ResourceUtils
import app.ui3.gone
import util.DimenUtils
import app.user.viewmodel.BadgeItemEmitter
import app.user.viewmodel.BadgeItemLoadEmitter
import app.user.viewmodel.EmptyBeanCallbackAdapter
import app.user.viewmodel.fetchUserInfoJob as FetchUserInfoJob

/**
 *  徽章展示页
 */
@Route(path = "/users/badge_act",name = "BadgeActivity")
class BadgeActivity : YLBaseActivity() {

    /**
     * The binding is created lazily on first access, which happens in onCreate through
     * setContentView(mBinding.rootView).
     */
    val mBinding by BindingLazy(ActivityBadgeBinding::class, this)
    lateinit var vm: EmptyBeanCallbackAdapter
    /**
     * Sent as the "Stars" extra when the star header is clicked; it starts at 0.
     */
    var starCount = 0
    /**
     * Comes from the "Badge" extra, or from the logged-in account when no "userId" extra is given,
     * and is shown by medalView.
     */
    var medal = ""
    var userId = ""
    /**
     * True when the "userId" extra matches the logged-in id or is absent; it gates the wear
     * button, the star header click and both item click listeners.
     */
    var isSelf = false
    /**
     * These lateinit views and adapters are assigned in onCreate; reading one before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var achievementRv: RecyclerView
    lateinit var honorRv: RecyclerView
    lateinit var achievementRvAdapter: BadgeListAdapter
    lateinit var honorRvAdapter: BadgeListAdapter
    lateinit var adapter: BadgePagerAdapter
    lateinit var achievementRvHeader: View
    lateinit var honorRvHeader: View
    lateinit var placeholderView: View
    lateinit var achievementStars: TextView
    var badgeDialog: BadgeDialog? = null
    var badgePopup: BadgePopup? = null
    lateinit var honorDlgContent: View
    var honorDialog: TextDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootView)
        val accountService = AppServices.accountService
        // With no logged-in account the page closes and returns, so the rest of onCreate does not
        // run.
        if(accountService.getLoginLiveData().getValue() == null){
            finish()
            return
        }
        pageHeader?.apply {
            setTitleText(ResourceUtils.getString(StringResources.Badge))
            applyDefaultStyle()
            // The help icon opens HintActivity with the title under "HintTitle" and two
            // title/message pairs, achievement first and then honor, under "HintData".
            setRightIcon(DrawableIds.users_icon_doubt) {
                if(this@BadgeActivity.mBinding.badgePager == null) return@setRightIcon
                val list = ArrayList<HintModel>()
                list.add(
                    HintModel(
                        ResourceUtils.getString(StringResources.achievement_badge),
                        ResourceUtils.getString(StringResources.achievement_badge_hint_message)
                    )
                )
                list.add(
                    HintModel(
                        ResourceUtils.getString(StringResources.honor_badge),
                        ResourceUtils.getString(StringResources.honor_badge_hint_message)
                    )
                )
                val title = ResourceUtils.getString(StringResources.hint)
                val intent = Intent(this@BadgeActivity, HintActivity::class.java)
                intent.putExtra("HintTitle", title)
                intent.putParcelableArrayListExtra("HintData", list)
                startActivity(intent)
            }
        }
        // ViewModelProvider scopes the view model to this activity, so the same instance is
        // returned after a configuration change.
        vm = ViewModelProvider(this)[EmptyBeanCallbackAdapter::class.java]
        val myUserId = accountService.getUserId()
        val extraUserId = intent.getStringExtra("userId")
        medal = intent.getStringExtra("Badge") ?: ""

        // With the extra "u2" and own id "u1", isSelf is false. With the extra "u1", isSelf is
        // true. With no extra, userId becomes "u1" and medal is taken from the account, replacing
        // any "Badge" extra.
        if(extraUserId != null){
            userId = extraUserId
            isSelf = myUserId == extraUserId
        }else{
            val accountLiveData = accountService.getLoginLiveData().getValue()
            if(accountLiveData == null){
                finish()
            }
            userId = myUserId
            medal = accountLiveData!!.medal
            isSelf = true
        }

        // Only the user's own page observes the account medal.
        if(isSelf){
            accountService.getMedal().observe(this, SwitchObserver(this, 4))
        }
        mBinding.medalView.showHolder = true
        mBinding.medalView.setMedal(medal)
        // On another user's page the wear button is hidden; on the own page its click goes to
        // onNoDoubleClick.
        if(!isSelf){
            mBinding.tvWearBadge.gone()
        }else{
            mBinding.tvWearBadge.setOnClickListener(this)
        }

        //初始化成就徽章的列表
        achievementRv = createRecyclerView()
        //初始化荣誉徽章的列表
        honorRv = createRecyclerView()
        // Both headers inflate the same layout with no parent; the honor header's count view is
        // hidden, so only the achievement header shows the star count.
        achievementRvHeader = LayoutInflater.from(this).inflate(LayoutIds.users_layout_badge_header, null, false)
        honorRvHeader = LayoutInflater.from(this).inflate(LayoutIds.users_layout_badge_header, null, false)
        achievementStars = achievementRvHeader.findViewById(ResourceIds.tvBadgeHeaderNum)
        // The initial text is the stars label followed directly by 0.
        achievementStars.text = "${ResourceUtils.getString(StringResources.on_top_stars)}0"
        // On the own page the header opens the star ranking; other users' pages get a different
        // background and no click listener.
        if(isSelf){
            achievementStars.setOnClickListener(this)
        }else{
            achievementStars.setBackgroundResource(DrawableIds.users_badge_star_others)
        }

        honorRvHeader.findViewById<View>(ResourceIds.tvBadgeHeaderNum).gone()

        // Both adapters use the same item layout and differ only in the binder that fills each
        // item.
        achievementRvAdapter = BadgeListAdapter(this, BadgeItemBinder, LayoutIds.users_item_badge)
        honorRvAdapter = BadgeListAdapter(this, HonorBadgeBinder, LayoutIds.users_item_badge)
        achievementRvAdapter.addHeaderView(achievementRvHeader)
        if(isSelf){
            achievementRvAdapter.setOnItemClickListener(MemberBadgeHandler(this))
        }

        honorRvAdapter.addHeaderView(honorRvHeader)
        if(isSelf){
            honorRvAdapter.setOnItemClickListener(ClickHandler(3, this))
        }
        achievementRv.adapter = achievementRvAdapter
        honorRv.adapter = honorRvAdapter

        val titles = arrayListOf(
            ResourceUtils.getString(StringResources.achievement_badge),
            ResourceUtils.getString(StringResources.honor_badge))

        adapter = BadgePagerAdapter(this, titles)
        mBinding.badgePager.adapter = adapter

        // Normal text, selected text and the indicator all use the same colour and text size. If a
        // colour lookup throws, the value falls back to 0, which as an ARGB int is fully
        // transparent.
        val tabBuilder = TabIndicatorHelper.RoomTabConfig(this).apply {
            textSize = 14f
            selectedTextSize = 14f
            val color = try {
                ContextCompat.getColor(this@BadgeActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            normalColor = color
            selectedColor = try {
                ContextCompat.getColor(this@BadgeActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            this.titles = titles
            this.viewPager = mBinding.badgePager
            this.indicatorHeight = 5f
            val indicatorColor = try {
                ContextCompat.getColor(this@BadgeActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            this.indicatorColor = indicatorColor
            this.paddingLeft = DimenUtils.dp(30)
            this.paddingRight = DimenUtils.dp(3)
            navigator.isAdjustMode = true
            this.tabLayout = mBinding.badgeTable
        }
        // The helper is built from the finished config, including tabLayout and viewPager, and is
        // not kept in a field.
        TabIndicatorHelper(tabBuilder)

        // A fresh LiveData is shared by both emitters and by the observer. The job fetches user
        // info for the userId resolved above, so this step has to come after that resolution.
        val data = MutableLiveData<ApiResult<BadgeItemModel>>()
        vm.launchAsync(
            BadgeItemEmitter(data, null),
            BadgeItemLoadEmitter(data, null),
            { FetchUserInfoJob(userId) }
        )
        data.observe(this, MultiObserver(this, 7))
    }

    /**
     * Each call inflates a new RecyclerView with no parent and gives it a two-column grid, so the
     * two lists never share a view.
     */
    fun createRecyclerView():RecyclerView{
        val recyclerView = LayoutInflater.from(this).inflate(LayoutIds.users_layout_recharge_details, null, false) as RecyclerView
        recyclerView.layoutManager = FixGridLayoutManager(this,2)
        return recyclerView
    }

    override fun onNoDoubleClick(view: View) {
        // Branches match on view identity. The medalView branch does nothing.
        when(view) {
            mBinding.medalView -> {
            }

            mBinding.tvWearBadge -> {
                // The adapter data is copied into new ArrayLists, so the extras carry a snapshot
                // taken at click time. They go through the Serializable putExtra overload, so
                // every item must be serializable.
                val list1 = ArrayList(achievementRvAdapter.data)
                val list2 = ArrayList(honorRvAdapter.data)
                val intent = Intent(this, WearBadgeActivity::class.java)
                intent.putExtra("Achievement", list1)
                intent.putExtra("Honor", list2)
                startActivity(intent)
            }

            achievementStars -> {
                // The current starCount is passed under "Stars".
                val stars = starCount
                val intent = Intent(this, BadgeStarRankActivity::class.java)
                intent.putExtra("Stars", stars)
                startActivity(intent)
            }
        }
    }
}
