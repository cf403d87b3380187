/*
 * Holds the set-up and tear-down shared by the user tests, plus a direct read of a profile from
 * StubServer. prepare starts the server, points the app at it through the host system property,
 * prepares the device and starts the app. finish clears the property and stops the server, so the
 * two calls must pair around each test. heInformation skips the app's network layer and asks the
 * server with a plain OkHttp call.
 */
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
        // The property is set from baseUrl() after start and before the app starts, so the app's
        // requests go to this server.
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        AppRun.prepareDevice(app)
        // The program's start: StartActivity runs the start-up tasks, then opens the log-in screen.
        AppRun.startApp()
    }

    fun finish(server: StubServer) {
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }


    /** HeInformation of [userId] as the logged-in user sees it, asked with the app's token. */
    fun heInformation(server: StubServer, userId: String): com.google.gson.JsonObject {
        val url = server.baseUrl() + "/WebServers/User/HeInformation?touserid=" + userId +
            "&token=" + AppServices.accountService.getToken()
        val body = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(url).build()).execute()
            .use { it.body!!.string() }
        // Takes the first element of the data array. A reply without data, or with an empty array,
        // throws here rather than returning null.
        return com.google.gson.JsonParser.parseString(body).asJsonObject["data"].asJsonArray[0].asJsonObject
    }

}
