/*
 * Handles four kinds of change through one Observer, casting `target` by `kind`. Kind 0 handles
 * the result of sending a verification code: on success it shows a toast with the phone number and
 * starts a countdown whose ticks are observed by ActivityObserver. Kind 1 writes a text into row 1
 * of a RoomSettingActivity, kind 2 gives a gift list to a GiftSendDialog, and any other kind stops
 * a RoomMicView's wave animation.
 */
package app.observer

import com.norrira.lite.app_base.model.GiftConfigModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.norrira.lite.account.view.act.VerificationCodeActivity
import com.norrira.lite.room.ui.RoomSettingActivity
import java.util.ArrayList
import app.account.R.StringIds
import app.base2.ApiResult
import app.base.util.LayoutDirectionUtils
import app.moderation.ServerErrorHandler
import app.room.ui3.RoomMicView
import app.room.dialog.GiftSendDialog
import app.room.setting.RoomSettingModel
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils
import app.account.request.CodeCountdownTimer

class LiveDataObserver3(private val target: Any, private val kind: Int) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val i = kind
        val owner = target
        when (i) {
            0 -> {
                val activity = owner as VerificationCodeActivity
                val result = value as ApiResult<*>
                val i1 = VerificationCodeActivity.DEFAULT_TYPE
                if (result.isSuccess) {
                    // With country code "86" and phone "123", RTL gives "86123+" and LTR gives
                    // "+86123".
                    val phone = if (LayoutDirectionUtils.isRtl()) {
                        activity.countryCode + activity.phone + "+"
                    } else {
                        "+${activity.countryCode}${activity.phone}"
                    }
                    // The format string needs one placeholder, which receives the phone number.
                    val text = String.format(
                        ResourceUtils.getString2(StringIds.verification_code_send_success),
                        phone
                    )
                    ToastUtils.showText(text)

                    // Each success creates a new LiveData and timer and stores the timer in
                    // viewModel.timer. The observer is bound to the activity's lifecycle, so it is
                    // removed when the activity is destroyed.
                    val data = MutableLiveData<Int>()
                    val countDown = CodeCountdownTimer(data)
                    activity.viewModel.timer = countDown
                    countDown.start()
                    data.observe(activity, ActivityObserver(activity, 0))
                } else {
                    // the label is only built here, its value is not used
                    when (activity.type) {
                        2 -> {
                            activity.countryCode + activity.phone
                        }

                        else -> {
                            ""
                        }
                    }
                    // apiError is passed as it is, without a null check.
                    ServerErrorHandler.handleError(activity, result.apiError)
                }
            }

            1 -> {
                val activity = owner as RoomSettingActivity
                // A null value is still copied in, which leaves content null.
                val text = value as String?
                val i1 = RoomSettingActivity.DEFAULT_CODE
                val adapter = activity.baseAdapter
                // Item 1 must be a RoomSettingModel. Only its content is replaced.
                adapter.setData(1, (adapter.data[1] as RoomSettingModel).copy(content = text))
            }

            2 -> {
                val dialog = owner as GiftSendDialog
                // Unchecked cast: the element type is not verified.
                val list = value as ArrayList<GiftConfigModel>
                dialog.giftPage.setGiftData(list)
            }

            else -> {
                val micView = owner as RoomMicView
                val i1 = RoomMicView.DEFAULT_STATE
                // The value is ignored here.
                micView.waveView.stopAnimation()
            }
        }
    }
}
