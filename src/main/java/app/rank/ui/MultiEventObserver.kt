/*
 * Dispatches observed values for several unrelated screens through one Observer, with eventType
 * choosing which branch casts target and value and what it updates. Type 0 loads top-rank data
 * into a TopRankFragment, 1 shows a coin total on a RedPacketPrepareActivity, and 2 rewrites one
 * row of a RoomSettingActivity list. Type 3 reacts to integer result codes by switching a
 * RoomFrameUiController between its main dialog, its lock view and error dialogs. Any other type
 * marks a mic user as admin. The target and value must match the chosen branch, or the unchecked
 * casts throw ClassCastException.
 */
package app.rank.ui

import android.content.Context
import android.os.Handler
import android.os.ResultReceiver
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.Observer
import app.base.util.FormatUtils
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.keyboard2.InputMethodHelper
import app.moderation.ServerErrorHandler
import res.DrawableIds
import app.res4.StringResources
import app.room.dialog.RoomLockView
import app.room.setting.RoomSettingModel
import app.room.ui2.DialogCloseAction
import app.room.ui2.DismissAndRefreshClickListener
import app.room.ui2.RoomEventPostAction
import app.room.ui2.RoomFrameDialogAction
import app.room.ui3.RoomMicView
import app.ui3.ResourceUtils
import app.ui3.setGone
import app.ui3.setVisible
import app.gallery.util.DensityUtils
import com.norrira.lite.main.model.TopRankModel
import com.norrira.lite.room.model.data_model.RoomUserModel
import com.norrira.lite.room.model.ui_model.AdminUpgradeModel
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RedPacketPrepareActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.support.keyboardpanel.ShowKeyboardReceiver as KeyboardResultReceiver

class MultiEventObserver(
    val target: Any?,
    val eventType: Int
) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        // Each branch returns on its own, so no branch falls through into another.
        when (eventType) {
            MESSAGE_EVENT -> {
                val fragment = target as TopRankFragment
                val result = value as ApiResult<TopRankModel?>
                if (result.isSuccess ) {
                    val topRankModel = result.data
                    // Data fields and the adapter are touched only when the call succeeded and
                    // carried a model; it.data must already be a MutableList, or the cast throws.
                    topRankModel?.let {
                        fragment.topRank = it
                        fragment.rankList = it.data as MutableList
                        // refreshSelfRank runs after topRank and rankList are stored, so it sees
                        // the new data.
                        fragment.refreshSelfRank()
                        fragment.rankDataAdapter.setNewData(fragment.rankList as MutableList<Any>?)
                    }
                    fragment.rankDataAdapter.showEmpty()
                } else {
                    val context = fragment.context
                    // fragment.context is null once the fragment is detached, and then the error
                    // is dropped rather than shown.
                    context?.let { ctx: Context ->
                        ServerErrorHandler.handleError(
                            ctx,
                            result.apiError
                        )
                    }
                }
                return
            }
            USERINFO_EVENT -> {
                val activity = target as RedPacketPrepareActivity
                val total = value as Long?
                val binding = activity.binding
                // A null total is still formatted, because Kotlin turns a null Long? into the text
                // "null" through toString().
                val htmlAmount = FormatUtils.formatThousands(total.toString())
                binding.totalCoinNum.setText(htmlAmount)
                return
            }
            ROOMINFO_EVENT -> {
                val activity = target as RoomSettingActivity
                val gpsEnabled = value as Boolean
                val baseAdapter = activity.baseAdapter
                // The GPS row is fixed at index 5, so the adapter must hold at least six items and
                // that item must be a RoomSettingModel.
                val item = baseAdapter.data[5] as RoomSettingModel
                // The row is replaced by a copy instead of being mutated, and setData(5, ...) puts
                // the copy back at the same position.
                val updated = item.copy(content = if (gpsEnabled) GPS_ON else GPS_OFF, isCoin = false)
                baseAdapter.setData(5, updated)
                return
            }
            ROOMEVENT_ERRORMSG -> {
                val controller = target as RoomFrameUiController
                val roomResult = value as Int?
                val main = controller.mainDialog
                // Code 0 shows the main dialog only if the lock view was never shown; if the lock
                // is up after having been shown, the main dialog is dismissed instead.
                if (roomResult == 0) {
                    if (!controller.lockWasShown && !main.isShowing) {
                        main.show()
                    }
                    val lock = controller.lockView
                    if (lock != null && lock.isShowing && controller.lockWasShown) {
                        main.dismiss()
                    }
                    return
                }
                val activity = controller.activity
                // Code 2 creates the lock view on first use and, if it is already up, swaps back
                // to the main dialog.
                if (roomResult == 2) {
                    var lock = controller.lockView
                    if (lock == null) {
                        lock = RoomLockView(activity, false)
                        controller.lockView = lock
                        // Dismissing the lock view runs RoomEventPostAction with the controller;
                        // each place that creates the lock registers this listener.
                        lock.setOnDismissListener(RoomEventPostAction(controller))
                    }
                    if (lock.isShowing && controller.lockWasShown) {
                        main.show()
                        lock.dismiss()
                    }
                    return
                }
                // Code 1 hides the main dialog and records that the lock path was taken. The check
                // uses the count from before this event's increment, so with 5 already recorded
                // the next code 1 shows the blocking dialog instead of the lock.
                if (roomResult == 1) {
                    main.dismiss()
                    controller.lockWasShown = true
                    if (controller.wrongPasswordCount >= BLOCK_AFTER_WRONG_ATTEMPTS) {
                        val lock = controller.lockView
                        if (lock != null) {
                            lock.dismiss()
                        }
                        // This dialog replaces the lock view, which is dismissed first, and its
                        // own dismissal is passed to RoomFrameDialogAction.
                        val dialog = TextDialog(activity)
                        dialog.closeButton.setVisible()
                        val contentView = dialog.setContentText(
                            ResourceUtils.getString2(
                                StringResources.room_the_pwd_has_incorrectly_5_times
                            )
                        )
                        val lockErrorIcon = ResourceUtils.getDrawable2(DrawableIds.room_ic_dialog_lock_error)
                        contentView.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            lockErrorIcon,
                            null,
                            null
                        )
                        contentView.compoundDrawablePadding = DensityUtils.dpToPx(16f)
                        dialog.applyLayoutStyle()
                        dialog.setConfirmButton(
                            ResourceUtils.getString2(StringResources.Confirm),
                            callback = DialogCloseAction(dialog)
                        )
                        dialog.setOnDismissListener(RoomFrameDialogAction(controller))
                        dialog.show()
                    } else {
                        // Posts false on the LiveEventBus channel whose key is "room" joined with
                        // "47" before the lock is shown or reset.
                        com.jeremyliao.liveeventbus.LiveEventBus.get<Any>("room" + "47").post(false)
                        var lock = controller.lockView
                        if (lock == null) {
                            lock = RoomLockView(activity, false)
                            controller.lockView = lock
                            lock.setOnDismissListener(RoomEventPostAction(controller))
                        }
                        // A hidden lock receives the activity's roomService and login model before
                        // it is shown, so it has what it needs for the next attempt.
                        if (!lock.isShowing) {
                            lock.roomService = activity.roomService
                            lock.loginModel = activity.roomLoginModel
                            lock.show()
                        } else {
                            val progress = lock.lockProgressBar
                            progress.setGone()
                            val password = lock.lockEdit
                            val ctx = password.context
                            val imm: InputMethodManager = InputMethodHelper.getInputMethodManager(ctx)
                            password.isFocusable = true
                            password.isFocusableInTouchMode = true
                            password.requestFocus()
                            val resultReceiver: ResultReceiver =
                                KeyboardResultReceiver(password.context.applicationContext, Handler())
                            imm.showSoftInput(
                                password,
                                InputMethodManager.SHOW_FORCED,
                                resultReceiver
                            )
                            lock.setPasswordError(true)
                            val passwordInput = lock.lockEdit
                            passwordInput.text = null
                        }
                    }
                    // Counted on both paths, so attempts keep adding up after the blocking dialog
                    // has appeared.
                    controller.wrongPasswordCount += 1
                    return
                }
                // Code 4 swaps the main dialog for a send-failed dialog that cannot be cancelled,
                // so the confirm button's DismissAndRefreshClickListener is the only way out.
                if (roomResult == 4) {
                    main.dismiss()
                    val message = controller.dataSource.messageText.value
                    message?.length
                    val dialog = TextDialog(activity)
                    dialog.setContentText(ResourceUtils.getString2(StringResources.send_failed))
                    dialog.setConfirmButton(
                        callback = DismissAndRefreshClickListener(dialog, controller)
                    )
                    dialog.isCancelable = false
                    dialog.show()
                    return
                }
                // Code 3 closes both the main dialog and any lock view; null and all other codes
                // do nothing.
                if (roomResult == 3) {
                    main.dismiss()
                    val lock = controller.lockView
                    if (lock != null) {
                        lock.dismiss()
                    }
                    return
                }
                return
            }
            else -> {
                // Only a user already on this mic whose uid equals the upgraded userid gets the
                // admin position. The model is changed in place, and no view update is made here.
                val micView = target as RoomMicView
                val admin = value as AdminUpgradeModel
                val micUser: RoomUserModel
                val adminUserId = admin.userid
                if (micView.hasUser() && micView.micUser!!.uid == adminUserId) {
                    micUser = micView.micUser!!
                    micUser.position = RoomIdentity.ROOM_ADMIN
                }
                return
            }
        }
    }

    companion object {
        /**
         * Values 0 to 3 select the named branches; any other eventType goes to the mic-view
         * branch.
         */
        const val MESSAGE_EVENT = 0
        const val USERINFO_EVENT = 1
        const val ROOMINFO_EVENT = 2
        const val ROOMEVENT_ERRORMSG = 3
        const val GPS_ON = "10"
        const val GPS_OFF = "5"

        /**
         * Number of wrong password attempts after which the lock view
         * is replaced by an error dialog.
         */
        private val BLOCK_AFTER_WRONG_ATTEMPTS = 5

        private val MSG_TYPE_FOR_ACTION = 6
    }
}
