/*
 * Runs the app under Robolectric against StubServer, as the screen tests above use it. Each AppRun
 * owns one server: prepare starts it on a free port, publishes its base URL as a system property
 * and sets up the device, and stop undoes both. prepare must come before startApp or logIn so the
 * app's calls reach the server. The companion functions start the app, log in, and drive the main
 * looper while the server answers from other threads.
 */
package stubserver

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.norrira.lite.account.view.act.StartActivity
import app.account.AppServices
import app.common.util.AppState
import com.norrira.lite.account.export.AccountModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * The app run as Android runs it under Robolectric, against the server stand-in: [prepare] points
 * the app at [server] and sets up what a device has; [startReaches] runs StartActivity.
 * Surefire gives each test class a JVM of its own, so the app's singletons start fresh per class.
 */
class AppRun {

    /**
     * A new server for each AppRun; the tests use it through run.server.
     */
    val server = StubServer()
    val app = RuntimeEnvironment.getApplication()

    fun prepare() {
        // Port 0 lets the system pick a free port, which baseUrl then reports.
        server.start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        prepareDevice(app)
    }

    fun stop() {
        // The property is cleared before the server stops, so it never outlives the server it
        // names.
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /** Runs StartActivity, checks that it opened [expected] and finished, and shows that screen. */
    fun <T : Activity> startReaches(expected: Class<T>, name: String): T {
        val start = Robolectric.buildActivity(StartActivity::class.java).setup().get()
        // Idling the main looper lets the start-up tasks post the next screen's intent.
        shadowOf(Looper.getMainLooper()).idle()
        val next = shadowOf(app).nextStartedActivity
        assertEquals(expected.name, next.component?.className)
        // StartActivity must finish itself after handing off.
        assertTrue(start.isFinishing)
        val screen = Robolectric.buildActivity(expected, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        ScreenReport.show(screen, name)
        return screen
    }

    companion object {
        /** The program's start: StartActivity runs the start-up tasks and opens its next screen. */
        fun startApp() {
            val app = RuntimeEnvironment.getApplication()
            Robolectric.buildActivity(StartActivity::class.java).setup()
            // Waits only until some next screen has been queued; the intent is left in the queue.
            idleUntil { shadowOf(app).peekNextStartedActivity() != null }
        }

        /** Registers [phone] on the server and logs the app in as the password screen does. */
        fun logIn(server: StubServer, phone: String): ServerState.User {
            // Every user logged in this way has the password "secret1", sent as its MD5 hash, as
            // the password screen sends it.
            val user = server.registerUser(phone, "secret1")
            // loginByAccount is a suspend function, so runBlocking runs it on the test thread and
            // returns its model.
            val model = runBlocking {
                AccountModule.instance.loginByAccount(phone, StubServer.md5("secret1"), AppState.tag,
                    AppState.appContext.packageName, "", "2", "1")
            }
            AppServices.accountService.saveLogin(model)
            // Idling after saveLogin lets the main-thread observers of the login run before the
            // test goes on.
            shadowOf(Looper.getMainLooper()).idle()
            return user
        }

        /** Runs the main looper until [done] holds (the server answers on other threads). */
        fun idleUntil(done: () -> Boolean): Boolean {
            // At most 400 rounds with a 25 ms sleep each, about 10 seconds plus the idling time.
            // It returns false instead of throwing, so callers assert the result.
            repeat(400) {
                shadowOf(Looper.getMainLooper()).idle()
                if (done()) return true
                Thread.sleep(25)
            }
            return false
        }

        /** What a device that ran the app before has: ARouter's route cache and a network. */
        fun prepareDevice(app: android.app.Application) {
            // ARouter finds its route tables by scanning the APK's dex, which Robolectric has not;
            // it then reads them from the cache its last scan left, as on a second run.
            val info = app.packageManager.getPackageInfo(app.packageName, 0)
            // commit writes synchronously, so the cache is in place before ARouter reads it.
            app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
                .putString("LAST_VERSION_NAME", info.versionName)
                .putInt("LAST_VERSION_CODE", info.versionCode)
                .putStringSet("ROUTER_MAP", listOf("arouterapi", "account", "chat", "main", "rooms", "users")
                    .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                    .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
                .commit()
            // The device is on a network that reaches the internet (StartActivity checks it first).
            val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
            val internet = ShadowNetworkCapabilities.newInstance()
            shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            // The internet capability is attached to the active network, which is the one the app
            // sees.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        }
    }
}
