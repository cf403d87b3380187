package com.norrira.lite.account.view.act

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.norrira.lite.app_base.YLApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class StartActivityTest {

    @Test
    fun aNewUserIsTakenFromTheStartToTheLogInScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is YLApp)
        // ARouter finds its route tables by scanning the APK's dex, which Robolectric has not;
        // it then reads them from the cache its last scan left, as on a second run.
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

        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(app).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component?.className)
        assertTrue(start.isFinishing)
    }
}
