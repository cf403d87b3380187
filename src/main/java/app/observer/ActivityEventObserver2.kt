/*
 * Handles two kinds of change through one Observer, choosing the branch by `kind`. For kind 0 it
 * takes the result of checking an entered code in VerificationCodeActivity: on success it routes
 * by the activity's `type` to the next screen or posts a bus event, and on failure it either
 * clears and shakes the code boxes or marks them in error, then hands the error on. Any other kind
 * puts a scanned music list into MusicSearchActivity and dismisses the scan dialog. Both targets
 * and the value are cast per branch, so the caller must pair them with the matching kind.
 */
package app.observer

import android.content.Intent
import android.text.TextUtils
import android.view.animation.CycleInterpolator
import android.view.animation.TranslateAnimation
import android.widget.EditText
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.account.view.act.DeleteAccountSubmitActivity
import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.account.view.act.PasswordActivity
import com.norrira.lite.account.view.act.VerificationCodeActivity
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.room.ui.MusicSearchActivity
import java.util.ArrayList
import app.base2.ApiResult
import account.ui.dialog.CodeBoxAnimationListener
import app.moderation.ServerErrorHandler
import kotlin.Unit as EmptyEvent
import app.room.dialog.MusicScanDialog
import app.ui3.ViewUtils

/**
 * With kind 0, target0 must be a VerificationCodeActivity and target1 the entered code String.
 * With any other kind they must be a MusicSearchActivity and a MusicScanDialog. A wrong pairing
 * throws ClassCastException on the first change.
 */
class ActivityEventObserver2(
    private val target0: YLBaseActivity,
    private val target1: Any,
    private val kind: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val i = kind
        when (i) {
            0 -> {
                val activity = target0 as VerificationCodeActivity
                val code = target1 as String
                val result = value as ApiResult<*>
                val i1 = VerificationCodeActivity.DEFAULT_TYPE
                if (result.isSuccess) {
                    val type = activity.type
                    // Types without a case here, such as 1 or 6, do nothing on success.
                    when (type) {
                        // Types 0, 2 and 3 share this path, and the original type is passed on
                        // unchanged, so type 2 arrives at PasswordActivity as Type 2 together with
                        // the verified code.
                        0, 2, 3 -> {
                            val phone = activity.phone
                            val countryCode = activity.countryCode
                            val intent = Intent(activity, PasswordActivity::class.java).apply {
                                // The CharSequence casts select the CharSequence overload of
                                // putExtra.
                                putExtra("Phone", phone as CharSequence)
                                putExtra("CountryCode", countryCode as CharSequence)
                                putExtra("VerificationCode", code)
                                putExtra("Type", type)
                            }
                            activity.startActivity(intent)
                        }

                        // Type 4 opens LoginByPhoneActivity with Type 5, not with its own value.
                        4 -> {
                            val intent = Intent(activity, LoginByPhoneActivity::class.java).apply {
                                putExtra("Type", 5)
                                if (!TextUtils.isEmpty("")) {
                                    putExtra("Phone", "")
                                }
                            }
                            activity.startActivity(intent)
                        }

                        // Type 5 opens no screen; it posts true on bus key "13" and closes.
                        5 -> {
                            LiveEventBus.get<Any>("13").post(true)
                            activity.finish()
                        }

                        // The reason is forwarded, and finishing removes the code screen from the
                        // back stack.
                        7 -> {
                            val reason = activity.deleteAccountReason
                            val intent =
                                Intent(activity, DeleteAccountSubmitActivity::class.java).apply {
                                    putExtra("DELETE_REASON_TYPE", reason)
                                }
                            activity.startActivity(intent)
                            activity.finish()
                        }

                        8 -> {
                            LiveEventBus.get<Any>("9").post(EmptyEvent)
                            activity.finish()
                        }
                    }
                } else {
                    // A failed result must carry apiError; the `!!` throws NullPointerException
                    // when it is null.
                    val error = result.apiError!!
                    when (error.code) {
                        // Codes 1022 and 1023 clear and shake the boxes, and every other code only
                        // calls showError. In both cases handleError runs afterwards.
                        1022,
                        1023 -> {
                            with(activity.mBinding.codeView) {
                                // Every child must be an EditText, or the cast throws.
                                for (i in (childCount - 1) downTo 0) {
                                    (getChildAt(i) as EditText).setText("")
                                }
                                reset()

                                // The animation moves only along X, up to 20 px from its place,
                                // and lasts 500 ms.
                                val shakeAnimation = TranslateAnimation(
                                    0f, 20f, 0f, 0f
                                ).apply {
                                    // Cycle 2 times
                                    interpolator = CycleInterpolator(2f)
                                    duration = 500
                                }

                                // A value of 0 means no error background is set, and the boxes
                                // keep their current look.
                                if (errorBackground != 0) {
                                    for (k in 0 until childCount) {
                                        getChildAt(k).setBackgroundResource(errorBackground)
                                    }
                                }
                                // The listener receives the code view itself.
                                shakeAnimation.setAnimationListener(CodeBoxAnimationListener(this))
                                startAnimation(shakeAnimation)
                            }
                        }

                        else -> {
                            activity.mBinding.codeView.showError()
                        }
                    }
                    ServerErrorHandler.handleError(activity, error)
                }
            }

            else -> {
                val activity = target0 as MusicSearchActivity
                val scanDialog = target1 as MusicScanDialog
                val arrayList = value as ArrayList<*>

                // Unchecked cast: the list's elements are not checked here.
                activity.baseAdapter.setNewData(arrayList as MutableList<Any>)
                // For example, 3 scanned songs show the divider and the confirm button, and 0
                // songs hide both.
                if (arrayList.isNotEmpty()) {
                    ViewUtils.setVisible(activity.binding.viewLine)
                    ViewUtils.setVisible(activity.binding.btMusicConfirmAdd)
                } else {
                    ViewUtils.setGone(activity.binding.viewLine)
                    ViewUtils.setGone(activity.binding.btMusicConfirmAdd)
                }
                // showEmpty runs whether or not the list is empty.
                activity.baseAdapter.showEmpty()
                // The confirm button stays disabled here for any list size.
                activity.binding.btMusicConfirmAdd.isEnabled = false

                // The dialog is dismissed only after the list and the buttons have been updated.
                scanDialog.dismiss()
            }
        }
    }
}
