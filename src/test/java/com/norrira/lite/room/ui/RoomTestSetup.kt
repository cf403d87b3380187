package com.norrira.lite.room.ui

import android.content.Context
import android.os.Looper
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.norrira.lite.account.view.act.StartActivity
import app.account.AppServices
import com.norrira.lite.app_base.model.UserInfoModel
import org.robolectric.Robolectric
import stubserver.ServerState
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** What the start would have done before a room screen opens (as in StartActivityTest). */
object RoomTestSetup {

    /** Call after the server stand-in is started and the host property set. */
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // ARouter reads its route tables from the cache its last dex scan left, as on a second run.
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", listOf("account", "chat", "main", "rooms", "users")
                .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .commit()

        // The device is on a network that reaches the internet (StartActivity checks it first).
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)

        // The program's start: StartActivity runs the start-up tasks (ARouter, app context...).
        Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The user the app holds as logged in (what a log-in leaves in the account service). */
    fun loggedIn(user: ServerState.User) {
        AppServices.accountService.getLoginLiveData().value = UserInfoModel().apply {
            id = user.id
            nickname = user.nickname
            sex = "1"
        }
    }

    /** Runs the main looper until the condition holds (the server answers on other threads). */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
