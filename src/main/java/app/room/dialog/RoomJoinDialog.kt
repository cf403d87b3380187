/*
 * Asks the user to confirm joining a room, showing its header, name, id and member count with a
 * join button. The constructor sets the layout, sends the close icon and join button to onClick,
 * and subscribes observers to six room state LiveData. Showing the dialog stops the idle timer,
 * reloads the profile and saves the room in the join history. Joining compares the user's coin
 * with counterValue: with enough coin it sends the join packet over the room socket, otherwise the
 * editing flag picks one of two recharge dialogs to replace this one.
 */
package app.room.dialog

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.common.dialog.BaseDialog
import app.common.dialog.DialogDismissAltAction
import app.common.dialog.RechargeNavigator
import app.common.dialog.TextDialog
import app.observer.EventObserver2
import app.observer.ScreenObserver
import app.observer.AnimatorUpdateListener as SwitchObserver2
import app.observer.SwitchObserver3
import app.protocol.YlPacketCodec
import app.res.StringIds
import app.res4.ColorRes
import app.res4.RoomLayoutRes
import app.res4.StringResources
import app.res4.ViewIds
import app.room.events.RoomIdleTimer
import app.main.handlers.MainEventObserver
import app.chat.listener.LiveDataObserver
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.RoomJoinHistory
import com.norrira.lite.app_base.view.view.RoundImageView
import com.norrira.lite.room.service.RoomServiceHolder
import com.norrira.lite.room.service.RoomStateService
import app.account.AppServices
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class RoomJoinDialog(mContext: Context) : BaseDialog(mContext) {

    /**
     * The views are looked up lazily, so none may be read before setContentView in init;
     * joinButton is first read just after it.
     */
    val roomHeader: RoundImageView by lazy {
        this.findViewById(ViewIds.rivRoomHeader)
    }
    val uniqueRoomId: ImageView by lazy {
        this.findViewById(ViewIds.uniqueRoomID)
    }
    val roomName: TextView by lazy {
        this.findViewById(ViewIds.tvRoomName)
    }
    val roomId: TextView by lazy {
        this.findViewById(ViewIds.tvRoomId)
    }
    val roomMember: TextView by lazy {
        this.findViewById(ViewIds.tvRoomMember)
    }
    val joinButton: Button by lazy {
        this.findViewById(ViewIds.bt_room_join)
    }

    init {
        setContentView(RoomLayoutRes.room_join_room_dialog)
        findViewById<ImageView>(ViewIds.room_join_dialog_dismiss).setOnClickListener(this)
        joinButton.setOnClickListener(this)
        // Each observer is tied to the dialog's lifecycle owner except the counterValue one, which
        // uses the hosting activity, so the context must be a YLBaseActivity or the cast throws.
        RoomStateService.getInstance().also { factory ->
            factory.titleText.observe(dialog, EventObserver2(this, 3))
            factory.subtitleText.observe(dialog, LiveDataObserver(this, 4))
            factory.totalBytes.observe(dialog, ScreenObserver(this, 5))
            factory.lastUpdated.observe(dialog, SwitchObserver3(4, this))
            factory.counterValue.observe(mContext as YLBaseActivity, SwitchObserver2(this, 5))
            factory.refreshing.observe(dialog, MainEventObserver(1, this))
        }
    }

    override fun show() {
        super.show()
        // The idle timer stays stopped while the join prompt is on screen.
        RoomIdleTimer.Companion.IdleTimerControl.setRunning(false)
        // Reloads the user's info, whose coin the join button checks (getCoin()).
        AppServices.accountService.getProfileLiveData()
        // Record the shown room in the join history
        MainScope().launch {
            // repeat is barid followed by uid, e.g. barid "123" and uid 45 give "12345". barid is
            // the string form of elapsedMillis, which onClick also sends as the room id.
            val roomJoinHistory = RoomJoinHistory().also {
                it.barid = RoomStateService.getInstance().elapsedMillis.value.toString()
                it.uid = AppServices.accountService.getUserId()
                it.repeat = it.barid + it.uid
            }
            LiteDB.db.musicInfoDao().insert(roomJoinHistory)
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            ViewIds.bt_room_join -> {
                RoomStateService.getInstance().also {
                    // Until the join cost has loaded, a tap does nothing and the dialog stays
                    // open.
                    val counterValue = it.counterValue.value ?: return
                    // A coin balance that hasn't loaded counts as 0, so with a cost of 100 the tap
                    // takes the recharge path; a cost of 0 always passes.
                    if ((AppServices.accountService.getCoin().value ?: 0L) >= counterValue) {
                        // The join packet goes out only when the room id is known, but the dialog
                        // closes either way.
                        it.elapsedMillis.value?.let { barId ->
                            RoomServiceHolder.service?.roomSocketHelper?.send(
                                YlPacketCodec.packMessage(
                                    type = 10042,
                                    jsonStr = "{\"userid\":${AppServices.accountService.getUserId()},\"barid\":$barId,\"invitefalg\":0}"
                                )
                            )
                        }
                        dismiss()
                    } else {
                        // A null editing flag also leaves this dialog open with nothing else
                        // shown.
                        val editing = it.editing.value ?: return
                        // Both branches dismiss this dialog before showing their replacement.
                        if (!editing) {
                            dismiss()
                            TextDialog(context).apply {
                                setContentRes(StringResources.room_join_room_no_coin_follow)
                                ViewUtils.setVisible(closeButton)
                                applyLayoutStyle()
                                // The follow button keeps the new dialog open;
                                // RoomFetchClickLambda gets both this dialog and the new one.
                                setConfirmButton(
                                    text = ResourceUtils.getString2(StringResources.room_Follow),
                                    closeOnClick = false,
                                    callback = RoomFetchClickLambda(
                                        receiver = this@RoomJoinDialog,
                                        dialog = this
                                    )
                                )
                                // Recharge is styled as a transparent, yellow, mixed-case text
                                // button beside the follow action.
                                setRefuseButton(
                                    text = ResourceUtils.getString2(StringResources.Recharge),
                                    callback = RechargeNavigateLambda(this)
                                ).apply {
                                    isAllCaps = false
                                    setBackgroundColor(ResourceUtils.getColor2(ColorRes.transparent))
                                    setTextColor(ResourceUtils.getColor2(ColorRes.color_yellow_fc3))
                                }
                            }.also {
                                it.show()
                            }
                        } else {
                            // With editing set, the user sees a plain insufficient-coins prompt:
                            // its refuse button dismisses it and its confirm button goes through
                            // RechargeNavigator.
                            dismiss()
                            TextDialog(context).apply {
                                setContentText(ResourceUtils.getString2(StringIds.room_Insufficient_golds))
                                setRefuseButton(
                                    callback = DialogDismissAltAction(this)
                                )
                                setConfirmButton(
                                    callback = RechargeNavigator(context, true)
                                )
                            }.also { it.show() }
                        }
                    }
                }
            }
            ViewIds.room_join_dialog_dismiss -> {
                dismiss()
            }
        }
    }
}
