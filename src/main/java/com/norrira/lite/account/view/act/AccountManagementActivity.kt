/*
 * Manages one bound account, either the phone number (Mode 0, DEFAULT_MODE) or Facebook (any other
 * mode), as chosen by the starting intent. onCreate reads the Mode and Bounded extras, derives
 * phoneBound, sets the title and calls updateBoundViews, which fills the rows and registers the
 * click listener. updateBoundViews must run before any click or activity result, because it is the
 * only place fbLoginViewModel is assigned. Each click is first checked for network availability,
 * then routed to verification, phone login, password change or the Facebook unbind dialog. The
 * screen finishes itself on certain event bus values or after a dialog confirmation.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity
import account.ui.deleteaccount.AccountManagementBinding
import app.common.dialog.TextDialog
import app.login.FacebookLoginViewModel
import app.base.util.LayoutDirectionUtils
import com.norrira.lite.R
import app.account.AppServices
import app.common.toast.ToastUtils
import app.ui3.ResourceUtils
import app.ui3.SpanTextUtils
import app.common.util.DeviceInfo
import app.common.util.LazyBinding
import app.account.request.EmptyApiBaseStub
import kotlin.jvm.internal.Ref

/**
 * 账号Facebook/phone管理
 * 注意：手机号绑定账号时跳转到绑定手机号界面，走login部分代码
 */
class AccountManagementActivity : YLBaseActivity() {
    /**
     * 0 selects phone management and any other value selects Facebook; it is read from the Mode
     * extra.
     */
    var mode = DEFAULT_MODE
    var phoneBound = false
    var facebookName: String? = null
    /**
     * Built on the first showUnbindDialog call and reused on later calls.
     */
    var unbindDialog: TextDialog? = null
    lateinit var fbLoginViewModel: FacebookLoginViewModel
    lateinit var viewModel: EmptyApiBaseStub
    var phoneNumber = ""

    val binding: AccountManagementBinding by LazyBinding(AccountManagementBinding::class, this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootView)
        viewModel = ViewModelProvider(this).get(EmptyApiBaseStub::class.java)
        mode = intent.getIntExtra("Mode", DEFAULT_MODE)
        phoneNumber = intent.getStringExtra("Bounded") ?: ""
        // An empty extra and the string "0" both mean no phone, so Bounded "0" gives false while
        // "12345" gives true.
        phoneBound = phoneNumber.isNotEmpty() && phoneNumber != "0"
        val header = pageHeader
        if (header != null) {
            if (mode == DEFAULT_MODE) {
                header.setTitleText(getString(R.string.title_Phone_Phone))
            } else {
                header.setTitleText(getString(R.string.Facebook))
            }
            header.applyDefaultStyle()
        }
        updateBoundViews()
        // Phone mode finishes when key "13" carries true, the same key AccountActivity reloads on.
        // Facebook mode finishes when key "9" carries a non-empty string.
        if (mode == DEFAULT_MODE) {
            LiveEventBus.get<Boolean>("13").observe(this, Observer {
                if (it == true) {
                    finish()
                }
            })
        } else {
            LiveEventBus.get<String>("9").observe(this, Observer {
                if (!it.isNullOrEmpty()) {
                    finish()
                }
            })
        }
    }

    override fun onNoDoubleClick(view: View) {
        // Only an explicit false blocks the click; a null LiveData or an unset value lets it
        // through.
        if (DeviceInfo.getNetworkAvailable()?.value == false) {
            ToastUtils.showToast(R.string.network_failed)
            return
        }
        when (view) {
            binding.flItem1 -> {
                if (mode == DEFAULT_MODE) {
                    if (phoneBound) {
                        // With a phone bound, verification starts for that number with type 4.
                        // Without one, phone login opens with Type 3.
                        VerificationCodeActivity.start(this, phoneNumber, "", 4)
                    } else {
                        val intent = Intent(this, LoginByPhoneActivity::class.java)
                        intent.putExtra("Type", 3)
                        if (!TextUtils.isEmpty("")) {
                            intent.putExtra("Phone", "")
                        }
                        startActivity(intent)
                    }
                } else {
                    // In Facebook mode, phoneBound comes from the Bounded extra. Without it, no
                    // unbind is offered: a tips dialog is worded according to whether
                    // accountService reports a bound phone, and confirming it closes the screen.
                    if (!phoneBound) {
                        val tipsDialog = TextDialog(this)
                        tipsDialog.setContentRes(if (AppServices.accountService.hasBoundPhone()) {
                            R.string.unbind_account_explanation
                        } else {
                            R.string.unbind_account_explanation_no_phone
                        })
                        tipsDialog.setConfirmButton(callback = { finish() })
                        tipsDialog.setRefuseButton()
                        tipsDialog.show()
                        return
                    }
                    if (phoneBound) {
                        showUnbindDialog()
                    } else {
                       if (binding.tvItem1Extra.isShown()) {
                           showUnbindDialog()
                       } else {
                           VerificationCodeActivity.start(this, phoneNumber, "", 8)
                       }
                    }
                }
            }
            binding.flItem2 -> {
                // Registered before ChangePwdActivity starts, so a later non-empty string on key
                // "1" closes this screen as well.
                LiveEventBus.get<String>("1").observe(this, Observer {
                    if (!it.isNullOrEmpty()) {
                        finish()
                    }
                })
                startActivity(Intent(this, ChangePwdActivity::class.java))
            }
        }
    }

    /**
     * Confirming starts the Facebook login and observes it with FacebookLoginHandler. Refusing
     * reveals tvItem1Extra. The dialog is created lazily, so its texts and callbacks are fixed at
     * the first call.
     */
    fun showUnbindDialog() {
        if (unbindDialog == null) {
            unbindDialog = TextDialog(this).apply {
                setContentText(
                    SpanTextUtils.replaceFirstMatch(
                        ResourceUtils.getString(R.string.to_unbind_account),
                        ResourceUtils.getString(R.string.Facebook)
                    )
                )
                // The flag makes only the first emission of the login LiveData send the unlink,
                // whose success closes the screen (AccountLogoutObserver).
                setConfirmButton(callback = {
                    fbLoginViewModel.login(this@AccountManagementActivity).observe(
                        this@AccountManagementActivity,
                        Observer(FacebookLoginHandler(Ref.BooleanRef(), this@AccountManagementActivity))
                    )
                })
                setRefuseButton(callback = {
                    binding.tvItem1Extra.setVisibility(View.VISIBLE)
                })
            }
        }
        unbindDialog?.show()
    }

    /**
     * Fills the icon, content text and item rows for the current mode and phoneBound. flItem2 is
     * visible only for a bound phone in phone mode, and flItem1 gets the click listener in both
     * modes.
     */
    fun updateBoundViews() {
        if (mode == DEFAULT_MODE) {
            if (phoneBound) {
                binding.ivAccountIcon.setImageResource(R.drawable.account_icon_account_phone_bound)
                // The plus sign goes after the digits in right-to-left layouts and before them
                // otherwise, so "12345" shows as "12345+" or "+12345".
                if (LayoutDirectionUtils.isRtl()) {
                    binding.tvAccountContent.text = "$phoneNumber" + "+"
                } else {
                    binding.tvAccountContent.text = "+" + "$phoneNumber"
                }
                binding.flItem2.setVisibility(View.VISIBLE)
                // The listener is attached only here, while the row is visible; in every other
                // case flItem2 is GONE.
                binding.flItem2.setOnClickListener(this)
                binding.tvItem2Name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    ResourceUtils.getDrawable(
                        R.drawable.account_icon_pwd_change
                ), null, null, null)
                binding.tvItem2Name.text = getString(R.string.change_pwd)
                binding.tvItem1Name.text = getString(R.string.title_Phone_changePhone)
            } else {
                binding.tvItem1Name.text = getString(R.string.Connect_Phone_Number)
                binding.ivAccountIcon.setImageResource(R.drawable.account_icon_account_phone_unbound)
                binding.tvAccountContent.text = getString(R.string.connect_phone)
                binding.flItem2.setVisibility(View.GONE)
            }
            binding.tvItem1Name.setCompoundDrawablesRelativeWithIntrinsicBounds(
                ResourceUtils.getDrawable(
                    R.drawable.account_icon_manage_phone
                ), null, null, null)
        } else {
            // Falls back to the Facebook label when facebookName is null or empty.
            if (facebookName.isNullOrEmpty()) {
                binding.tvAccountContent.text = getString(R.string.Facebook)
            } else {
                binding.tvAccountContent.text = facebookName
            }
            binding.ivAccountIcon.setImageResource(R.drawable.account_icon_account_facebook)
            binding.tvItem1Name.text = getString(R.string.Unbind)
            binding.flItem2.setVisibility(View.GONE)
            // Obtained only in this branch. The unbind dialog's confirm callback and
            // onActivityResult both use it.
            fbLoginViewModel = ViewModelProvider(this).get(FacebookLoginViewModel::class.java)
        }
        binding.flItem1.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards every result, with an empty Intent in place of null, so the login started from
        // the unbind dialog receives its outcome.
        fbLoginViewModel.onActivityResult(requestCode, resultCode, data ?: Intent())
    }

    companion object {
        /**
         * The phone mode. AccountActivity sends 0 for the phone row and 1 for the Facebook row.
         */
        const val DEFAULT_MODE = 0
    }
}
