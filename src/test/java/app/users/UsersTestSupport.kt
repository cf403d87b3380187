package app.users

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AppServices
import com.norrira.lite.account.export.AccountModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.norrira.lite.account.view.act.StartActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ServerState
import stubserver.StubServer

/** StartActivityTest's set-up (ARouter's route cache, a network), the server stand-in, a log-in. */
object UsersTestSupport {

    fun prepare(server: StubServer) {
        server.start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", listOf("account", "chat", "main", "rooms", "users")
                .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .commit()
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The program's start: StartActivity runs the start-up tasks, then opens the log-in screen.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        idleUntil { shadowOf(app).nextStartedActivity != null }
    }

    fun finish(server: StubServer) {
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /** Registers [phone] on the server and logs in with the app's own log-in call and saveLogin. */
    fun logIn(server: StubServer, phone: String): ServerState.User {
        val user = server.registerUser(phone, "secret1")
        val model = runBlocking {
            AccountModule.instance.loginByAccount(phone, StubServer.md5("secret1"), "d1", "1", "", "2", "1")
        }
        AppServices.accountService.saveLogin(model)
        return user
    }

    /** HeInformation of [userId] as the logged-in user sees it, asked with the app's token. */
    fun heInformation(server: StubServer, userId: String): com.google.gson.JsonObject {
        val url = server.baseUrl() + "/WebServers/User/HeInformation?touserid=" + userId +
            "&token=" + AppServices.accountService.getAvatarUrl()
        val body = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute()
            .use { it.body!!.string() }
        return com.google.gson.JsonParser.parseString(body).asJsonObject["data"].asJsonArray[0].asJsonObject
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
}
