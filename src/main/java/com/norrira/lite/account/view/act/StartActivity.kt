/*
 * Entry screen that starts app startup work, waits briefly for its pending tasks, and then sends
 * the user on. Each `onResume` runs the wait and the routing again. Without a network it shows a
 * dialog. Otherwise it reads the login state once and opens either the main screen or the login
 * screen, then finishes.
 */
package com.norrira.lite.account.view.act

import android.content.Intent
import android.os.Bundle
import com.norrira.lite.android_lib.base.BaseActivity
import java.util.concurrent.TimeUnit
import app.observer.FinishActivityClickListener
import app.observer.WirelessSettingsClickListener
import appinit.AppInit
import app.account.AppServices
import app.account.RouteNavigator
import app.common.dialog.TextDialog
import app.common.livedata.OnceObserver
import com.norrira.lite.R
import startup.AppStartup
import app.common.util.DeviceInfo

class StartActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched again while the task already exists: just bring it to front
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        }

        // Skipped for a brought-to-front launch because of the early return, so startup runs only
        // on a fresh launch.
        AppStartup.start()

    }

    override fun onResume() {
        super.onResume()
        try {
            // Waits only while tasks are pending, and then on the main thread for at most 10,000
            // ms. The latch must be set whenever the count is above zero. An interrupt just ends
            // the wait.
            if (AppInit.pendingCount.get() > 0) {
                AppInit.latch!!.await(10 * 1000, TimeUnit.MILLISECONDS)
            }
        } catch (e: InterruptedException) {
        }

        // Checked again on every resume, so after the user returns from wireless settings the
        // screen can route on.
        val isHasNet = DeviceInfo.isNetworkAvailable(this)
        if (!isHasNet) {
            TextDialog(this).apply {
                setContentRes(R.string.setting_network)
                // The confirm button gets a finish listener and the refuse button gets a
                // wireless-settings listener.
                setConfirmButton(callback = FinishActivityClickListener(this@StartActivity))
                setRefuseButton(callback = WirelessSettingsClickListener(this@StartActivity))
                show()
            }
        }


        if (isHasNet) {
            val loginState = AppServices.accountService.getLoginState()
            // `OnceObserver` is given the LiveData itself. A state of 1 opens the main route, any
            // other value opens login, and both paths finish this screen.
            loginState.observe(
                this,
                OnceObserver(loginState) {
                    if (it == 1) {
                        RouteNavigator.openRoute(this, "/main/main_act")
                    } else {
                        LoginActivity.start(this)
                    }
                    finish()
                }
            )
        }
    }

}
