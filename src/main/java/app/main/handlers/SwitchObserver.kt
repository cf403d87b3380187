/*
 * A single Observer class serves several LiveData sources and is chosen by the integer id passed
 * with a host object. Ids 0 to 5 each cast that host to a fixed type (main activity, audio
 * controller, music dialog, room UI controller, badge activity and sticky-card activity) and act
 * on it with the emitted value. Any other id handles the result of a profile save in
 * UserInfoEditActivity. The host type and the emitted value type must match the id, because each
 * branch casts both without checks and a mismatch throws ClassCastException.
 */
package app.main.handlers

import androidx.lifecycle.Observer
import app.account.AppServices
import app.audio.AudioController
import app.base.util.ErrorCodeRepository
import app.base.util.FormatUtils
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.common.toast.ToastUtils
import app.keys.AppPrefs
import app.observer.AccountSwitchHelper
import app.res4.RoomRes
import app.res4.StringResources
import app.room.dialog.RoomMusicDialog
import app.ui3.ResourceUtils
import app.ui3.ViewUtils
import app.users.ui.ErrorMessageObserver
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.room.ui.room.RoomFrameUiController
import com.norrira.lite.users.view.act.BadgeActivity
import com.norrira.lite.users.view.act.StickyCardActivity
import com.norrira.lite.users.view.act.UserInfoEditActivity
import java.util.Date

class SwitchObserver(data: Any?, id: Int) : Observer<Any?> {
    private val id = id
    private val data = data

    override fun onChanged(t: Any?) {
        when (id) {
            0 -> {
                val activity = data as MainActivity
                if (activity.binding.tabLayout != null) {
                    val tabLayout = activity.binding.tabLayout
                    // The inner check reads a local val, so Kotlin can smart-cast it to non-null
                    // for the uses below.
                    if (tabLayout != null) {
                        val mine = activity.currentUser
                        if (mine != null) {
                            val signDate = AppPrefs.instance.signDateSetting(mine.id).value
                            // The stored sign date is compared by value with this formatted date,
                            // so the two match only if both use the same format.
                            val currentDate = FormatUtils.formatDate(Date())
                            val visitorCount =
                                AppPrefs.instance.visitorsCountSetting(mine.id).value
                            val visitCount = AppPrefs.instance.fansCountSetting(mine.id).value
                            val newTask = AppPrefs.instance.newTaskSetting(mine.id).value
                            // Unlike the other settings, this flag is keyed by the account
                            // service's user id rather than by mine.id.
                            val uniqueRoomId =
                                AppPrefs.instance
                                    .uniqueRoomIdSetting(AppServices.accountService.getUserId())
                                    .value
                            // The red dot is hidden only when all five conditions hold: signed
                            // today, visitor and fan counts at or below zero, no new task, and the
                            // room flag false. For example, a visitorCount of 1 alone keeps the
                            // dot visible.
                            if (signDate == currentDate && visitorCount <= 0 && visitCount <= 0 && !newTask && !uniqueRoomId) {
                                ViewUtils.setGone(tabLayout.tabMeRedPointView)
                            } else {
                                ViewUtils.setVisible(tabLayout.tabMeRedPointView)
                            }
                        }
                    }
                }
            }

            1 -> {
                val player = data as AudioController
                val status = t as Boolean
                // A null controller skips the call, but t must be a non-null Boolean or the cast
                // throws.
                player.controller?.setActive(status)
            }

            2 -> {
                val musicPlayer  =  data as RoomMusicDialog
                val showMusicLayout = t as Boolean
                // True shows the control layout and hides the empty one, and false does the
                // reverse.
                if (showMusicLayout) {
                    ViewUtils.setGone(musicPlayer.emptyLayout)
                    ViewUtils.setVisible(musicPlayer.controlLayout)
                } else {
                    ViewUtils.setVisible(musicPlayer.emptyLayout)
                    ViewUtils.setGone(musicPlayer.controlLayout)

                }
            }

            3 -> {
                val dialog = data as  RoomFrameUiController
                val message = ResourceUtils.getString2(RoomRes.StringResources.room_error_code_1015)
                val activity = dialog.activity
                val diag = TextDialog(activity)
                // A TextDialog built on the controller's activity is passed as both of the first
                // two arguments, together with the code-1015 room error string.
                AccountSwitchHelper.performLogin(diag, diag, null, false, 7, message)
            }
            4 -> {
                val activity = data as BadgeActivity
                val medal = t as String
                activity.medal = medal
                // The medal is stored on the activity first, and the view is then set from that
                // stored field.
                activity.mBinding.medalView.setMedal(activity.medal)
            }
            5 -> {
                val activity = data  as StickyCardActivity
                val coins = t as Long?
                activity.binding.tvPinOnTopCoins.text = FormatUtils.formatThousands(coins.toString())
            }
            else -> {
                val activity = data as UserInfoEditActivity
                val result = t as ApiResult<UserInfoModel>
                // Success needs both the success flag and non-null data; anything else falls
                // through to the error handling below.
                if (result.isSuccess() && result.data != null) {
                    val user = result.data!!
                    val uploadList = activity.changes
                    // The "AVATAR" entry is removed from the pending changes. If other entries
                    // remain, saveProfile runs again and the activity stays open; otherwise a
                    // completion toast shows and the activity finishes.
                    uploadList.remove("AVATAR")
                    // Setting the returned user on the login LiveData hands the new profile to
                    // that LiveData's observers.
                    AppServices.accountService.getLoginLiveData().value = user
                    activity.updateSaveState()
                    if (uploadList.isNotEmpty()) {
                        activity.saveProfile()
                        return
                    }
                    ToastUtils.show(StringResources.Profile_photo_upload_completed)
                    activity.finish()
                    return
                }
                // API error 1063 looks up its message through ErrorCodeRepository, which is
                // observed with the activity's lifecycle. Any other failure, including a null
                // error, shows the generic upload-failed toast.
                if (result.apiError?.code == 1063) {
                    ErrorCodeRepository.fetchErrorCode("1063")
                        .observe(
                            activity,
                            ErrorMessageObserver()
                        )
                } else {
                    ToastUtils.show(StringResources.Profile_photo_upload_failed)
                }
            }

        }
    }
}
