/*
 * Shows two buttons for an account that needs re-activating. One sends an activation request with
 * the user id and token from the intent, and the other routes to the main screen with a logout
 * flag.
 */
package com.norrira.lite.account.view.act

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.observer.ObserverCallback
import app.account.request.FacebookLoginRepository
import account.ui.deleteaccount.ReOpenAccountBinding
import com.alibaba.android.arouter.launcher.ARouter as AppRouter
import app.ui3.StatusBarUtils
import com.norrira.lite.app_base.base.YLBaseActivity

class ReOpenAccountActivity : YLBaseActivity() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    lateinit var binding: ReOpenAccountBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ReOpenAccountBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Makes the status bar transparent before the buttons are wired.
        StatusBarUtils.setTransparentStatusBar(window, 51, null)
        Resources.getSystem().displayMetrics.density
        binding.btActiveAccount.setOnClickListener(this)
        binding.btCancelActive.setOnClickListener(this)
    }

    override fun onNoDoubleClick(view: View) {
        super.onNoDoubleClick(view)
        when (view) {
            binding.btActiveAccount -> {
                // `ViewModelProvider` scoped to this activity returns the same instance on
                // repeated clicks, so no new repository is created each time.
                val model: FacebookLoginRepository =
                    ViewModelProvider(this)[FacebookLoginRepository::class.java]
                // Missing extras fall back to user id 0 and an empty token, and these values are
                // sent as they are.
                val userId = intent.getLongExtra("USER_ID", 0)
                val token = intent.getStringExtra("ACTIVITY_TOKEN") ?: ""

                // The result goes to `ObserverCallback`, tagged with DEFAULT_TYPE.
                model.activeRegisterAccount(userId, token).observe(this, ObserverCallback(this, DEFAULT_TYPE))
            }
            binding.btCancelActive -> {
                // Goes through the router to the main screen with "logout" set to true, and does
                // not finish this activity.
                AppRouter.getInstance().build("/main/main_act").withBoolean("logout", true).navigation(this)
            }
        }
    }
}
