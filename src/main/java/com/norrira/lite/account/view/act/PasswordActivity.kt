/*
 * Collects a password for one of several phone flows and sends it to the matching request. The
 * "Type" extra picks the header text and which `FacebookLoginRepository` call the submit button
 * makes. Each reset, bind and register call returns a result stream that the activity observes,
 * and `dispatchResult` splits it into a success action or an error toast plus re-enabling the
 * button. The phone, country code and verification code are read once in `onCreate` and reused by
 * every request.
 */
package com.norrira.lite.account.view.act

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.observer.AccountObserver
import app.observer.ObserverDispatcher2
import app.observer.PasswordLengthWatcher
import app.account.request.FacebookLoginRepository
import app.analytics.AppsFlyerTracker
import app.account.AppServices
import app.account.RouteNavigator
import account.ui.deleteaccount.InputPwdBinding
import app.keyboard2.KeyboardUtil
import com.norrira.lite.R
import app.common.toast.ToastUtils
import app.ui3.EditableTextWatcher
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.base2.ApiResult
import app.moderation.ServerErrorHandler
import app.common.util.LazyBinding
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import com.norrira.lite.app_base.model.LoginModel

class PasswordActivity : YLBaseActivity() {


    /**
     * Bound lazily, so it can be used as soon as `onCreate` calls `setContentView`.
     */
    val mBinding by LazyBinding(InputPwdBinding::class, this)
    private lateinit var loginVM: FacebookLoginRepository
    private var phone = ""
    private var imgCode = ""
    private var verificationCode = ""
    private var type = DEFAULT_TYPE

    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        LiveEventBus.get<Any?>("7").observe(
            this, ObserverDispatcher2(
                this, 0
            )
        )
        loginVM = ViewModelProvider(this)[FacebookLoginRepository::class.java]

        // Both extras are required; a missing "Phone" or "CountryCode" throws a
        // NullPointerException here.
        phone = intent.getStringExtra("Phone")!!
        imgCode = intent.getStringExtra("CountryCode")!!
        // With no "Type" extra the screen falls back to 1, the password-login mode, not to
        // DEFAULT_TYPE.
        type = intent.getIntExtra("Type", 1)
        // Only the reset, bind and register requests send this code; password login leaves it
        // unused, so an empty default is allowed.
        verificationCode = intent.getStringExtra("VerificationCode") ?: ""
        // Copies the lazy binding into a local once for the header block below.
        val mBinding = this.mBinding
        pageHeader?.apply {
            applyDefaultStyle()
            // 0: reset password, 1: login, 2: sign up, 3: bind phone
            when (type) {
                1 -> {
                    setTitleText(
                        SpanTextUtils.replaceFirstMatch(
                            ResourceUtils.getString(
                                R.string.user_login_in_step
                            ), "2"
                        )
                    )
                    // Only the login mode shows the phone number and the forgot-password link, so
                    // only there can `tvForgetPwd` be clicked.
                    mBinding.tvTips.text = getString(R.string.login_phone_number_tip)
                    mBinding.tvForgetPwd.visibility = View.VISIBLE
                    mBinding.tvPhoneNumber.visibility = View.VISIBLE
                    // For country code "44" and phone "7700" this shows "+44 7700".
                    mBinding.tvPhoneNumber.text = "+$imgCode $phone"
                }

                0 -> {
                    setTitleText(ResourceUtils.getString(R.string.Forget_password) + "(2 / 2)")
                    mBinding.tvTips.text = ResourceUtils.getString(R.string.Create_new_password)
                    mBinding.btnLogin.text = ResourceUtils.getString(R.string.Done)
                }

                2 -> {
                    setTitleText(
                        SpanTextUtils.replaceFirstMatch(
                            ResourceUtils.getString(R.string.sign_up_step),
                            "3"
                        )
                    )
                    mBinding.tvTips.text = ResourceUtils.getString(R.string.Create_password)
                }

                3 -> {
                    setTitleText(ResourceUtils.getString(R.string.title_activity_bound_phone))
                    mBinding.tvTips.text = ResourceUtils.getString(R.string.Create_password)
                }

                else -> {
                    setTitleText(ResourceUtils.getString(R.string.Log_In))
                }
            }

        }

        // `PasswordLengthWatcher` is given the activity and is wrapped in `EditableTextWatcher`,
        // so it runs on every edit of the field.
        mBinding.editPwd.addTextChangedListener(
            EditableTextWatcher(
                PasswordLengthWatcher(this)
            )
        )

        mBinding.editPwd.requestFocus()
        mBinding.ivClear.setOnClickListener(this)
        mBinding.cBoxShowPwd.setOnClickListener(this)
        mBinding.tvForgetPwd.setOnClickListener(this)
        mBinding.btnLogin.setOnClickListener(this)
    }

    override fun onNoDoubleClick(view: View) {
        if (view == mBinding.ivClear) {
            mBinding.editPwd.setText("")
            // Sets monospace again after the field is cleared, and puts the caret at the end,
            // which is 0 for an empty field.
            mBinding.editPwd.typeface = Typeface.MONOSPACE
            mBinding.editPwd.setSelection(mBinding.editPwd.length())
        } else if (view == mBinding.cBoxShowPwd) {
            if (mBinding.cBoxShowPwd.isChecked) {
                // A checked box shows the plain text and an unchecked box masks it. Setting
                // monospace again and moving the caret to the end keeps the field's look and caret
                // the same after the swap.
                mBinding.editPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                mBinding.editPwd.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
            mBinding.editPwd.typeface = Typeface.MONOSPACE
            mBinding.editPwd.setSelection(mBinding.editPwd.text.length)
        } else if (view == mBinding.tvForgetPwd) {
            // Starts the verification-code screen with this screen's phone and country code.
            VerificationCodeActivity.start(this, phone, imgCode)
        } else if (view == mBinding.btnLogin) {
            KeyboardUtil.hideKeyboard(this)
            // Turns the button off until a request answers. Each failure path below turns it back
            // on.
            mBinding.btnLogin.isClickable = false
            val password = mBinding.editPwd.text.toString().trim()
            // Rejects passwords with leading or trailing whitespace, or shorter than 6 characters.
            // " abcdef" trims to something different from the raw text, and "abc12" has length 5,
            // so both show the toast.
            if (password != mBinding.editPwd.text.toString() || password.length < 6) {
                ToastUtils.show(R.string.Invalid_Password)
                mBinding.btnLogin.isClickable = true
                return
            }

            // A type with no branch here, such as 4, sends nothing and leaves the button disabled.
            when (type) {

                0 -> {
                    loginVM.resetPassword(
                        password,
                        phone,
                        imgCode,
                        verificationCode
                    ).observe(this@PasswordActivity) { result ->
                        dispatchResult(result, {
                            ToastUtils.show(ResourceUtils.getString(R.string.success_change_body))
                            // Saves the new password locally only after the server confirms the
                            // reset.
                            AppServices.accountService.updateLoginPwd(password)
                            finish()
                        }, {
                            mBinding.btnLogin.isClickable = true
                        })
                    }
                }

                1 -> {
                    // The `AccountObserver` handles the result, so the button is not turned back
                    // on in this class.
                    loginByPassword(password, false)
                }

                3 -> {
                    loginVM.regBindPhone(
                        password,
                        phone,
                        imgCode,
                        verificationCode
                    ).observe(this@PasswordActivity) { result ->
                        dispatchResult(result, {
                            // Binding answers no login: the phone screens close (bus "13").
                            LiveEventBus.get<Any>("13").post(true); finish()
                        }, {
                            mBinding.btnLogin.isClickable = true
                        })
                    }
                }
                2 -> {
                    loginVM.register(
                        password,
                        phone,
                        imgCode,
                        verificationCode
                    ).observe(this@PasswordActivity) { result ->
                        dispatchResult(result, {
                            // Registration returns login data, which goes through the same sign-in
                            // step as a normal login.
                            onLoginSuccess(it)
                        }, {
                            mBinding.btnLogin.isClickable = true
                        })
                    }
                }
            }
        }
    }

    /**
     * `isFirst` is passed straight to `AccountObserver` along with its account-login type.
     */
    fun loginByPassword(password: String, isFirst: Boolean) {
        loginVM.loginWithPassword(phone, imgCode, password)
            .observe(
                this@PasswordActivity,
                AccountObserver(this, isFirst, AccountObserver.TYPE_ACCOUNT_LOGIN)
            )
    }

    fun onLoginSuccess(loginInfo: LoginModel) {
        // Sends the tracking event only when the returned login model marks a first login.
        if (loginInfo.isFirst) {
            AppsFlyerTracker.logEvent2("AFEventLogin")
        }
        // Saves the login before moving to the main screen, then closes this screen.
        AppServices.accountService.saveLogin(loginInfo)

        RouteNavigator.openRoute(this, "/main/main_act")
        finish()
    }

    /** A successful result goes to onSuccess with its data; otherwise the server error is shown and onFailure runs. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> dispatchResult(result: ApiResult<T>, onSuccess: (T) -> Unit, onFailure: () -> Unit) {
        // The unchecked cast does no runtime check on the data, so a mismatched type only shows up
        // where `onSuccess` uses it.
        if (result.isSuccess()) onSuccess(result.data as T)
        else { ServerErrorHandler.handleError(this, result.apiError); onFailure() }
    }

    override fun onStop() {
        super.onStop()
        // Hides the keyboard whenever the screen stops being visible.
        KeyboardUtil.hideKeyboard(this)
    }

}
