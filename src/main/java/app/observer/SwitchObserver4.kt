/*
 * One LiveData observer class serves several screens. The caseId fixed at construction decides how
 * target and value are cast and which handler runs. Pairing a caseId with the wrong target or
 * value type throws ClassCastException.
 */
package app.observer

import androidx.lifecycle.Observer

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.PasswordActivity
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.model.RoomMemberModel
import com.norrira.lite.room.model.ui_model.KickOutRoomMember
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.ui.RoomMemberActivity
import com.norrira.lite.room.ui.room.RoomCenterUiController
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.room.ui.room.RoomTopUiController
import com.norrira.lite.users.model.BalanceModel
import com.norrira.lite.users.view.act.StickyCardActivity

import app.base2.ApiResult
import app.moderation.handleServerError
import app.res4.RoomRes
import app.resources.StringRes
import app.account.AppServices
import app.ui3.ResourceUtils
import app.ui3.visible
import app.ui3.gone
import app.common.toast.ToastUtils.showToast
import app.common.dialog.TextDialog
import app.room.dialog.RoomMusicDialog
import app.audio.AudioController
import app.audio.PlaybackHolder.LoopMode

class SwitchObserver4(val target: Any?, val caseId: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (caseId) {
            0 -> {
                target as PasswordActivity
                val data = value as ApiResult<Unit>
                // The button is re-enabled before branching, for both outcomes.
                target.mBinding.btnLogin.isEnabled = true
                if (data.isSuccess) {
                    // Listeners on bus key "13" are notified before the activity finishes.
                    LiveEventBus.get<Any>("13").post(Unit)
                    target.finish()
                } else {
                    target.handleServerError(data.apiError)
                }
            }

            1 -> {
                target as MainActivity
                // Only 1 and 15 act: 1 recreates the activity and 15 selects the first tab. Any
                // other value is ignored.
                when (value) {
                    1 -> target.recreate()
                    15 -> {
                        target.binding.tabLayout.setSelectedTabIndex(0, true)
                    }
                }
            }

            2 -> {
                target as AudioController
                value as String
                // The lookup result is discarded, and nothing runs when there is no player.
                target.playbackHolder.player?.findIdByName(value)
            }
            // 成员被踢出房间, 从列表中移除
            3 -> {
                target as RoomMemberActivity
                (value as? KickOutRoomMember)?.let { customMsg ->
                    val iterator = target.memberAdapter.data.iterator()
                    while (iterator.hasNext()) {
                        val item = iterator.next() as RoomMemberModel
                        if (item.userid == customMsg.userid) {
                            // The removed model is reset to a plain member, and the selection is
                            // cleared before the list refreshes.
                            item.positionid = RoomIdentity.ROOM_MEMBER
                            target.memberAdapter.selectedPosition = -1
                            iterator.remove()
                            target.memberAdapter.notifyDataSetChanged()
                            return
                        }
                    }
                }
            }

            4 -> {
                target as RoomMusicDialog
                // A null mode falls into else, so only LOOP_SINGLE shows the single-loop icon and
                // every other mode shows list loop.
                val mode = value as LoopMode?
                val id = when (mode) {
                    LoopMode.LOOP_SINGLE -> RoomRes.DrawableIds.room_ic_room_music_single_loop_play
                    else -> RoomRes.DrawableIds.room_ic_room_music_list_loop_play
                }
                target.cycleIcon.setImageResource(
                    id
                )
            }
            5 ->{
                target as RoomCenterUiController
                value as Int
                target.luckyNumberView.setRange(value)
            }
            //1019错误码
            6 ->{
                target as RoomFrameUiController
                val text = ResourceUtils.getString2(RoomRes.StringResources.room_error_code_1019)
                // The observed value is not read here; only the target's activity and the 1019
                // text are used.
                TextDialog(target.activity).let { app.common.dialog.helper.DialogHelper.show(it, it, null, false, 7, text) }
            }
            7->{
                target as RoomTopUiController
                value as Boolean
                if(value)  target.soundIcon.visible() else target.soundIcon.gone()
            }
            else -> {
                // Any caseId outside 0 to 7 lands here, so an unknown id paired with another
                // target fails on this cast.
                target as StickyCardActivity
                value as ApiResult<BalanceModel?>
                if(value.isSuccess){
                    // A success with null data does nothing.
                    value.data?.let { model->
                        val balance = model.balance
                        val text = StringRes.Store_Top_payment_successful
                        // The shared account coin value is set to the returned balance before the
                        // toast and the data reload.
                        AppServices.accountService.getCoin().value = balance
                        showToast(text)
                        target.loadData()
                    }
                }else{
                    target.handleServerError(value.apiError)
                }
            }

        }
    }
}
