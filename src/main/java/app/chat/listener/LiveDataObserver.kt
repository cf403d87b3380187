/*
 * One observer class for three unrelated screens. Each onChanged casts the target according to
 * kind and writes the value into that screen's view.
 */
package app.chat.listener

import androidx.lifecycle.Observer
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import app.room.dialog.RoomJoinDialog
import com.norrira.lite.room.ui.room.RoomBottomUiController
import com.norrira.lite.users.model.RoomLockRemainingDaysModel
import com.norrira.lite.users.view.act.RoomLockActivity
import res.DrawableIds

/**
 * kind selects the owner type of [target]: 4 the room join dialog, 5 the room bottom bar, 8 the
 * room lock screen. A target that does not match its kind fails the cast.
 */
class LiveDataObserver(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        // Kinds other than 4, 5 and 8 are ignored.
        when (kind) {
            4 -> {
                val dialog = target as RoomJoinDialog
                // A null value clears the room name text.
                dialog.roomName.text = value as String?
            }
            5 -> {
                // true means the microphone is muted.
                val controller = target as RoomBottomUiController
                // Any value other than true, including null, shows the microphone-on icon.
                controller.ivMic.setImageResource(
                    if (value == true) DrawableIds.room_ic_input_mic_off else DrawableIds.room_ic_input_mic
                )
            }
            8 -> {
                val activity = target as RoomLockActivity
                // A null result returns with nothing changed.
                val result = value as ApiResult<RoomLockRemainingDaysModel>? ?: return
                if (result.isSuccess) {
                    // A success with no data leaves the shown day count as it was.
                    val model = result.data ?: return
                    activity.mBinding.validText.text = model.dayNum.toString()
                } else {
                    // A failure hands the error to ServerErrorHandler along with the activity.
                    ServerErrorHandler.handleError(activity, result.apiError)
                }
            }
        }
    }
}
