package com.norrira.lite.room.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import app.base.error.launchWhenStarted
import app.base2.StateLiveData
import app.common.dialog.TextDialog
import app.events.RoomEventBus
import app.observer.ActionObserver
import app.observer.ActivityEventDispatcher
import app.observer.ChangeHandler
import app.observer.CheckFrameAnimation
import app.observer.CoinObserver
import app.observer.EventObserver
import app.observer.LiveDataObserver
import app.observer.LiveDataObserver2
import app.observer.SwitchObserver5
import app.observer.UiStateObserver
import app.observer.ViewStateObserver
import app.chat.listener.EventObserver as ChatEventObserver
import app.chat.listener.ObserverRouter
import app.chat.listener.RoomEventObserver as CostObserver
import app.friends.EventObserver as CountryObserver
import app.room.dialog.LevelDialog
import app.room.dialog.UnJoinDialog
import app.room.events.RoomDetailLoader
import app.room.events.RoomInfoUpdater
import app.room.request.ContributionModeErrorLambda
import app.room.request.ContributionModePostLambda
import app.room.request.QueryMusicByDayJob
import app.room.request.RoomHolder
import app.room.request.RoomStateHolder
import app.room.setting.RoomCloseAction
import app.room.setting.RoomEventObserver
import app.room.setting.RoomLockClick
import app.room.setting.UnJoinRoomAction
import app.room.setting.UnJoinUnFollowAction
import com.alibaba.android.arouter.launcher.ARouter
import com.common.support.apm.xlog.ViewChangeObserver
import com.norrira.lite.R
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.RoomModule
import com.norrira.lite.room.model.ContributionMode
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import request.launchRequest

/**
 * The room-info page (opened from the room's top-left corner). Its views are filled by the shared
 * observers (app.observer.*, app.chat.listener.*, ...) from the room state; each row opens what
 * the room's code has for it.
 */
class RoomInfoActivity : YLBaseActivity() {

    val viewModel: RoomStateHolder by lazy { ViewModelProvider(this)[RoomStateHolder::class.java] }

    lateinit var tvRoomName: TextView
    lateinit var tvRoomId: TextView
    lateinit var ivUniqueRoomId: View
    lateinit var rivRoomHeader: ImageView
    lateinit var tvRoomAnno: TextView
    lateinit var tvRoomCountry: TextView
    lateinit var tvRoomLanguage: TextView
    lateinit var tvRoomMember: TextView
    lateinit var tvRoomCost: TextView
    lateinit var vRoomSubscript: View
    lateinit var roomContributionView: TextView
    lateinit var roomWageRedPoint: View
    lateinit var tvRoomLevel: TextView
    lateinit var tvRoomLevelTarget: TextView
    lateinit var tvRoomLevelProportion: TextView
    lateinit var pbRoomLevel: ProgressBar
    lateinit var ivViewLevel: View
    lateinit var tvRoomUpgrade: View
    lateinit var tvRoomLock: View
    lateinit var ivRoomSettingReport: ImageView
    lateinit var clRoomHost: View
    lateinit var clRoomFollow: View
    lateinit var tvRoomUnJoin: View

    /** The leave-and-unfollow confirm dialog; the kick reply (room1) closes it with the others. */
    var confirmDialog: TextDialog? = null
    var tipDialog: TextDialog? = null
    var unFollowTipDialog: TextDialog?
        get() = confirmDialog
        set(value) { confirmDialog = value }
    var unJoinDialog: UnJoinDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_activity_room_info)
        tvRoomName = findViewById(R.id.tvRoomName)
        tvRoomId = findViewById(R.id.tvRoomId)
        ivUniqueRoomId = findViewById(R.id.ivUniqueRoomId)
        rivRoomHeader = findViewById(R.id.rivRoomHeader)
        tvRoomAnno = findViewById(R.id.tvRoomAnno)
        tvRoomCountry = findViewById(R.id.tvRoomCountry)
        tvRoomLanguage = findViewById(R.id.tvRoomLanguage)
        tvRoomMember = findViewById(R.id.tvRoomMember)
        tvRoomCost = findViewById(R.id.tvRoomCost)
        vRoomSubscript = findViewById(R.id.vRoomSubscript)
        roomContributionView = findViewById(R.id.roomContributionView)
        roomWageRedPoint = findViewById(R.id.roomWageRedPoint)
        tvRoomLevel = findViewById(R.id.tvRoomLevel)
        tvRoomLevelTarget = findViewById(R.id.tvRoomLevelTarget)
        tvRoomLevelProportion = findViewById(R.id.tvRoomLevelProportion)
        pbRoomLevel = findViewById(R.id.pbRoomLevel)
        ivViewLevel = findViewById(R.id.ivViewLevel)
        tvRoomUpgrade = findViewById(R.id.tvRoomUpgrade)
        tvRoomLock = findViewById(R.id.tvRoomLock)
        ivRoomSettingReport = findViewById(R.id.ivRoomSettingReport)
        clRoomHost = findViewById(R.id.clRoomHost)
        clRoomFollow = findViewById(R.id.clRoomFollow)
        tvRoomUnJoin = findViewById(R.id.tvRoomUnJoin)
        listOf(tvRoomMember, roomContributionView, ivViewLevel, tvRoomUpgrade, tvRoomLock,
            ivRoomSettingReport, clRoomFollow, tvRoomUnJoin).forEach { it.setOnClickListener(this) }

        // Tied to this page's lifecycle, as the settings screen and the room's controllers
        // register theirs; each delivers the value the room already holds once the page starts.
        val roomService = RoomStateService.getInstance()
        roomService.titleText.observe(this, ActionObserver(3, this))
        roomService.subtitleText.observe(this, CheckFrameAnimation(this, 3))
        roomService.totalBytes.observe(this, ViewChangeObserver(this, 3))
        roomService.refreshing.observe(this, ChatEventObserver(1, this))
        roomService.statusText.observe(this, LiveDataObserver(3, this))
        roomService.pinnedCount.observe(this, CountryObserver(this, 3))
        roomService.roomRegion.observe(this, ObserverRouter(2, this))
        roomService.lastUpdated.observe(this, SwitchObserver5(1, this))
        roomService.counterValue.observe(this, CostObserver(this, 1))
        roomService.order.observe(this, CoinObserver(2, this))
        roomService.roomLevel.observe(this, LiveDataObserver2(4, this))
        roomService.pendingCount.observe(this, RoomEventObserver(0, this))
        roomService.selectedIndex.observe(this, UiStateObserver(4, this))
        roomService.isHost.observe(this, EventObserver(this, 2))
        roomService.userRole.observe(this, ViewStateObserver(1, this))
        // The room's details, its member count among them, load again as the page starts and after
        // the user's own join or unjoin; RoomInfoUpdater posts them as at the room's entry.
        roomService.userRole.observe(this) { launchWhenStarted(RoomInfoUpdater(null, null) as suspend (Any?) -> Unit,
            block = { RoomDetailLoader(roomService.roomId.value).load() }) }
        RoomEventBus.roomEvent("1").observe(this, ActivityEventDispatcher(2, this))

        // The room's contribution of the day, as the contribution page's first tab asks it.
        roomService.roomId.value?.let {
            val contribution = StateLiveData<ContributionMode>()
            val holder = ViewModelProvider(this)[RoomHolder::class.java]
            launchRequest(ContributionModePostLambda(contribution, null), ContributionModeErrorLambda(contribution, null), { QueryMusicByDayJob(holder, it)() })
            contribution.observe(this, ChangeHandler(this, 3))
        }
    }

    override fun onNoDoubleClick(view: View) {
        val roomService = RoomStateService.getInstance()
        val roomId = roomService.roomId.value ?: 0L
        when (view.id) {
            R.id.tvRoomMember -> startActivity(Intent(this, RoomMemberActivity::class.java))
            R.id.roomContributionView -> startActivity(Intent(this, RoomContributionActivity::class.java))
            R.id.tvRoomUpgrade -> ARouter.getInstance().build("/room/room_upgrade_act").withLong("room_id", roomId).navigation(this)
            R.id.ivViewLevel -> LevelDialog(this, roomId).show()
            R.id.tvRoomLock -> RoomLockClick(this)(view)
            R.id.clRoomFollow -> RoomCloseAction(this, roomId)(view)
            // The owner and the admins edit the room; anyone else reports it.
            R.id.ivRoomSettingReport -> {
                val role = roomService.userRole.value
                if (role == RoomIdentity.ROOM_HOST || role == RoomIdentity.ROOM_ADMIN) {
                    startActivity(Intent(this, RoomSettingActivity::class.java))
                } else {
                    ARouter.getInstance().build("/users/report_act").withString("REPORT_ID", roomId.toString()).navigation(this)
                }
            }
            // The member's "unjoin" row opens the choice sheet: leave the membership, or leave and unfollow.
            R.id.tvRoomUnJoin -> {
                val dialog = UnJoinDialog(this)
                dialog.mUnJoinListener = UnJoinRoomAction(this, dialog)
                dialog.mUnJoinFollowListener = UnJoinUnFollowAction(this, dialog)
                unJoinDialog = dialog
                dialog.show()
            }
        }
    }

    /**
     * BarFollow with the room's current follow state (type 0: not followed, so it follows; 1:
     * followed, so it unfollows); on success the room state's follow flag takes the new value.
     */
    fun toggleFollow(roomId: Long, isFollow: Boolean) {
        launchWhenStarted(onSuccess = { _: Any? ->
            RoomStateService.getInstance().editing.postValue(!isFollow)
        }, block = {
            RoomModule.DatabaseHolder.getInstance().followRoom(roomId, if (isFollow) 1 else 0)
        })
    }
}
