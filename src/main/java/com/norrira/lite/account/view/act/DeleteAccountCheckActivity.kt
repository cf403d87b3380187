/*
 * Verification step of account deletion. The account name is taken from the login-platform data
 * passed in the intent. Tapping next starts a login through FacebookLoginViewModel, and its
 * returned LiveData is observed with ViewStateObserver. Activity results are forwarded to that
 * same view model.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import account.ui.deleteaccount.DeleteAccountCheckBinding
import com.norrira.lite.R
import app.ui3.ResourceUtils
import app.login.FacebookLoginViewModel
import app.observer.ViewStateObserver
import com.norrira.lite.account.model.CheckBoundModel
import com.norrira.lite.app_base.base.YLBaseActivity
import drawable.ShadowBackground
import screen.dp

/**
 * 注销校验页面
 */
class DeleteAccountCheckActivity : YLBaseActivity() {

    companion object {
        const val requestCode = 0
    }

    lateinit var binding : DeleteAccountCheckBinding

    /**
     * Assigned first in onCreate, because onActivityResult reads this lateinit field.
     */
    lateinit var accountVM: FacebookLoginViewModel

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A null result intent is replaced with an empty Intent, so the view model always receives
        // a non-null one.
        accountVM.onActivityResult(requestCode, resultCode, data ?: Intent())
    }

    /**
     * Stays null when the extra is missing or has a different type. The name view then receives
     * null and shows no text.
     */
    var loginPlatformData : CheckBoundModel.Data? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        accountVM = ViewModelProvider(this)[FacebookLoginViewModel::class.java]
        binding = DeleteAccountCheckBinding.inflate(layoutInflater)
        setContentView(binding.rootView)

        pageHeader?.apply {
            setTitle(R.string.account_delete_entry)
        }
        pageHeader?.apply {
            applyDefaultStyle()
        }

        val shadowBackground = ShadowBackground.Builder().run {
            strokeWidth = 6f.dp()
            strokeColor = ResourceUtils.getColor(R.color.color_alpha_26)
            cornerRadius = 4f.dp()
            build()
        }

        // Only a value of type CheckBoundModel.Data is kept; any other serializable value is
        // ignored.
        intent.getSerializableExtra("LOGIN_PLATFORM_DATA")?.apply {

            if(this is CheckBoundModel.Data){
                loginPlatformData = this
            }
        }

        binding.tvFacebookName.text = loginPlatformData?.getAccount(4)
        binding.tvDeleteAccountNext.setOnClickListener(this)
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)

        when (view) {

            binding.tvDeleteAccountNext -> {

                // Every tap calls login again and adds an observer on the LiveData it returns.
                accountVM.login(this).observe(this, ViewStateObserver(0, this))

            } else -> {}
        }
    }



}
