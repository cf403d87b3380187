/*
 * Handles the result of submitting a phone number. A success with activity type 1 offers sign-up
 * in a dialog, and any other success opens the verification-code screen. Failures are routed by
 * error code to the password screen, an alternative-login dialog or the shared server-error
 * handler.
 */
package app.observer

import androidx.lifecycle.Observer

import com.norrira.lite.account.view.act.LoginByPhoneActivity
import com.norrira.lite.account.view.act.PasswordActivity
import com.norrira.lite.account.view.act.SignUpClickListener
import com.norrira.lite.account.view.act.VerificationCodeActivity

import android.content.Intent

import com.norrira.lite.R
import app.base2.ApiResult
import app.common.dialog.TextDialog
import app.moderation.handleServerError
import app.ui3.ResourceUtils
import account.ui.dialog.OtherLoginDialog

class PhoneLoginObserver(
    val activity: LoginByPhoneActivity,
    val phone: String,
    val countryCode: String,
    val isoCode: String
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        val data = value as ApiResult<Unit>
        // The next button becomes clickable again for every result, success or failure.
        activity.binding.btnNext.setClickable(true)
        if (data.isSuccess) {
            if (activity.type == 1) {
                val dialog = TextDialog(activity)
                dialog.applyLayoutStyle()
                dialog.setContentRes(app.account.R.StringIds.phone_register_tip).setTextAlignment(2)
                // The refuse-side button carries the sign-up action, while the confirm-side button
                // only cancels and closes.
                dialog.setRefuseButton(
                    activity.getString(app.account.R.StringIds.sign_up),
                    true,
                    SignUpClickListener(
                        activity,
                        phone,
                        countryCode,
                        isoCode
                    )
                )
                dialog.setConfirmButton(
                    text = ResourceUtils.getString2(app.account.R.StringIds.Cancel),
                    closeOnClick = true,
                    callback = null
                )
                dialog.show()
            } else {
                VerificationCodeActivity.Starter.start(
                    activity,
                    phone,
                    countryCode,
                    activity.type,
                    isoCode = isoCode
                )
                activity.savePhoneNumber(phone)
            }
        } else {
            // A failure without an error object ends here silently, and only the button is
            // restored.
            val error = data.apiError ?: return

            // 错误码 1011: 跳转到设置密码页面
            if (activity.type == 1 && error.code.toString() == "1011") {
                activity.savePhoneNumber(phone)
                val intent = Intent(activity, PasswordActivity::class.java)
                intent.putExtra("Phone", phone as CharSequence)
                intent.putExtra("CountryCode", countryCode as CharSequence)
                // On this path the password screen gets an empty verification code and type 1.
                intent.putExtra("VerificationCode", "")
                intent.putExtra("Type", 1)
                activity.startActivity(intent)
            } else if (error.code.toString() == "3008") {
                // 错误码 3008: 弹出其他登录方式对话框
                val otherLoginDialog = OtherLoginDialog(activity)
                // The dialog reports its login outcome to a LoginViewModelObserver bound to this
                // same activity.
                otherLoginDialog.loginResult = LoginViewModelObserver(activity)
                otherLoginDialog.show()
            } else {
                activity.handleServerError(error)
            }
        }
    }
}
