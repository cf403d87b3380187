package app.chat

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AppServices
import com.norrira.lite.account.export.AccountModule
import app.common.util.AppState
import kotlinx.coroutines.runBlocking
import com.norrira.lite.account.view.act.StartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.ServerState
import stubserver.StubServer

/** The set-up the chat tests share: the server stand-in, ARouter's route cache, a network, a log-in. */
object ChatTestSupport {

    fun start(): StubServer {
        val server = StubServer().start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        // As in StartActivityTest: ARouter reads its route tables from the cache of a last scan.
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
        // The program's start: StartActivity runs the start-up tasks and opens the log-in screen.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        return server
    }

    fun stop(server: StubServer) {
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /** Registers a user on the server and logs the app in as the password screen does. */
    fun logIn(server: StubServer, phone: String): ServerState.User {
        val user = server.registerUser(phone, "secret1")
        val model = runBlocking {
            AccountModule.instance.loginByAccount(phone, StubServer.md5("secret1"), AppState.tag,
                AppState.appContext.packageName, "", "2", "1")
        }
        AppServices.accountService.saveLogin(model)
        shadowOf(Looper.getMainLooper()).idle()
        return user
    }
}
