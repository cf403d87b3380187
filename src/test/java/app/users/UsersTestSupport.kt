package app.users

import android.os.Looper
import app.account.AppServices
import com.norrira.lite.account.export.AccountModule
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import com.norrira.lite.account.view.act.StartActivity
import org.robolectric.Shadows.shadowOf
import stubserver.ServerState
import stubserver.AppRun
import stubserver.StubServer

/** StartActivityTest's set-up (ARouter's route cache, a network), the server stand-in, a log-in. */
object UsersTestSupport {

    fun prepare(server: StubServer) {
        server.start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        AppRun.prepareDevice(app)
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
