/*
 * Drives the grid of microphone seats in a voice room: it binds the seat holders from dataSource
 * to a five-column list, sends each tap on a seat to the occupied, locked or free handler, and
 * turns the user's choice into socket messages. Room event bus observers redraw the grid, or show
 * a toast or an invite dialog. Every seat-taking path in this class ends in joinMicSlot, which
 * requests a permission and, in its callback, may restart the room audio channel around the music
 * player before it sends the seat request. The user dialog is kept in a field so a room change can
 * dismiss it.
 */
package com.norrira.lite.room.ui.room

import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.Strings as StringCipher
import app.account.AppServices
import app.protocol.YlPacketCodec
import app.permission.PermissionRequester as ActivityPermissionRequest
import app.permission.PermissionRequester2 as PermissionRequest
import app.analytics.AppsFlyerTracker as ClickTracker
import app.analytics.AppsFlyerTracker as EventReporter
import app.common.dialog.CustomContentView as BottomDialog
import app.common.dialog.DialogHelper as PermissionDialog
import app.common.dialog.TextDialog as TipDialog
import app.room.ui2.MicItemListener
import app.room.ui2.MicListAdapter
import app.room.ui2.InvitedTakeMicAction
import com.norrira.lite.R
import app.room.dialog.RoomUserInfoDialog as MicUserDialog
import app.events.RoomEventBus
import com.norrira.lite.room.service.RoomServiceHolder
import app.room.link.MicUserInfo as MicSeatInfo
import com.norrira.lite.room.service.RoomStateService as RoomState
import app.audio.PlaybackHolder as AudioSession
import app.player.MusicPlayerManager as MusicManager
import room.settings.RoomSettings as RoomPrefs
import app.common.toast.ToastUtils

import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.InvitedTakeMicModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomService

import app.ui3.ResourceUtils as ResUtils

class RoomMicUiController(mActivity: RoomActivity) : RoomBaseUiController(mActivity) {
    val activity = mActivity
    /**
     * Set only when another user's seat is tapped; onChangeRoomResetUi checks isInitialized before
     * dismissing it.
     */
    lateinit var userActionDialog: MicUserDialog
    lateinit var roomDialog: TipDialog

    val micRecycler: RecyclerView = mActivity.findViewById<RecyclerView>(R.id.rvRoomMic)
    /**
     * The room type last seen by joinMicSlot, read from preferences with -1 as the default when
     * nothing is stored; joinMicSlot compares against it to decide whether the audio channel must
     * be restarted.
     */
    var micRoomType = RoomPrefs.Preference(StringCipher.decode(""), -1).value

    lateinit var micAdapter: MicListAdapter

    // The names the seat listeners and observers use.
    val adapter get() = micAdapter
    /**
     * Delegates to userActionDialog, so reading it before a seat dialog was opened throws like the
     * lateinit field does.
     */
    var userInfoDialog
        get() = userActionDialog
        set(value) { userActionDialog = value }

    /**
     * index is passed through unchanged, so callers must already use the 1-based seat order, not
     * the 0-based grid position.
     */
    fun takeMic(index: Int, userId: String) = joinMicSlot(index, userId)

    init {
        // Dispatches a click on a seat depending on whether it is taken, locked or free
        val onSeatClick: (Int) -> Unit = { position ->
            val seat = dataSource.liveStates[position].value
            when {
                // Order matters: a seat with a user is treated as occupied even if its micState is
                // 1 (locked), and only empty seats are checked for the lock.
                seat?.user != null -> onMicItemClick(this, position)
                seat?.micState == 1 -> onLockMicClick(this, position)
                else -> onMicSlotClick(this, position)
            }
        }
        // The ArrayList copies the list of seat holders, not the holders themselves, so later
        // changes inside a holder show up after notifyDataSetChanged, but adding or removing seats
        // in dataSource would not.
        micAdapter = MicListAdapter(this, MicItemListener(this), activity, ArrayList<Any>(dataSource.liveStates))
        // Five columns, so for example ten seats are laid out as two rows of five.
        val layoutManager = GridLayoutManager(activity, 5)
        micRecycler.apply {
            this.layoutManager = layoutManager
            // Load-more is closed before the adapter is attached, because the seat grid is a fixed
            // set and has no further pages.
            micAdapter.loadMoreModule.loadMoreEnd()
            adapter = micAdapter
        }
        observer(dataSource.dismissed) {
            micAdapter.notifyDataSetChanged()
        }

        observer(RoomEventBus, StringCipher.decode("")) { _: Any? ->
            micAdapter.notifyDataSetChanged()
        }
        observer(RoomEventBus, StringCipher.decode("")) { info: Any? ->
            info?.let {
                // The event payload is cast to Int and used as a string resource id; a payload of
                // any other type throws ClassCastException.
                ToastUtils.showShort(ResUtils.getString(it as Int))
            }
        }
        observer(RoomEventBus, StringCipher.decode("")) { user: Any? ->
            user?.let {
                // The seat of the updated user is redrawn from the seat holders.
                micAdapter.notifyDataSetChanged()
            }
        }
        observer(
            RoomEventBus,
            StringCipher.decode(""),
            InvitedTakeMicModel::class.java
        ) { model: InvitedTakeMicModel? ->
            if (model == null || activity.isFinishing) return@observer
            // The invite is offered in a dialog; accepting takes the offered seat.
            TipDialog(activity).apply {
                setContentText(ResUtils.getString(R.string.room_invite_you_join_free))
                setConfirmButton(ResUtils.getString(R.string.room_accept), callback = InvitedTakeMicAction(this@RoomMicUiController, model))
                show()
            }
        }
        observer(RoomEventBus, StringCipher.decode("")) { userId: Any? ->
            // The seat holders already carry the change; the seats are redrawn.
            micAdapter.notifyDataSetChanged()
        }
        observer(RoomEventBus, StringCipher.decode("")) { userId: Any? ->
            micAdapter.notifyDataSetChanged()
        }
    }

    companion object {
        @JvmStatic
        fun onMicItemClick(controller: RoomMicUiController, position: Int) {
            // position is the 0-based grid index; the same index reads the seat holder here and in
            // the other click handlers.
            val microInfo = controller.dataSource.liveStates[position].value
            microInfo?.user?.let { userInfo ->
                if (userInfo.uid == AppServices.accountService.getUserId()) {
                    TipDialog(controller.activity).apply {
                        setContentText(ResUtils.getString(R.string.room_leave_mic))
                        setRefuseButton(ResUtils.getString(R.string.Cancel))
                        setConfirmButton(ResUtils.getString(R.string.Ok)) {
                            dialog.dismiss()
                            // 10017 takes the user off the mic.
                            RoomServiceHolder.service?.roomSocketHelper?.send(
                                YlPacketCodec.packMessage(10017, "{\"to\":" + userInfo.uid + "}")
                            )
                        }
                        show()
                    }
                } else {
                    controller.dataSource.liveStates[position].value?.let {
                        val user = it.user ?: RoomUserModel()
                        // Stored in the field so onChangeRoomResetUi can dismiss it if the room
                        // changes while it is open.
                        controller.userActionDialog = MicUserDialog(controller.activity, user, position)
                        controller.userActionDialog.show()
                    }
                }
            }
        }

        @JvmStatic
        fun onMicSlotClick(controller: RoomMicUiController, position: Int) {
            ClickTracker.logEvent2(StringCipher.decode(""))
            val frameUiController = controller.activity.roomFrameUiController
            //头部的提示气泡
            frameUiController.hideTipsBubble(true)
            // Non-hosts are refused when filterMode is false; hosts pass this check whatever
            // filterMode holds.
            val isHis =
                controller.dataSource.filterMode.value == false && controller.dataSource.retryCount
                    .value != RoomIdentity.ROOM_HOST
            if (isHis) {
                ToastUtils.showShort(ResUtils.getString(R.string.room_error_code_1016))
                return
            }
            // If the identity is null, the tap does nothing.
            controller.dataSource.retryCount.value?.let { identity ->
                //房主
                when (identity) {
                    RoomIdentity.ROOM_HOST -> {
                        val view =
                            LayoutInflater.from(controller.activity).inflate(R.layout.room_dialog_room_take_mic, null, false)
                        val dialog = BottomDialog(controller.activity)
                        dialog.addContent(view)
                        view.findViewById<TextView>(R.id.takeMic).setOnClickListener {
                            dialog.dismiss()
                            // Grid position 0 becomes seat order 1, because the socket messages
                            // count seats from 1.
                            onMicSlotAction(
                                controller,
                                position + 1,
                                StringCipher.decode("")
                            )
                        }
                        view.findViewById<TextView>(R.id.lockMic).setOnClickListener {
                            dialog.dismiss()
                            controller.activity.roomService?.run {
                                // The state is read when the option is tapped, so a seat locked in
                                // the meantime gets the unlock code instead of the lock code.
                                val isMicLocked =
                                    controller.dataSource.liveStates[position].value?.micState == 1
                                        ?: false
                                // 10031 locks the seat, 10032 unlocks it.
                                RoomServiceHolder.service?.roomSocketHelper?.send(YlPacketCodec.packMessage(if (isMicLocked) 10032 else 10031, "{\"order\":${position + 1}}"))
                            }
                        }
                        dialog.show()
                    }
                    //访客
                    RoomIdentity.ROOM_GUEST -> {
                        // expanded holds whether guests may take a seat freely; if it is null the
                        // tap does nothing.
                        val freeTakeMic = controller.dataSource.expanded.value
                        freeTakeMic?.let {
                            if (it)
                                // Free seating: the guest joins at once, with no price dialog.
                                controller.joinMicSlot(
                                    position + 1,
                                    StringCipher.decode("")
                                )
                            else {
                                // A missing price counts as 0, which picks the free wording below;
                                // with a price of 50 the paid text is formatted with "50".
                                val money = controller.dataSource.counterValue.value ?: 0
                                val tips = if (money > 0) {
                                    ResUtils.getString(R.string.room_join_room_by_money)
                                } else {
                                    ResUtils.getString(R.string.room_join_room_free)
                                }
                                TipDialog(controller.activity).apply {
                                    setContentText(String.format(tips, money.toString()))
                                    setRefuseButton(ResUtils.getString(R.string.Cancel))
                                    setConfirmButton(ResUtils.getString(R.string.Ok)) {
                                        onMicSlotAction(controller, position + 1, money.toString())
                                    }
                                    show()
                                }
                            }
                        }
                    }
                    else -> {
                        // Any identity other than host or guest joins directly, without a dialog.
                        controller.joinMicSlot(
                            position + 1,
                            StringCipher.decode("")
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onLockMicClick(controller: RoomMicUiController, position: Int) {
            controller.dataSource.retryCount.value?.let { identity ->
                when (identity) {
                    // Only the host can open a locked seat; the toggle again checks the current
                    // micState, so a seat already unlocked would receive 10031.
                    RoomIdentity.ROOM_HOST -> {
                        TipDialog(controller.activity).apply {
                            setContentText(ResUtils.getString(R.string.room_un_lock_mic))
                            setRefuseButton(ResUtils.getString(R.string.Cancel))
                            setConfirmButton(ResUtils.getString(R.string.Ok)) {
                                dialog.dismiss()
                                controller.activity.roomService?.run {
                                    val islocked =
                                        controller.dataSource.liveStates[position]
                                            .value?.micState == 1
                                    RoomServiceHolder.service?.roomSocketHelper?.send(YlPacketCodec.packMessage(if (islocked) 10032 else 10031, "{\"order\":${position + 1}}"))
                                }

                            }
                            show()
                        }
                    }
                    else -> {
                        // Everyone else only gets a toast saying the owner locked the seat.
                        ToastUtils.showShort(ResUtils.getString(R.string.room_mic_locked_by_owner))
                    }
                }
            }
        }

        @JvmStatic
        fun onMicSlotAction(controller: RoomMicUiController, index: Int, userId: String) {
            // A thin forward to joinMicSlot, so the dialogs in this companion share the
            // controller's join path.
            controller.apply {
                joinMicSlot(index, userId)
            }
        }
    }

    override fun onChangeRoomResetUi() {
        // The lateinit check avoids an UninitializedPropertyAccessException when no dialog was
        // ever opened.
        if (::userActionDialog.isInitialized) {
            userActionDialog.dialog.dismiss()
        }
        if (::roomDialog.isInitialized) {
            roomDialog.dialog.dismiss()
        }
        val name = StringCipher.decode("")
        Log.d("", "" + name + "" + name, null)
    }

    /**
     * index is the 1-based seat order and is stored in selectedIndex before anything else, even if
     * the permission is later refused.
     */
    fun joinMicSlot(index: Int, userId: String) {
        dataSource.selectedIndex.value = index
        val roomType =
            RoomPrefs.Preference(
                StringCipher.decode(""),
                -1
            ).value
        // A stored value of -1 always counts as a change, so with no room type saved the audio
        // channel is restarted on every join; otherwise, for example, 2 after 2 means no restart
        // and 3 after 2 means a restart.
        val isTypeChanged = roomType == -1 || roomType != micRoomType
        micRoomType = roomType

        // The permission requester needs a FragmentActivity; any other activity fails here with
        // IllegalArgumentException.
        require(activity is FragmentActivity) { StringCipher.decode("") }
        val request: PermissionRequest = ActivityPermissionRequest(activity)
        request.permissions = arrayOf(StringCipher.decode(""))
        // The channel switch, the seat request and the first-seat event all run only when the
        // requester calls this callback.
        request.legacyCallback = {
            if (activity.roomService != null && isTypeChanged) {
                // The playback state, offset and loop mode are captured before stop() so they can
                // be restored after the channel restart.
                val isPlaying = MusicManager.stateLiveData.value == AudioSession.PlayState.STATE_PLAYING
                val position = MusicManager.player?.player?.offset ?: -1
                val mode = MusicManager.playMode.value ?: AudioSession.LoopMode.LOOP_ALL
                // Playback resumes only if music was playing and an offset was known; a missing
                // player gives -1 and no resume.
                val shouldResume = isPlaying && position != -1
                // Stop the music while the audio channel is switched
                MusicManager.stop()
                activity.roomService?.let { service ->
                    val channel = service.audioController
                    // The room id comes from elapsedMillis; when it is null or empty, the engine
                    // is not cancelled and no channel is played.
                    val roomId = RoomState.getInstance().elapsedMillis.value?.toString()
                    if (!roomId.isNullOrEmpty()) {
                        channel.controller?.let { engine ->
                            engine.cancel()
                            channel.play(roomId)
                        }
                    }
                }
                // The current track is restarted, then the saved loop mode, offset and volume are
                // applied to it.
                if (shouldResume) {
                    MusicManager.currentMusic.value?.let { music ->
                        MusicManager.play(music)
                    }
                }
                MusicManager.playMode.postValue(mode)
                MusicManager.player?.player?.seekTo(position)
                // Volume falls back to 30 when no player level is available.
                MusicManager.player?.player?.setVolume(MusicManager.player?.volumeLevel ?: 30)
            }
            val payload = "" + StringCipher.decode("") + index + StringCipher.decode("") + userId + '}'
            RoomServiceHolder.service?.roomSocketHelper?.send(YlPacketCodec.packMessage(10016, payload))

            val uid = AppServices.accountService.getUserId()
            val firstTakeMic = RoomPrefs.Preference("" + uid, false)
            if (!firstTakeMic.value) {
                EventReporter.logEvent2(StringCipher.decode(""))
                firstTakeMic.value = true
            }
        }
        // When the requester asks for a rationale, a dialog points the user to the settings screen
        // to allow audio recording.
        request.rationaleCallback = {
            PermissionDialog.showDialog(
                activity,
                null,
                ResUtils.getString(R.string.record_audio_permission),
                ResUtils.getString(R.string.nav_title_setting)
            )
        }
        // Nothing above runs until this call; the callbacks must be set before it.
        request.requestPermissions()
    }
}
