package app.chat

import android.os.Looper
import app.account.AppServices
import com.norrira.lite.account.export.AccountModule
import app.common.util.AppState
import kotlinx.coroutines.runBlocking
import com.norrira.lite.account.view.act.StartActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.ServerState
import stubserver.AppRun
import stubserver.StubServer

/** The set-up the chat tests share: the server stand-in, ARouter's route cache, a network, a log-in. */
object ChatTestSupport {

    fun start(): StubServer {
        val server = StubServer().start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        AppRun.prepareDevice(app)
        // The program's start: StartActivity runs the start-up tasks and opens the log-in screen.
        AppRun.startApp()
        return server
    }

    fun stop(server: StubServer) {
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

}
