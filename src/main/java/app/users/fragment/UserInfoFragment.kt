/*
 * Shows a user's profile as a four-column grid of received gifts, with a header holding badge and
 * room rows. onCreateView builds the adapter and header from the "UserId" argument. Only when that
 * id is present does onViewCreated start the gift fetch through the activity-scoped
 * UserInfoViewModel. It then attaches observers to the gift results, to the profile data and, on
 * the signed-in user's own profile, to the medal data. onRoomClick reads the userInfo field to
 * decide whether to open the room list directly or to show a friend-request or follow prompt
 * first. Comparing userId with the account service's id separates own-profile behavior from
 * viewing someone else.
 */
package app.users.fragment

import com.norrira.lite.users.view.act.launchAsync
import android.content.Intent
import app.base2.ApiResult
import com.norrira.lite.users.model.SimpleGift
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.common.support.apm.xlog.ViewChangeObserver
import com.norrira.lite.android_lib.base.BaseActivity
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.view.view.MedalView
import com.norrira.lite.users.view.act.BadgeActivity
import app.account.AppServices
import app.chat.listener.EventObserver
import app.chat.viewmodel.ChatDataViewModel
import app.common.dialog.FriendRequestDialogs
import app.common.dialog.TextDialog
import app.common.livedata.RoomClickHandler
import app.common.toast.ToastUtils
import app.friends.FriendCheckModel
import app.gift.track.TrackCallbacks
import app.observer.CheckFrameAnimation as DispatchObserver2
import app.observer.LiveDataObserver2
import app.resources.DrawableIds
import app.resources.LayoutIds
import app.resources.ResourceIds
import app.res4.StringResources
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator
import app.ui3.ResourceUtils
import app.user.viewmodel.fetchPageCoroutine
import app.user.viewmodel.GiftListUserLoader
import app.user.viewmodel.OwnedGiftFilter
import app.user.viewmodel.UserInfoViewModel

class UserInfoFragment: RoomClickHandler() {
    lateinit var viewModel: UserInfoViewModel
    var dialog: TextDialog? = null
    /**
     * Read by both click branches. While it is null, room clicks on another user's profile return
     * without action, and the badge screen receives an empty medal string.
     */
    var userInfo: UserInfoModel? = null
    lateinit var recyclerView: RecyclerView
    /**
     * Overwritten in onCreateView with the argument, which may be null. A null id makes
     * onViewCreated skip all loading and observing.
     */
    var userId: String? = ""
    lateinit var adapter: GiftAdapter
    var headerView: View? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val v = inflater.inflate(LayoutIds.users_frag_rv, container, false)
        recyclerView = v.findViewById(ResourceIds.rvUserInfoTrack)

        userId = arguments?.getString("UserId")
        context?.let {ctx ->
            adapter = GiftAdapter(ctx, LayoutIds.users_item_user_info_profile)
            val header = inflater.inflate(LayoutIds.users_layout_user_info_profile_header, null)

            header.findViewById<View>(ResourceIds.ll_badge).setOnClickListener(this)
            header.findViewById<View>(ResourceIds.ll_room).setOnClickListener(this)
            medalView = header.findViewById(ResourceIds.user_info_medal)
            roomNumText = header.findViewById(ResourceIds.tv_user_info_room_num)
            adapter.addHeaderView(header)
            // Gift items are clickable only when the profile belongs to someone other than the
            // signed-in user.
            if (userId != AppServices.accountService.getUserId()) {
                adapter.setOnItemClickListener(TrackCallbacks(this))
            }
            adapter.setEmptyStatus(StringResources.No_gift_received, DrawableIds.icon_no_gifts)
            // Four gifts per row below the header.
            recyclerView.layoutManager = GridLayoutManager(ctx, 4)
            recyclerView.adapter = adapter
        }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (userId != null) {
            val rootViewModel = ViewModelProvider(this)[ChatDataViewModel::class.java]
            val activity = getActivity()!!
            // Scoped to the activity rather than the fragment, so the instance is shared with
            // anything else in that activity that asks for UserInfoViewModel.
            viewModel = ViewModelProvider(activity)[UserInfoViewModel::class.java]

            // The same LiveData is handed to both the filter and the loader given to launchAsync,
            // and it is observed below. It is therefore the channel through which the gift list
            // for userId reaches the observer.
            val trigger = MutableLiveData<ApiResult<List<SimpleGift>>>()
            viewModel!!.launchAsync(OwnedGiftFilter(trigger, null),  GiftListUserLoader(trigger, null), { fetchPageCoroutine(userId!!) })
            // These observers follow the hosting activity's lifecycle, which requires the context
            // to be a BaseActivity.
            trigger.observe(context as BaseActivity, DispatchObserver2(this, 7))
            viewModel!!.userInfo.observe(context as BaseActivity, ViewChangeObserver(this, 7))
            if (userId == AppServices.accountService.getUserId()) {
                // Medal updates are observed only on the signed-in user's own profile.
                AppServices.accountService.getMedal().observe(context as BaseActivity, LiveDataObserver2(9, this))
            }
        }
    }
    lateinit var medalView: MedalView
    lateinit var roomNumText: TextView
    /**
     * Branches on the clicked view's id. Only the badge and room rows are handled; any other id
     * falls through with no effect.
     */
    override fun onRoomClick(v: View) {
        val id = v.getId()
        if (id == ResourceIds.ll_badge) {
            val ctx = context

            if (ctx != null) {
                val id1 = userId

                val medalIds = userInfo?.medal ?: ""
                val intent = Intent(ctx, BadgeActivity::class.java)

                // The user id extra is left out when the id is null or empty. "Badge" is always
                // put, falling back to "" when no profile has loaded.
                if (!id1.isNullOrEmpty()) {
                    intent.putExtra("userId", id1)
                }
                intent.putExtra("Badge", medalIds)

                ctx.startActivity(intent)
            }
        } else if (id == ResourceIds.ll_room) {
            // The owner reaches their own room list without any permission check.
            if (userId == AppServices.accountService.getUserId()) {
                openRoomList()
            } else {
                val user = userInfo ?: return

                // When hePullBlack is 1, a toast is shown and the room list stays closed, whatever
                // seeroom holds.
                if (user.hePullBlack == 1) {
                    ToastUtils.show(ResourceUtils.getString(StringResources.in_heblack_tips))
                    return
                }
                // 0: everyone, 1: friends only, 2: followers or friends
                when (userInfo?.power?.seeroom) {
                    0 -> {
                        openRoomList()
                    }

                    1 -> {
                        if (userInfo?.isFriend == 1) {
                            openRoomList()
                        } else {
                            context?.let {
                                val dialog = TextDialog(it)
                                dialog.setContentText(ResourceUtils.getString(StringResources.prompt_to_be_friends))
                                dialog.applyLayoutStyle()
                                dialog.setEditText()
                                dialog.setConfirmButton(
                                    ResourceUtils.getString(StringResources.room_add_friend),
                                    false
                                ) {
                                    // Runs when the confirm button is pressed. It builds the
                                    // friend-check model from the loaded profile and counts the
                                    // target as verified only when power.isverify is 1. It also
                                    // passes the signed-in user's nickname, which becomes the text
                                    // "null" if no login value is present.
                                    val model = userInfo!!
                                    val stateUpdater = AddFriendDialogAction(this)
                                    val dialogs = FriendRequestDialogs.factory
                                    val activity = context as BaseActivity
                                    val power = model.power
                                    val verified = power != null && power.isverify == 1
                                    val inBlackList = model.isInBlackList
                                    val inHeBlackList = model.isInHeBlackList
                                    val targetId = userId
                                    val checkModel = FriendCheckModel(false, verified, targetId, inBlackList, inHeBlackList)
                                    val me = AppServices.accountService.getLoginLiveData().value as UserInfoModel?
                                    dialogs.addFriend(
                                        activity, checkModel, me?.nickname.toString(),
                                        UnblockFriendAction(this), StringCallbackWrapper(stateUpdater)
                                    )
                                }
                                dialog.show()
                            }
                        }
                    }

                    2 -> {
                        if (userInfo?.isFollow == 1 || userInfo?.isFriend == 1) {
                            openRoomList()
                        } else {
                            context?.let {
                                val dialog = TextDialog(it)
                                dialog.setContentText(ResourceUtils.getString(StringResources.prompt_to_follow))
                                dialog.setEditText()
                                dialog.applyLayoutStyle()
                                dialog.setConfirmButton(
                                    ResourceUtils.getString(StringResources.room_Follow),
                                    false
                                ) {
                                    val model = userInfo!!
                                    // Calls loadUserTag with 0 and the profile's id, and observes
                                    // the result through an EventObserver bound to the activity.
                                    viewModel.loadUserTag(0, model.id).observe(
                                        context as BaseActivity, EventObserver(4, this)
                                    )
                                }
                                dialog.show()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Does nothing when the fragment has no context. Otherwise it routes to the room list with
     * userId as the "id" extra, where a null id is sent as the text "null".
     */
    fun openRoomList() {
        val ctx = context ?: return
        val targetId = userId.toString()
        RouteNavigator.getInstance().build("/main/Room_list_act")
            .withString("id", targetId)
            .navigation(ctx)
    }

    companion object {
        /** The profile's user id goes in the "UserId" argument that onCreateView reads. */
        fun newInstance(userId: String?) = UserInfoFragment().apply {
            arguments = Bundle().apply { putString("UserId", userId) }
        }
    }
}
