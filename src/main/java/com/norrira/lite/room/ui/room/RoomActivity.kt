/*
 * Hosts the room screen. onCreate builds seven UI controllers, starts and binds RoomService, reads
 * the room model from the intent and subscribes to event-bus keys. A room switch runs
 * handleRoomIntent, then updateRoomInfo, then resetRoomState, and then the service's changeServer.
 * Leaving runs exitRoom: reset, service teardown, then finish. resetRoomState uses the lateinit
 * controllers, so it can run only after onCreate has built them. Room-wide state lives in the
 * RoomStateService singleton, which this activity clears on a switch and flags through
 * isRoomPageActive.
 */
package com.norrira.lite.room.ui.room

import app.account.AppServices
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.LinearLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.app.base.base.activity.Cocos2dxBaseActivity
import com.common.support.apm.xlog.ViewChangeObserver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.jeremyliao.liveeventbus.core.Observable
import com.norrira.lite.app_base.YLApp
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.service.RoomStateService
import app.room.dialog.RoomQuitDialog
import app.keyboard2.KeyboardUtil
import app.log.Logger
import app.observer.DispatchObserver as DispatchObserver2
import app.observer.LiveDataObserver2
import com.norrira.lite.R
import app.room.ui2.RoomMemberEventObserver as RoomEventObserver
import app.room.ui2.RoomServiceConnection
import app.room.ui2.RoomTopButtonAction
import app.room.ui2.RoomTopCloseAction
import app.room.link.MicUserInfo as RoomSeatInfo
import app.room.events.RoomEventPublisher
import app.room.events.RoomIdleTimer
import app.ui3.StatusBarUtils
import app.ui3.ViewUtils
import room.state.RoomStateWatcher

@Route(path = "/room/room_act", name = "RoomActivity")
class RoomActivity : Cocos2dxBaseActivity() {

    /**
     * Assigned outside this class; every use here is null-checked, so calls made before the
     * service connects do nothing.
     */
    var roomService: RoomService? = null
    var roomServiceConn: RoomServiceConnection? = null
    var roomIntentData: RoomLoginModel? = null
    /**
     * Holds the result of bindService. disconnectRoomService clears it before unbinding, so a
     * second disconnect does not unbind again.
     */
    var isServiceBinDed = false

    // The names the room's observers use for the intent's room model and the gift queue.
    val roomLoginModel get() = roomIntentData

    fun getGiftCache() = giftQueue

    lateinit var llRoomTop: LinearLayout

    /**
     * All assigned in onCreate; reading one earlier throws UninitializedPropertyAccessException.
     */
    lateinit var roomBottomUiController: RoomBottomUiController
    lateinit var roomTopUiController: RoomTopUiController
    lateinit var roomMicSofaController: RoomSofaUiController
    lateinit var roomRunwayUiController: RoomRunwayUiController
    lateinit var roomCenterUiController: RoomCenterUiController
    lateinit var roomFrameUiController: RoomFrameUiController
    lateinit var roomMicUiController: RoomMicUiController



    /**
     * Acts only when no room is set or the id differs. With current id 5, a new id of 5 does
     * nothing; a new id of 7 replaces the model, resets all room state and moves the service to
     * the new server. The !! cannot fail because the field was just assigned.
     */
    fun updateRoomInfo(newInfo: RoomLoginModel) {
        if (roomIntentData == null || newInfo.id != roomIntentData!!.id) {
            roomIntentData = newInfo
            resetRoomState()
            roomService?.changeServer(roomIntentData!!)
        }
    }

    /**
     * Closes the frame only if the one showing has type i, so a stale request cannot close a
     * different frame.
     */
    fun hideFrame(i: Int) {
        if (roomFrameUiController.frameType == i) {
            roomFrameUiController.closeFrame(false)
        }
    }

    /**
     * Copied to a local so the smart cast holds. Teardown order: close the socket, drop the login
     * model, detach the state observer from the "room12" bus key, release audio, unbind if bound,
     * then stop the service.
     */
    fun disconnectRoomService() {
        val roomService = roomService
        if (roomService != null) {
            val socketManager = roomService.roomSocketManager
            Logger.of(socketManager.socketConfig.tag).log("RoomSocketManager close")
            socketManager.close()
            roomService.roomLoginModel = null
            val observable: Observable<Unit> = LiveEventBus.get("room" + "12", Unit::class.java)
            observable.removeObserver(roomService.roomStateObserver)
            roomService.audioController.release()
            if (isServiceBinDed) {
                val conn = roomServiceConn
                if (conn != null) {
                    isServiceBinDed = false
                    unbindService(conn)
                }
            }
            roomService.stopSelf()
        }
    }

    /**
     * State is reset before the service is torn down, and the activity finishes last.
     */
    fun exitRoom() {
        resetRoomState()
        disconnectRoomService()
        finish()
    }

    /**
     * Compares the intent's room id with the value the singleton keeps in elapsedMillis. A missing
     * extra gives a null id. If that differs from the current value, it returns early; if both are
     * null, nothing happens. With intent id 9 and current 9, there is no reset and the model is
     * just stored again.
     */
    fun handleRoomIntent(intent: Intent?) {
        val roomModel = intent?.getParcelableExtra<RoomLoginModel>("room")
        val currentRoomId = RoomStateService.gotRoomInstance().elapsedMillis.value

        if (roomModel?.id != currentRoomId) {
            if (roomModel == null) return
            updateRoomInfo(roomModel)
        }


        // An id equal to DEFAULT_INT is not stored here, though updateRoomInfo may already have
        // stored it.
        if (roomModel != null && roomModel.id != DEFAULT_INT.toLong()) {
            roomIntentData = roomModel
        }
    }

    /**
     * The LiveData fields use postValue, so their new values arrive later on the main thread. A
     * read of .value right after this call still sees the old value. The plain collections and
     * firstLoad change at once.
     */
    fun resetRoomState() {
        val viewModel = RoomStateService.gotRoomInstance()
        viewModel.elapsedMillis.postValue(0L)
        viewModel.totalBytes.postValue(0L)
        viewModel.titleText.postValue(null)
        viewModel.subtitleText.postValue(null)
        viewModel.pageCount.postValue(0)
        viewModel.pageIndex.postValue(0)
        viewModel.statusText.postValue(null)
        viewModel.pendingCount.postValue(0)
        viewModel.selectedIndex.postValue(null)
        viewModel.selectedTag.postValue(null)
        viewModel.lastUpdated.postValue(0)
        Logger.of("RoomMemberCost").log("Reset")
        viewModel.counterValue.postValue(0)
        viewModel.pinnedCount.postValue(null)
        viewModel.tabIndex.postValue(null)
        viewModel.sortMode.postValue(0)
        viewModel.filterMode.postValue(null)
        viewModel.enabled.postValue(null)
        viewModel.editing.postValue(null)
        viewModel.loading.postValue(false)
        viewModel.visible.postValue(false)
        viewModel.dismissed.postValue(false)
        viewModel.expanded.postValue(true)
        // Each seat state gets a fresh empty RoomSeatInfo rather than null.
        viewModel.liveStates.forEach { it.postValue(RoomSeatInfo()) }
        viewModel.rank.postValue(0)
        viewModel.selectedTags.clear()
        viewModel.dirty.postValue(false)
        viewModel.entryAnim.postValue(true)
        viewModel.callbacks.clear()
        viewModel.statusCode.postValue(null)
        viewModel.stepCount.postValue(0)
        viewModel.observers.clear()
        viewModel.order.postValue(0)
        viewModel.searchQuery.postValue(null)
        viewModel.draft.postValue(null)
        viewModel.firstTxtLoad.postValue(false)
        viewModel.firstLoad = true
        viewModel.tapPreview.postValue(0)
        viewModel.audioMode.postValue(0)

        // After the shared state, the idle timer stops, the last sent gift is forgotten and each
        // controller clears its own UI.
        roomCenterUiController.onChangeRoomResetUi()
        RoomIdleTimer.Companion.IdleTimerControl.setRunning(false)
        RoomEventPublisher.lastSendGift = null
        roomMicSofaController.onChangeRoomResetUi()
        roomRunwayUiController.onChangeRoomResetUi()
        roomTopUiController.onChangeRoomResetUi()
        roomMicUiController.onChangeRoomResetUi()
        roomFrameUiController.onChangeRoomResetUi()
    }

    override fun onBackPressed() {
        val panelSwitchHelper = roomBottomUiController.panelSwitchHelper
        // An open input panel takes the back press; only when none is open does the quit dialog
        // appear.
        if (panelSwitchHelper.panelState) {
            panelSwitchHelper.hideAll()
        } else {
            val dialog = RoomQuitDialog(roomTopUiController.activity)
            dialog.onKeepClick = RoomTopCloseAction(roomTopUiController)
            dialog.onQuitClick = RoomTopButtonAction(roomTopUiController)

            dialog.show()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so the value is already false when the base activity's
        // onCreate runs.
        immersiveStatusBar = false
        super.onCreate(savedInstanceState)
        setContentView(R.layout.room_layout_room)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        llRoomTop = findViewById(R.id.llRoomTop)
        YLApp.enabled = true
        RoomStateWatcher.isAudioAllowed = false
        // Detaches any hook view from its parent and drops the reference.
        RoomStateWatcher.hookView?.let { ViewUtils.removeFromParent(it) }
        RoomStateWatcher.hookView = null

        StatusBarUtils.setTransparentStatusBar(window, 0, llRoomTop)
        volumeControlStream = 0

        // The controllers must exist before handleRoomIntent, because a room change calls their
        // reset methods.
        roomFrameUiController = RoomFrameUiController(this)
        roomTopUiController = RoomTopUiController(this)
        roomBottomUiController = RoomBottomUiController(this)
        roomMicUiController = RoomMicUiController(this)
        roomMicSofaController = RoomSofaUiController(this)
        roomRunwayUiController = RoomRunwayUiController(this)
        roomCenterUiController = RoomCenterUiController(this)

        val serviceIntent =  Intent(this, RoomService::class.java)
        roomServiceConn = RoomServiceConnection(this)
        // From Android O, starting a service from the background needs startForegroundService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent)
        } else {
            startService(serviceIntent)
        }
        val conn = roomServiceConn!!
        // Records whether binding succeeded, so teardown only unbinds a live binding.
        isServiceBinDed = bindService(serviceIntent, conn, 1)
        handleRoomIntent(intent)

        // Each observer is registered with this activity as lifecycle owner.
        LiveEventBus.get<Any>("4").observe(this, RoomEventObserver(0))
        LiveEventBus.get<Any>("11").observe(this, DispatchObserver2(this, 5))
        AppServices.accountService.getLoginState().observe(this, ViewChangeObserver(this, 5))
        LiveEventBus.get<Any>("14").observe(this, LiveDataObserver2(5, this))
    }



    /**
     * Only the global flags are cleared here; the service is stopped only through
     * disconnectRoomService.
     */
    override fun onDestroy() {
        super.onDestroy()
        YLApp.enabled = false
        RoomStateService.gotRoomInstance().isRoomPageActive = false
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        handleRoomIntent(intent)
    }

    override fun onResume() {
        super.onResume()
        // Set true on every resume and false only in onDestroy, not on pause.
        RoomStateService.gotRoomInstance().isRoomPageActive = true
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (!hasFocus) {
            // Hides the soft keyboard whenever the window loses focus, for example when a dialog
            // opens.
            KeyboardUtil.hideKeyboard(this@RoomActivity)
        }
    }

    override fun isRoomOverlayAllowed(): Boolean {
        return false
    }

    companion object {
        /**
         * A room id equal to this value is not stored by handleRoomIntent.
         */
        const val DEFAULT_INT = 0
    }
}
