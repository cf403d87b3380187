/*
 * Builds the room's top bar and binds it to live room state. The constructor looks up the bar's
 * views from the hosting RoomActivity and routes clicks on the close icon, the like/join icon and
 * the left block through one shared ClickDispatcher2. It then subscribes handler objects to fields
 * of dataSource and to two RoomEventBus keys, and hands each handler this controller. On a room
 * change, onChangeRoomResetUi closes whatever dialog is held in the dialog field.
 */
package com.norrira.lite.room.ui.room

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.room.ui.view.MarqueeTextView
import app.common.dialog.BaseDialog
import app.events.RoomEventBus
import app.main.handlers.UserInfoEditBinding as ActivityUpdateObserver
import app.main.handlers.RedPacketViewModel as DispatchObserver
import app.main.handlers.LiveDataDispatcher
import app.main.handlers.MultiObserver
import app.observer.ChangeObserver
import app.observer.ClickDispatcher2
import app.observer.ObserverCallback
import app.observer.ObserverDispatcher2
import app.observer.PageObserver
import app.observer.RoomUiObserver
import app.observer.SwitchObserver4
import com.norrira.lite.R

class RoomTopUiController (val activity: RoomActivity) : RoomBaseUiController(activity) {


    /**
     * These lookups run while the controller is being built, so the activity's content view must
     * already be set; a missing id yields null, and these non-null properties then fail at
     * construction.
     */
    val likeJoinIcon :ImageView = activity.findViewById(R.id.ivRoomTopLikeJoin)
    val roomIdText :TextView = activity.findViewById(R.id.tvRoomTopId)
    val nameText :MarqueeTextView = activity.findViewById(R.id.tvRoomTopName)
    val uniqueRoomIcon :ImageView = activity.findViewById(R.id.uniqueRoomID)
    val lockIcon :ImageView = activity.findViewById(R.id.ivRoomTopLock)
    val soundIcon :RoundImageView = activity.findViewById(R.id.ivRoomTopSound)
    val headerImage :RoundImageView = activity.findViewById(R.id.rivRoomTopHeader)

    /**
     * The only dialog this controller closes on a room change; anything stored here is dismissed
     * and dropped by onChangeRoomResetUi.
     */
    var dialog: BaseDialog? = null

    init {

        val topLeft: LinearLayout = activity.findViewById(R.id.llRoomTopLeft)
        val topClose: ImageView = activity.findViewById(R.id.ivRoomTopClose)

        // One dispatcher instance is shared by every click listener set below.
        val clickDispatcher = ClickDispatcher2(3, this)
        topClose.setOnClickListener(clickDispatcher)
        likeJoinIcon.setOnClickListener(clickDispatcher)
        topClose.setOnClickListener(clickDispatcher)
        topLeft.setOnClickListener(clickDispatcher)

        // Each observer call pairs one dataSource field with a handler object built with this
        // controller, so the handler runs against this controller's views.
        observer(dataSource.titleText, MultiObserver(this, 6))

        observer(dataSource.subtitleText, LiveDataDispatcher(this, 5))

        observer(dataSource.totalBytes, ChangeObserver(this, 7))

        observer(dataSource.loading, SwitchObserver4(this, 7))

        observer(dataSource.locked, RoomUiObserver(this, 7))

        observer(dataSource.editing, DispatchObserver(5, this))

        observer(dataSource.retryCount, ActivityUpdateObserver(5, this))

        // These event bus subscriptions are keyed by string and use separate handler classes.
        observer(RoomEventBus, "7", ObserverDispatcher2(this, 7))

        observer(RoomEventBus, "58", ObserverCallback(this, 7))

        observer(dataSource.refreshing, PageObserver(this, 7))

    }

    /**
     * The safe call makes this a no-op when no dialog is held. Clearing the field afterwards keeps
     * a later reset from dismissing the same dialog again.
     */
    override fun onChangeRoomResetUi() {
        dialog?.dismiss()
        dialog = null
    }

}
