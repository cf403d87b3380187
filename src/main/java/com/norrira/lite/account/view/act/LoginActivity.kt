/*
 * Shows the login screen with Facebook and phone login buttons, and turns the terms and privacy
 * phrases in one text view into colored, clickable spans. Which buttons appear follows two
 * AppLoginConfig LiveData streams observed after a config fetch. Clicks arrive in onNoDoubleClick:
 * Facebook login goes through FacebookLoginViewModel, whose returned LiveData is watched by
 * fbLoginObserver, and phone login starts LoginByPhoneActivity for a result. onActivityResult
 * hands every result to the view model and shows a feedback snackbar on anything but RESULT_OK, so
 * fbLoginVM must be assigned in onCreate first.
 */
package com.norrira.lite.account.view.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import com.norrira.lite.R
import app.base3.AppLoginConfig
import app.common.util.LazyBinding
import app.login.FacebookLoginViewModel
import app.observer.ActionObserver
import app.observer.ClickCallback
import app.observer.ClickDispatcher
import app.observer.CheckFrameAnimation as DispatchObserver2
import app.observer.LoginFbVisibilityAction
import app.observer.LoginPhoneVisibilityAction
import app.observer.TermsClickListener
import app.ui3.ResourceUtils
import app.ui3.TextViewUtils
import app.ui3.SpanTextUtils
import app.ui3.StatusBarUtils
import account.ui.deleteaccount.LoginBinding
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.R as MaterialR
import com.google.android.material.snackbar.Snackbar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.base.YLBaseActivity

/**
 * Registered under this ARouter path for routed navigation; start() launches the same screen
 * directly with an explicit Intent.
 */
@Route(path = "/account/login_activity", name = "LoginActivity")
class LoginActivity : YLBaseActivity() {
    private val bindingLazy = LazyBinding(LoginBinding::class, this)
    /**
     * Resolved through bindingLazy on first access, which happens at setContentView in onCreate.
     */
    val mBinding: LoginBinding by bindingLazy

    companion object {
        const val INITIAL_FLAG = 0

        fun start(context: Context) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }

    /**
     * One observer instance is reused for the LiveData returned by every Facebook login click.
     */
    private val fbLoginObserver = DispatchObserver2(this, INITIAL_FLAG)

    private lateinit var fbLoginVM: FacebookLoginViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate so the value is already set while the base class's
        // onCreate runs.
        immersiveStatusBar = false
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        StatusBarUtils.setTransparentStatusBar(window, 0, null)

        // Bound to this activity's lifecycle, so the observer is dropped when the activity is
        // destroyed.
        LiveEventBus.get<Any>("7").observe(this, ActionObserver(INITIAL_FLAG, this))
        mBinding.btnLoginByFb.setOnClickListener(this)
        mBinding.btnLoginByPhone.setOnClickListener(this)

        // Make the terms and privacy parts of the text clickable, then color them
        val content = SpanTextUtils.setClickSpan(mBinding.tvTermsService.text,
            ResourceUtils.getString(R.string.account_terms_service),
            TermsClickListener(this)
        )
        mBinding.tvTermsService.text = content
        // Starts from the text already holding the terms span, so both clickable spans end up on
        // the same text.
        val content2 = SpanTextUtils.setClickSpan(mBinding.tvTermsService.text,
            ResourceUtils.getString(R.string.account_privacy_policy),
            ClickDispatcher(INITIAL_FLAG, this)
        )
        mBinding.tvTermsService.text = content2
        TextViewUtils.enableLinkClick(mBinding.tvTermsService)

        // Nested calls: the inner one colors the terms phrase, the outer one colors the privacy
        // phrase on that result, both in the same color.
        val content3 = SpanTextUtils.setColorSpan(SpanTextUtils.setColorSpan(mBinding.tvTermsService.text,
            ResourceUtils.getString(R.string.account_terms_service),
            ResourceUtils.getColor(R.color.color_yellow_ea1),
            false
        ),
            ResourceUtils.getString(R.string.account_privacy_policy),
            ResourceUtils.getColor(R.color.color_yellow_ea1),
            false
        )
        mBinding.tvTermsService.text = content3
        // Must run before any click or activity result, since both use this lateinit field.
        fbLoginVM = ViewModelProvider(this)[FacebookLoginViewModel::class.java]
        AppLoginConfig.fetchLoginConfig()
        // Registered after the fetch is started; LiveData hands the latest value to each observer
        // once it becomes active.
        AppLoginConfig.faceBookLoginLive.observe(this) { LoginFbVisibilityAction(this)(it) }
        AppLoginConfig.phoneLoginLive.observe(this) { LoginPhoneVisibilityAction(this)(it) }
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        if (view == mBinding.btnLoginByFb) {
            fbLoginVM.login(this).observe(this, fbLoginObserver)
        } else if (view == mBinding.btnLoginByPhone) {
            val intent = Intent(this, LoginByPhoneActivity::class.java)
            intent.putExtra("Type", 1)
            if (!TextUtils.isEmpty(""))
                intent.putExtra("Phone", "")
            // Request code 1; the outcome comes back through onActivityResult below.
            startActivityForResult(intent, 1)
        }
    }

    /** Written from its caller (ViewChangeObserver): the loading dialog of a log-in in progress, if any. */
    var loadingDialog: app.common.dialog.LoadingDialog? = null

    fun hideLoading() {
        loadingDialog?.dismiss()
    }

    fun showLoginFeedbackSnackbar() {
        // Shown for 5000 ms; the action button text keeps its case instead of being all caps.
        Snackbar
            .make(mBinding.constraintLayout, R.string.login_feedback_tips, 5000)
            .setAction(R.string.feedback, ClickCallback(INITIAL_FLAG, this))
            .apply {
                view.findViewById<Button>(MaterialR.id.snackbar_action)!!.isAllCaps = false
            }.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null data Intent is replaced by an empty one, and every request code is forwarded,
        // including 1 from phone login.
        fbLoginVM.onActivityResult(requestCode, resultCode, data ?: Intent())
        // For example, RESULT_CANCELED (0) coming back from the phone login screen shows the
        // feedback snackbar.
        if (resultCode != Activity.RESULT_OK) {
            showLoginFeedbackSnackbar()
        }
    }
}
