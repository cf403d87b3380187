package com.norrira.lite.main

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AppServices
import app.account.request.FacebookLoginRepository
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.norrira.lite.account.view.act.StartActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import com.norrira.lite.main.view.act.MainActivity
import app.rank.ui.MainRoomFragment

/** The set-up the main screens' tests share: server stand-in, ARouter cache, network, a log-in. */
class MainTestSupport {
    companion object {
        const val PORT_PROPERTY = "norrira.test.port"
    }

    val server = StubServer()

    fun start() {
        // The app builds its Retrofit services once per run, on the first server's address, so
        // every test of the run starts its server on that one port.
        server.start(Integer.getInteger(PORT_PROPERTY, 0))
        System.setProperty(PORT_PROPERTY, server.port().toString())
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", listOf("account", "chat", "main", "rooms", "users", "arouterapi")
                .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The program's start: StartActivity runs the start-up tasks (ARouter, modules, database).
        Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun stop() {
        server.stop()
        System.clearProperty(StubServer.HOST_PROPERTY)
        // The app's state outlives a test in this run: the next one starts logged out.
        AppServices.accountService.logout()
    }

    /** Registers the user on the server and logs in through the app's own log-in call. */
    fun logIn(phone: String, password: String): String {
        val user = server.registerUser(phone, password)
        val result = FacebookLoginRepository().loginWithPassword(phone, "", password)
        waitFor { result.value != null }
        AppServices.accountService.saveLogin(result.value!!.data!!)
        return user.id
    }

    /** Logs the user in and opens the home screen as StartActivity does (route /main/main_act). */
    fun openMain(phone: String = "201001234567"): MainActivity {
        logIn(phone, "secret1")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return main
    }

    /** The next screen the activity started (a permission request has no component: skipped). */
    fun nextScreen(activity: android.app.Activity): android.content.Intent {
        var next: android.content.Intent? = null
        waitFor {
            next = shadowOf(activity).nextStartedActivity
            next != null && next!!.component != null
        }
        return next!!
    }

    /** The Room tab's pager (explore, all, related). */
    fun roomTab(main: MainActivity) = main.roomTab.value as MainRoomFragment

    /** Runs the main looper until the condition holds (server calls answer on other threads). */
    fun waitFor(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
