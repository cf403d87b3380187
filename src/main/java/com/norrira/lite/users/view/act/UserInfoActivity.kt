/*
 * Shows a user profile screen that behaves differently for the signed-in user's own profile and
 * for anyone else's. onCreate reads the signed-in account and the "userId" extra, decides isSelf,
 * wires click listeners and event-bus observers for that case, builds a two-page pager with a tab
 * indicator, and starts loading the profile through UserInfoViewModel. bindUserInfo draws a
 * UserInfoModel into the header and the action buttons. onNoDoubleClick routes taps into friend,
 * follow, chat, preview, clipboard and navigation flows, and most of them read the userInfo field
 * and do nothing while it is still null. friendSyncCoroutine updates the friend cache and posts on
 * the same bus key "2" that this activity observes.
 */
package com.norrira.lite.users.view.act

import android.animation.ArgbEvaluator
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.facade.annotation.Route
import app.gallery.util.DensityUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.view.image_preview.PreViewActivity
import com.norrira.lite.protobuf.main.MessageIM
import app.remote.ImageUrlBuilder
import app.observer.LiveDataObserver
import app.observer.LiveDataObserver2
import app.observer.ActivityStateObserver
import app.observer.UiStateObserver
import app.observer.SwitchObserver6
import app.observer.ActivityEventDispatcher
import app.observer.SwitchObserver5
import app.observer.ViewStateObserver
import app.holder2.ImageLoader
import app.common.util.LazyBinding
import app.res.StringIds
import app.res.DrawableResIds
import app.analytics.AppsFlyerTracker
import app.account.AppServices
import app.base2.ApiResult
import app.ui3.TextViewUtils
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.ui3.StatusBarUtils
import app.ui3.toLongOrDefault
import app.friends.FriendRequests
import app.friends.FriendCheckModel
import app.common.dialog.FriendRequestDialogs
import app.common.dialog.DeleteFriendDialog
import app.common.dialog.TextDialog
import app.zenlato.RoomTabHolder
import app.chat.viewmodel.ChatDataViewModel
import app.chat.listener.UserInfoActionHandler
import app.chat.listener.RoomEventObserver
import app.chat.listener.EventObserver
import app.resources.ColorRes
import app.resources.ResourceIds
import app.resources.MenuIds
import app.res4.StringResources
import app.resources.DrawableIds
import app.users.binding.UserInfoActivityBinding
import app.users.state.AccountStateObserver
import app.users.ui.UserProfilePagerAdapter
import app.users.ui.FollowStateObserver
import app.users.ui.UserInfoAppBarListener
import app.users.ui.BackClickListener
import app.users.ui.FriendDeleteClickListener
import app.users.ui.ReportOrUserInfoObserver
import app.users.ui.FriendAddAction
import app.users.ui.UnblockUserAction
import app.users.fragment.UserInfoFragment
import app.users.fragment.WalletFragment
import app.user.viewmodel.UserInfoViewModel
import app.common.toast.ToastUtils
import app.ui3.ViewUtils as VisibilityUtils
import app.chat.cache.FriendCache
import app.chat.cache.FriendLoadTask as friendLoadTask
import app.chat.cache.DeleteConversationJob as deleteConversationJob
import user.event.UserEventBus
import util.event.FriendEventData
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.keys.AppPrefs
import app.base.util.LayoutDirectionUtils as LocaleUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * 用户个人信息页面
 */
@Route(path = "/users/user_info_act", name = "UserInfoActivity")
class UserInfoActivity : YLBaseActivity() {
    /**
     * Lazily created view binding; onCreate passes its root to setContentView, and every view
     * access below goes through it.
     */
    val binding by LazyBinding(UserInfoActivityBinding::class, this)

    /**
     * Assigned once in onCreate from color_black_333, or 0 when the color lookup throws.
     */
    var textColor = 0
    /**
     * Assigned once in onCreate and used as the target of every request, dialog and route on this
     * screen.
     */
    lateinit var userId: String
    /**
     * The signed-in account, read in onCreate; when there is none the activity finishes before any
     * later field is set.
     */
    lateinit var me: UserInfoModel
    /**
     * Read from the boolean "addFriend" intent extra, which defaults to false when absent.
     */
    var addFriend = false
    /**
     * The profile being shown. For the own profile it starts as me; for another user it stays null
     * until assigned, and the click branches that need it are skipped meanwhile.
     */
    var userInfo: UserInfoModel? = null
    var selectedTab = -1
    lateinit var appBaseViewModel: ChatDataViewModel
    lateinit var userInfoViewModel: UserInfoViewModel
    /**
     * True only when the "userId" extra equals me.id; it decides which listeners, observers and
     * menus onCreate installs.
     */
    var isSelf = false
    var isLoaded = false
    lateinit var vpAdapter: UserProfilePagerAdapter
    val argbEvaluator = ArgbEvaluator()

    companion object {
        const val defaultFlag = 0

        /** Opens the profile of the given user (read back from the "userId" extra). */
        fun start(context: Context, userId: String) {
            context.startActivity(Intent(context, UserInfoActivity::class.java).putExtra("userId", userId))
        }

        // Builds a FriendUnblockRequest for activity.userId and observes the resulting LiveData
        // with the activity as lifecycle owner, so the result is delivered only while that
        // activity is active.
        @JvmStatic
        fun unblockUser(activity: UserInfoActivity) {
            val builder = MessageIM.FriendUnblockRequest.newBuilder()
            builder.setTarget(activity.userId.toLongOrDefault())
            val request = builder.build()
            FriendRequests.unblockFriend(request).observe(activity, SwitchObserver6(6, activity))
        }

        // seeinroom: 0 = everyone, 1 = friends, 2 = friends or followers
        @JvmStatic
        fun canSeeInRoom(user: UserInfoModel): Boolean {
            // A missing power object means no one may see the room. Example: seeinroom 2, not a
            // friend, followed, gives true; seeinroom 1 and not a friend gives false; any value
            // other than 0, 1 or 2 gives false.
            val power = user.power ?: return false
            return (power.seeinroom == 1 && user.isFriendFlag)
                    || (power.seeinroom == 2 && (user.isFriendFlag || user.isFollowed))
                    || (power.seeinroom == 0)
        }
    }

    /**
     * With an empty remark the nickname fills both the toolbar title and the header. Otherwise the
     * remark takes both places and a second line shows the label plus the nickname. For example,
     * remark "Sam" and nickname "sam_99" give the title "Sam" and a second line of the label, a
     * space, then "sam_99".
     */
    fun bindUserInfo(user: UserInfoModel) {
        if (user.remark.isEmpty()) {
            binding.toolbarUserInfo.title = user.nickname
            binding.userInfoHeader.userNickname.text = user.nickname
        } else {
            binding.toolbarUserInfo.title = user.remark
            binding.userInfoHeader.userNickname.text = user.remark
            binding.userInfoHeader.userName.visibility = View.VISIBLE
            binding.userInfoHeader.userName.text =
                getString(StringResources.users_friend_user_name) + " " + user.nickname
        }

        // The avatar falls back to users_default_avatar when no image can be loaded.
        ImageLoader.load(
            ImageUrlBuilder.build(0, 0, user.headUrl),
            binding.userInfoHeader.avatar,
            DrawableIds.users_default_avatar
        )
        binding.userInfoHeader.avatar.setOnClickListener(this)

        // The nobility icon needs both vip and vipLevel above zero; if either is zero or negative,
        // the icon is hidden.
        if (user.vip > 0 && user.vipLevel > 0) {
            binding.userInfoHeader.aristocracyIcon.setImageResource(user.aristocracyImageByVip)
        } else {
            ViewUtils.setGone(binding.userInfoHeader.aristocracyIcon)
        }

        binding.userInfoHeader.userId.text = "ID:${user.prettyId}"
        // The pretty-ID marker is only made visible here, never hidden.
        if (user.isPrettyId) {
            VisibilityUtils.setVisible(binding.userInfoHeader.iconPrettyId)
        }
        binding.userInfoHeader.userId.setOnClickListener(this)
        binding.userInfoHeader.userLv.text = "LV.${user.userLevel}"
        binding.userInfoHeader.userAge.text = user.age.toString()

        // Sex "1" picks the male icon and "0" the female icon; any other value leaves 0, which
        // becomes a null drawable below and clears the end icon of the age text.
        var genderIcon = 0
        if (user.sex == "1") {
            genderIcon = DrawableIds.users_gender_male
        } else if (user.sex == "0") {
            genderIcon = DrawableIds.users_gender_female
        }

        // Only role 2 shows the official badge.
        if (user.role == 2) {
            VisibilityUtils.setVisible(binding.userInfoHeader.official)
        } else {
            ViewUtils.setGone(binding.userInfoHeader.official)
        }

        val drawable = if (genderIcon == 0) {
            null
        } else {
            ResourceUtils.getDrawable2(genderIcon)
        }
        TextViewUtils.setDrawableEndCompat(binding.userInfoHeader.userAge, drawable)
        val countryId = user.countryId
        // An empty country id or "0" hides the location. Any other id starts an asynchronous name
        // lookup in the current language, and its result is handed to LiveDataObserver2.
        if (TextUtils.isEmpty(countryId) || "0" == countryId) {
            ViewUtils.setGone(binding.userInfoHeader.userLocation)
        } else {
            val locale = LocaleUtils.getLanguage()
            userInfoViewModel.loadCountryName(countryId, locale).observe(this, LiveDataObserver2(8, this))
        }

        binding.userInfoHeader.visitor.setImageTitle(getString(StringResources.Visitor))
        binding.userInfoHeader.visitor.setFormattedNumber(user.visitorNum)
        binding.userInfoHeader.fans.setImageTitle(getString(StringResources.follower))
        binding.userInfoHeader.fans.setFormattedNumber(user.fansNum)
        binding.userInfoHeader.following.setImageTitle(getString(StringResources.room_type_follow))
        binding.userInfoHeader.following.setFormattedNumber(user.followedNum)

        // For another user the two check boxes mirror friendship and follow state; onNoDoubleClick
        // later reads those checked states to choose between the delete and add flows and between
        // the unfollow and follow flows.
        if (!isSelf) {
            binding.ctvAdd.isChecked = user.isFriendFlag
            binding.ctvFollow.isChecked = user.isFollowed

            if (user.isFollowed) {
                binding.ctvFollow.text =
                    ResourceUtils.getString2(StringResources.room_type_follow)
            } else {
                binding.ctvFollow.text =
                    ResourceUtils.getString2(StringResources.room_Follow)
            }

            if (user.isFriendFlag) {
                binding.ctvAdd.setText(StringResources.Friend)
            } else {
                binding.ctvAdd.setText(StringResources.add)
            }

            // The in-room button is hidden when this user is in the other user's block list.
            // Otherwise it follows the same canSeeInRoom rule that the tap handler applies, and
            // its checked state reflects isInRoom.
            if (user.isInHeBlackList) {
                ViewUtils.setGone(binding.ctvInRoom)
            } else {
                if (canSeeInRoom(user)) {
                    VisibilityUtils.setVisible(binding.ctvInRoom)
                    binding.ctvInRoom.isChecked = user.isInRoom
                } else {
                    ViewUtils.setGone(binding.ctvInRoom)
                }
            }
        } else {
            // For the own profile the visitor and fan counters get their stored new-item badges.
            updateVisitorBadge(user)
            updateFollowBadge(user)
            LiveEventBus.get<Any>("3").observe(this, ReportOrUserInfoObserver(this, user, 1))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        immersiveStatusBar = false
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val account = AppServices.accountService
        // With no logged-in account the activity finishes and onCreate returns at once, so userId
        // and the view models stay unset.
        me = (account.getLoginLiveData().value) ?: return run { finish() }
        // The main content starts hidden.
        ViewUtils.setGone(binding.coordinator)
        addFriend = intent.getBooleanExtra("addFriend", false)
        userInfoViewModel = ViewModelProvider(this).get(UserInfoViewModel::class.java)
        appBaseViewModel = ViewModelProvider(this).get(ChatDataViewModel::class.java)
        var uid = intent.getStringExtra("userId")
        // A match with me.id marks the own profile and seeds userInfo with me, so taps work before
        // any load finishes. If the extra is absent for another user, uid stays null and the !!
        // below throws.
        if (uid == me.id) {
            isSelf = true
            userInfo = me
            uid = userInfo?.id.orEmpty()
        }

        userId = uid!!

        // The own profile gets the edit button and clickable counters; another user gets the add,
        // in-room, message and follow buttons.
        if (isSelf) {
            binding.tvEdit.visibility = View.VISIBLE
            binding.tvEdit.setOnClickListener(this)
            binding.userInfoHeader.following.setOnClickListener(this)
            binding.userInfoHeader.fans.setOnClickListener(this)
            binding.userInfoHeader.visitor.setOnClickListener(this)
        } else {
            binding.ctvAdd.setOnClickListener(this)
            binding.ctvInRoom.setOnClickListener(this)
            binding.ctvMessage.setOnClickListener(this)
            binding.ctvFollow.setOnClickListener(this)
        }
        binding.userInfoHeader.avatar.setOnClickListener(this)
        // Must run after userId and userInfoViewModel are assigned, because observeUserInfo reads
        // both.
        observeUserInfo()
        // Bus key "2" is also the key that friendSyncCoroutine posts FriendEventData to.
        LiveEventBus.get<Any?>("2")
            .observe(this, friendEventObserver)

        // For another user, three UserEventBus channels and bus key "26" are observed. For the own
        // profile, the login data and head URL of the account are observed instead.
        if (!isSelf) {
            UserEventBus.getChannel(1).observe(this, SwitchObserver5(5, this))
            UserEventBus.getChannel(2).observe(
                this,
                ViewStateObserver(6, this)
            )
            UserEventBus.getChannel(3).observe(
                this,
                ActivityStateObserver(5, this)
            )

            LiveEventBus.get<Any>("26").observe(
                this,
                RoomEventObserver(this, 5)
            )
        } else {
            account.getLoginLiveData().observe(this, UiStateObserver(7, this))
            account.getHeadUrl().observe(this, AccountStateObserver(3, this))
        }

        StatusBarUtils.setTransparentStatusBar(window, 51, null)
        setSupportActionBar(binding.toolbarUserInfo)
        val actionBar = supportActionBar

        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Falls back to 0 if the color lookup throws.
        textColor = try {
            ContextCompat.getColor(this, ColorRes.color_black_333)
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }

        // The overflow icon and menu-item handler are set only for other users, matching
        // onCreateOptionsMenu, which inflates a menu only in that case.
        if (!isSelf) {
            val drawable: Drawable? = try {
                ContextCompat.getDrawable(
                    this,
                    DrawableIds.icon_more
                )
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
            binding.toolbarUserInfo.overflowIcon = drawable
            binding.toolbarUserInfo.setOnMenuItemClickListener(UserInfoActionHandler(this))
        }

        binding.appBar.addOnOffsetChangedListener(UserInfoAppBarListener(this))
        StatusBarUtils.addStatusBarMargin(window, binding.toolbarUserInfo)

        // Fragments and titles share their order: index 0 is UserInfoFragment under "track" and
        // index 1 is WalletFragment under "profile". The adapter casts positions 0 and 1 to those
        // types, so reordering the list breaks the casts.
        val tabTitles = ArrayList<String>()
        val fragments = ArrayList<Fragment>()
        fragments.add(
            UserInfoFragment.newInstance(userId)
        )
        fragments.add(
            WalletFragment()
        )

        tabTitles.add(getString(StringResources.track))
        tabTitles.add(getString(StringResources.profile))
        vpAdapter = UserProfilePagerAdapter(
            fragments[0] as UserInfoFragment,
            fragments[1] as WalletFragment,
            supportFragmentManager
        )
        binding.viewPager.adapter = vpAdapter

        // Normal and selected text sizes are both 14, so only the color marks the selected tab.
        // Each color falls back to 0 if its lookup throws, and the indicator is 30 dp wide with 3
        // dp corners.
        RoomTabHolder(RoomTabHolder.RoomTabConfig(this).apply {
            textSize = 14f
            selectedTextSize = 14f
            normalColor = try {
                ContextCompat.getColor(this@UserInfoActivity, ColorRes.color_grey_6d)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            selectedColor = try {
                ContextCompat.getColor(this@UserInfoActivity, ColorRes.color_black_333)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            titles = tabTitles
            viewPager = binding.viewPager
            indicatorHeight = 5f
            indicatorColor = try {
                ContextCompat.getColor(this@UserInfoActivity, ColorRes.color_green_0dc)
            } catch (e: Exception) {
                e.printStackTrace()
                0
            }
            indicatorWidth = DensityUtils.dpToPx(30f)
            indicatorRadius = DensityUtils.dpToPx(3f)
            tabLayout.setAdjustMode(true)
            indicatorLayout = binding.pagerIndicator
        })
    }

    /**
     * For another user the block item reads "unblock" when pullBlack is 1 and "block" for any
     * other value. The remark item shows only for friends. While userInfo is null the block item
     * is hidden and the remark item keeps its inflated visibility. The three items must exist in
     * the inflated menu, since findItem results are used as non-null.
     */
    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {

        if (!isSelf && menu != null) {
            val remark: MenuItem = menu.findItem(ResourceIds.action_remark)
            val report: MenuItem = menu.findItem(ResourceIds.action_report)
            val black: MenuItem = menu.findItem(ResourceIds.action_black)
            if (!isSelf) {
                userInfo?.let {
                    black.title = if (it.pullBlack == 1) {
                        getString(StringResources.unblock)
                    } else {
                        getString(StringResources.block)
                    }
                    black.isVisible = true
                    remark.isVisible = it.isFriendFlag
                } ?: run { black.isVisible = false }

                report.isVisible = true
            }
        }
        return super.onPrepareOptionsMenu(menu)
    }

    /**
     * Returning true after inflating shows the menu for other users; the own profile falls through
     * to the default behavior.
     */
    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        return if (!isSelf) {
            this.menuInflater.inflate(MenuIds.users_menu_user_info_others, menu)
            true
        } else {
            super.onCreateOptionsMenu(menu)
        }
    }

    /**
     * Views are matched by identity against the bound views. user is a snapshot of userInfo taken
     * at the start of the tap.
     */
    override fun onNoDoubleClick(view: View) {
        val user = userInfo

        when (view) {
            binding.ctvAdd -> {

                // ctvAdd is checked exactly when isFriendFlag was true in bindUserInfo. A checked
                // box leads to the delete-friend dialog; an unchecked one leads to the add flow.
                // With userInfo still null, the add flow does nothing.
                if (binding.ctvAdd.isChecked) {

                    // The delete dialog shows both avatars, the signed-in user's and the other
                    // user's; its delete button is handled by FriendDeleteClickListener.
                    val dialog = DeleteFriendDialog(this, 2)

                    dialog.putHeadUrl(me.headUrl)
                    dialog.putResultUrl(userInfo?.headUrl)

                    dialog.setCancelClickListener(BackClickListener(dialog))
                    dialog.setDeleteClickListener(FriendDeleteClickListener(this, dialog))
                    dialog.show()
                } else {
                    // The add request treats the user as needing verification only when
                    // power.isverify is 1, so a missing power counts as not required; both block
                    // flags are passed along. The analytics event is logged right after the dialog
                    // is requested.
                    user?.let {
                        FriendRequestDialogs.factory.addFriend(
                            this, FriendCheckModel(false, it.power?.isverify == 1,
                                userId, it.isInBlackList, it.isInHeBlackList
                            ), me.nickname, UnblockUserAction(this), FriendAddAction(this)
                        )
                        AppsFlyerTracker.logEvent2("AFEventFriend")
                    }
                }
            }

            // Not being in the room shows a toast. If the user is in the room, the same
            // canSeeInRoom rule as in bindUserInfo decides between fetching room data and a
            // no-permission toast. Each path returns from the whole method.
            binding.ctvInRoom -> {
                user?.let {
                    if (!it.isInRoom) {
                        ToastUtils.showToast(StringResources.notinroom)
                        return
                    }
                    if (canSeeInRoom(it)) {
                        appBaseViewModel.getUserInfo(userId).observe(this, LiveDataObserver(7, this))
                        return
                    } else {
                        ToastUtils.showToast(StringResources.nopower)
                        return
                    }
                }
            }

            // A checked follow box means the user is already followed, so a confirmation dialog is
            // shown whose refuse button sends type 1 (unfollow).
            binding.ctvFollow -> {
                if (binding.ctvFollow.isChecked) {
                    TextDialog(this).apply {
                        setTitle(
                            ResourceUtils.getString2(
                                StringResources.users_unfollow_dialog_title
                            )
                        )
                        setContentText(
                            ResourceUtils.getString2(
                                StringResources.users_unfollow_dialog_content
                            )
                        )
                        applyLayoutStyle()
                        setRefuseButton(
                            ResourceUtils.getString2(
                                StringResources.users_unfollow_dialog_button
                            )
                        ) {
                            requestFollowAction(1, userId)
                        }
                        setConfirmButton()
                    }.show()
                } else {
                    // Following someone in the signed-in user's block list first asks for
                    // confirmation and then sends type 0. Being in the other user's block list
                    // only shows a toast. All other cases send type 0 at once.
                    userInfo?.let {
                        if (it.isInBlackList) {
                            TextDialog(this).apply {
                                setContentText(
                                    ResourceUtils.getString2(
                                        StringIds.As_Block_Add_Follow
                                    )
                                )
                                setRefuseButton {
                                    requestFollowAction(0, userId)
                                }
                                setConfirmButton()
                            }.show()
                            return
                        }

                        if (it.isInHeBlackList) {
                            ToastUtils.showToast(
                                ResourceUtils.getString2(StringResources.in_heblack_tips)
                            )
                            return
                        }

                        requestFollowAction(0, userId)
                    }
                }
            }

            // Copies the profile fields into a ChatModel.UserInfo and routes to "/chat/chat_act"
            // with it under "chat_user_key"; the local name shadows the userInfo field inside this
            // block.
            binding.ctvMessage -> {
                user?.let {
                    val userInfo = ChatModel.UserInfo().apply {
                        this.uid = userId.toLongOrDefault()
                        this.headphoto = it.headUrl
                        this.isfriend = it.isFriend
                        this.nickname = it.nickname
                        this.remark = it.remark
                        this.sex = it.sex
                        this.role = it.role
                    }

                    RouteNavigator.getInstance().build("/chat/chat_act")
                        .withParcelable("chat_user_key", userInfo)
                        .navigation(this)
                }
            }

            binding.userInfoHeader.avatar -> {
                user?.let {
                    // Only the first "_ex." is replaced, so "a/b_ex.jpg" becomes "a/b.jpg" before
                    // the preview opens.
                    val avatarUrl = ImageUrlBuilder.build(0, 0, it.headUrl.replaceFirst("_ex.", "."))
                    PreViewActivity.Launcher.start(this, avatarUrl, binding.userInfoHeader.avatar)
                }
            }

            binding.userInfoHeader.userId -> {
                user?.let {
                    val clipMgr = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // Copies prettyId, the same value shown after "ID:" in the header, rather than
                    // userId.
                    val clip = ClipData.newPlainText("Lumio", it.prettyId)
                    clipMgr.setPrimaryClip(clip)
                    ToastUtils.showToast(StringResources.ID_copied)
                }
            }

            binding.tvEdit -> {
                startActivity(Intent(this, UserInfoEditActivity::class.java))
            }

            binding.userInfoHeader.visitor -> {
                // Resets the stored visitor count to 0, keyed by the account service's user id,
                // before opening the list; updateVisitorBadge reads this same setting.
                AppPrefs.instance.visitorsCountSetting(AppServices.accountService.getUserId()).value = 0
                startActivity(Intent(this, VisitorsActivity::class.java))
            }

            binding.userInfoHeader.following -> {
                val intent = Intent(this, FollowActivity::class.java)
                // FollowActivity gets type 1 for the following list here and type 0 for fans
                // below.
                intent.putExtra("type", 1)
                startActivity(intent)
            }

            binding.userInfoHeader.fans -> {
                AppPrefs.instance.fansCountSetting(AppServices.accountService.getUserId()).value = 0
                val intent = Intent(this, FollowActivity::class.java)
                intent.putExtra("type", 0)
                startActivity(intent)
            }
        }
    }

    /**
     * Call sites pass type 0 to follow and 1 to unfollow. The same type is given to
     * FollowStateObserver, so it can tell which action finished.
     */
    fun requestFollowAction(type: Int, userId: String) {
        userInfoViewModel.loadUserTag(type, userId)
            .observe(this, FollowStateObserver(this, type))
    }

    /**
     * Despite its name, this sets the badge on the fans counter from the stored fans count for
     * user.id; the tap handler for fans resets that count to 0.
     */
    fun updateFollowBadge(user: UserInfoModel) {
        val followCount = AppPrefs.instance.fansCountSetting(user.id).value
        binding.userInfoHeader.fans.setNewNum(followCount.toInt())
    }

    /**
     * Each call registers a fresh observer on a new load for the current userId.
     */
    fun observeUserInfo() {
        userInfoViewModel.loadUserById(userId).observe(this, EventObserver(3, this))
    }

    fun updateVisitorBadge(user: UserInfoModel) {
        val visitorCount = AppPrefs.instance.visitorsCountSetting(user.id).value
        binding.userInfoHeader.visitor.setNewNum(visitorCount.toInt())
    }

    /**
     * Finishes directly without calling the superclass.
     */
    override fun onBackPressed() {
        finish()
    }

    var isRefreshing = false
    /**
     * Although it is declared after onCreate, property initializers run during construction, so
     * this already exists when onCreate registers it on bus key "2".
     */
    val friendEventObserver = ActivityEventDispatcher(6, this)

    /**
     * The friend record comes from FriendCache; on a miss it is loaded on the IO dispatcher while
     * runBlocking holds the calling thread until the load ends. With no record at all, nothing
     * happens. With a record, the cache entry is dropped only for error code 1057; the
     * conversation deletion then runs on IO in a new MainScope, and FriendEventData(5, userId) is
     * posted on key "2", which this activity itself observes.
     */
    suspend fun friendSyncCoroutine(activity: UserInfoActivity, result: ApiResult<UserInfoModel>) {
        val apiCache = FriendCache.cache
        val user = activity.userId
        var friend: FriendsList? = apiCache[user]
        if (friend == null) {
            friend = runBlocking(Dispatchers.IO) {
                friendLoadTask(user).run()
            }
        }

        if (friend != null) {
            if (result.apiError?.code == 1057) {
                FriendCache.removeFriendCache(activity.userId)
            }
            val userId = activity.userId.toLongOrDefault()
            MainScope().launch(Dispatchers.IO) {
                deleteConversationJob(userId)
            }
            LiveEventBus.get<Any>("2")
                .post(FriendEventData(5, activity.userId))
        }
    }
}
