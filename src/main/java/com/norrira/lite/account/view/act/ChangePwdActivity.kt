/*
 * Screen for changing the account password, with old and new password fields, a show/hide checkbox
 * for each, and a submit button. The button is enabled by updateSubmitEnabled in the companion
 * once both fields hold at least six characters. Submitting checks the input locally, hides the
 * keyboard and fetches the view model the first time it is needed. It then launches
 * editAccountPassword through launchAsync, with success and failure emitters that both write into
 * one LiveData, which the activity observes.
 */
package com.norrira.lite.account.view.act

import android.graphics.Typeface
import android.os.Bundle
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import account.ui.deleteaccount.ChangePwdBinding
import com.norrira.lite.R
import app.account.request.editAccountPassword
import account.viewmodel.launchAsync
import app.base2.ApiResult
import com.norrira.lite.account.model.ChangePwdModel
import app.account.request.ChangePwdErrorEmitter
import app.account.request.ChangePwdSuccessEmitter
import app.account.request.EmptyApiBaseStub
import app.common.toast.ToastUtils
import app.common.util.LazyBinding
import app.common.util.md5
import app.keyboard2.KeyboardUtil
import app.observer.ChangePwdTextListener
import app.observer.PwdTextChangedHandler
import app.observer.SwitchObserver5
import app.ui3.EditableTextWatcher
import com.norrira.lite.app_base.base.YLBaseActivity

/**
 * 修改密码
 */
class ChangePwdActivity : YLBaseActivity() {

    /**
     * Null until the first valid submit, then kept so later submits reuse the same view model.
     */
    private var viewModel: EmptyApiBaseStub? = null
    /**
     * Built lazily by LazyBinding, so the first access in onCreate inflates the layout.
     */
    val mBinding by LazyBinding(ChangePwdBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.rootView)
        pageHeader?.also {
            it.setTitleText(getString(R.string.change_pwd))
            it.applyDefaultStyle()
        }
        mBinding.cBoxShowPwdOld.setOnClickListener(this)
        mBinding.cBoxShowPwdNew.setOnClickListener(this)
        mBinding.btnDone.setOnClickListener(this)
        mBinding.editOldPwd.addTextChangedListener(EditableTextWatcher(PwdTextChangedHandler(this)))
        mBinding.editNewPwd.addTextChangedListener(EditableTextWatcher(ChangePwdTextListener(this)))
        // Input starts in the old-password field.
        mBinding.editOldPwd.requestFocus()

    }

    override fun onNoDoubleClick(view: View) {
        when (view) {
            mBinding.cBoxShowPwdOld -> togglePasswordVisibility(mBinding.cBoxShowPwdOld, mBinding.editOldPwd)
            mBinding.cBoxShowPwdNew -> togglePasswordVisibility(mBinding.cBoxShowPwdNew, mBinding.editNewPwd)
            mBinding.btnDone -> {
                val oldPassword = mBinding.editOldPwd.text.toString()
                val newPassword = mBinding.editNewPwd.text.toString()
                // A space anywhere in either value, for example "abc 123", stops the submit with
                // an invalid-password toast before any request is made.
                if (oldPassword.contains(" ") || newPassword.contains(" ")) {
                    ToastUtils.show(getString(R.string.Invalid_Password))
                    return
                }
                // An unchanged password is rejected locally, so no request is sent for it.
                if (oldPassword == newPassword) {
                    ToastUtils.show(getString(R.string.new_and_old_pwd_err))
                    return
                }
                KeyboardUtil.hideKeyboard(this)
                // ViewModelProvider returns the same instance for this activity, and the field
                // caches it after the first lookup.
                val vm = viewModel ?: ViewModelProvider(this).get(EmptyApiBaseStub::class.java).also {
                    viewModel = it
                }
                // Each submit gets a fresh LiveData, so every tap registers its own observer on
                // its own result holder.
                val data = MutableLiveData<ApiResult<ChangePwdModel>>()
                // The request receives md5 digests of both passwords rather than the raw text, and
                // both emitters write to the same data holder.
                vm.launchAsync(
                    successEmitter = ChangePwdSuccessEmitter(data, null),
                    failureEmitter = ChangePwdErrorEmitter(data, null),
                    blockCall = { editAccountPassword(md5(oldPassword), md5(newPassword)) }
                )
                // This activity is the lifecycle owner, so the observer is tied to the activity's
                // lifecycle.
                data.observe(this, SwitchObserver5(0, this))
            }
            else -> {}
        }
    }

    companion object {

        /**
         * Both lengths must be at least six, which already rules out empty text. For example, old
         * "abcdef" (6) with new "abc12" (5) leaves the button disabled.
         */
        fun updateSubmitEnabled(activity: ChangePwdActivity) {
            val oldPassword = activity.mBinding.editOldPwd.text.toString()
            val newPassword = activity.mBinding.editNewPwd.text.toString()
            activity.mBinding.btnDone.isEnabled = (!oldPassword.isEmpty() && !newPassword.isEmpty() && oldPassword.length >= 6 && newPassword.length >= 6)
        }

        /**
         * A checked box shows the text in plain form and an unchecked box masks it. The typeface
         * is set to monospace on every toggle, and the selection moves the cursor to the end of
         * the current text, or to 0 when the text is null.
         */
        fun togglePasswordVisibility(cBox: AppCompatCheckBox , editText: AppCompatEditText) {
            editText.apply {
                transformationMethod = if (cBox.isChecked) {
                    HideReturnsTransformationMethod.getInstance()
                } else {
                    PasswordTransformationMethod.getInstance()
                }
                typeface = Typeface.MONOSPACE
                setSelection(text?.length ?: 0)
            }
        }

    }

}
