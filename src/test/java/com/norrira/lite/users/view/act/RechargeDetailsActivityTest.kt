/*
 * Checks that exchanging crystals through the account service leaves a record in the crystal list
 * of RechargeDetailsActivity. Setup follows the recharge test: a StubServer on a free port whose
 * URL goes into a system property, a preloaded router cache, an online network, and the start
 * activity. The session comes from a direct HTTP login whose reply is saved. The test then credits
 * 800 crystals on the server, exchanges some, opens the details screen on type 3, and polls the
 * main looper until records arrive.
 */
package com.norrira.lite.users.view.act

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AppServices
import app.base2.ServerHosts
import com.norrira.lite.account.view.act.StartActivity
import com.norrira.lite.app_base.base.BaseApiBean
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.users.export.UserInfoModule
import com.norrira.lite.users.model.RechargeDetailModel
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ShopCalls
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class RechargeDetailsActivityTest {

    private val server = StubServer()

    @Before
    fun start() {
        server.start(0)
        // Set before the app starts so every host lookup resolves to this server.
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
    }

    @After
    fun stop() {
        // Cleared before stopping so the address of a stopped server does not remain for later
        // tests.
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    @Test
    fun aCrystalExchangeShowsInTheCrystalHistory() {
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Stores the current version and the five modules' route class names, so the router's
        // start-up finds a map saved for this version.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", listOf("account", "chat", "main", "rooms", "users")
                .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .commit()
        // Marks the active network as having internet so the app treats the device as online.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Runs the start-up tasks that the later service calls and screens depend on.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()

        val user = server.registerUser("201005550124", "secret1")
        // Direct login with the MD5 of the password; the parsed reply becomes the app's session.
        val reply = OkHttpClient().newCall(Request.Builder()
            .url(ServerHosts.liteApiHosts.getUrl() + "/WebServers/User/UserLogin")
            .post(FormBody.Builder().add("account", "201005550124").add("password", StubServer.md5("secret1"))
                .add("deviceid", "d1").build()).build()).execute().use { it.body!!.string() }
        AppServices.accountService.saveLogin(BaseApiBean.moshi.adapter(LoginModel::class.java).fromJson(reply)!!)

        // The user earned 800 crystals and exchanges 500 of them in the store (its service call).
        ShopCalls.of(server).addCrystals(user.id, 800)
        // crystalExchange is a suspend call, so runBlocking waits for the server reply. With the
        // arguments "3" and 1 the exchange costs 500, leaving 800 - 500 = 300.
        val exchanged = runBlocking { UserInfoModule.UserInfoServices.getAccountService().crystalExchange("3", 1) }
        assertEquals(300L, exchanged!!.balance)

        // The "type" extra 3 opens the screen on crystal records; the coin adapter must stay
        // empty.
        val details = Robolectric.buildActivity(RechargeDetailsActivity::class.java,
            Intent(app, RechargeDetailsActivity::class.java).putExtra("type", 3)).setup().get()
        // Same polling as the recharge test: up to 15 seconds, idling the main looper and sleeping
        // 20 ms each round.
        val end = System.currentTimeMillis() + 15_000
        while (details.crystalAdapter.data.isEmpty()) {
            assertTrue("timed out waiting for the crystal records", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val record = details.crystalAdapter.data[0] as RechargeDetailModel
        // The exchange is listed as a negative amount, the 500 crystals spent.
        assertEquals(-500, record.amount)
        assertTrue(details.coinAdapter.data.isEmpty())
    }
}
