package com.norrira.lite.account.view.act

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer

/** The set-up of StartActivityTest (ARouter's route cache, a network) plus the server stand-in. */
object AccountTestSupport {

    fun prepare(server: StubServer) {
        server.start(0)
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
    }

    /** Starts the app as StartActivity does; returns the Intent of the log-in screen it opens. */
    fun startApp(): Intent {
        org.robolectric.Robolectric.buildActivity(StartActivity::class.java).setup()
        return nextStarted()!!
    }

    fun finish(server: StubServer) {
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /** Runs the main looper until [done] holds (calls to the server run on other threads). */
    fun idleUntil(done: () -> Boolean): Boolean {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(25)
        }
        return false
    }

    /** Forgets the screens started so far, so that the next ones can be told. */
    fun forgetStarted() = shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()

    /** The next screen the app started, waiting for it. */
    fun nextStarted(): Intent? {
        val app = RuntimeEnvironment.getApplication()
        var next: Intent? = null
        // Permission requests (no component) are not screens of the app.
        idleUntil { next = shadowOf(app).nextStartedActivity; next != null && next!!.component != null }
        return next
    }

    fun started(activity: Activity): Intent? {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        var next: Intent? = null
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next
    }
}
