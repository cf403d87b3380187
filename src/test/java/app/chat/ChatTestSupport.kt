/*
 * The tests share one order of steps: start the server, point the app at it, prepare the device,
 * start the app, then open screens and drive touches, idling the main looper after each step so
 * posted work runs. Robolectric keeps the main looper paused, so each idleFor moves the clock
 * forward and runs whatever became due.
 */
package app.chat

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.norrira.lite.R
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.chat.ui.act.ChatActivity
import java.time.Duration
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
        // Port 0 lets the system choose a free port, and baseUrl reports the one chosen.
        val server = StubServer().start(0)
        // Set before the app starts, so the network code reads this host when it is first set up.
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        val app = RuntimeEnvironment.getApplication()
        AppRun.prepareDevice(app)
        // The program's start: StartActivity runs the start-up tasks and opens the log-in screen.
        AppRun.startApp()
        return server
    }

    fun stop(server: StubServer) {
        // Cleared before the server stops, so a later test does not pick up a dead address.
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    /** Opens the chat with [with], as ChatActivity's openers pass the user. */
    fun openChat(with: ServerState.User): ChatActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), ChatActivity::class.java).putExtra("chat_user_key",
            ChatModel.UserInfo().apply { uid = with.id.toLong(); nickname = with.nickname })
        // setup drives the activity through create, start and resume. The idle that follows runs
        // the work those steps posted.
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return chat
    }

    /** The mic button (RECORD_AUDIO held) opens the record panel. */
    fun openRecordPanel(chat: ChatActivity) {
        // Granted before the click, so the permission check passes without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        chat.mBinding.chatInputPanel.mBinding.micOrKeyButton.performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** Presses the record panel's mic icon; returns where. */
    fun pressMic(chat: ChatActivity): Pair<Float, Float> {
        val icon = chat.voiceRecordView.findViewById<View>(R.id.ivVoicePanelIcon)
        // The center in the icon's parent coordinates; the events below go to voiceRecordView, so
        // the coordinates assume the icon is laid out directly in it.
        val x = icon.left + icon.width / 2f
        val y = icon.top + icon.height / 2f
        touch(chat, MotionEvent.ACTION_DOWN, x, y)
        // Recording starts 600 ms after the press.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
        return x to y
    }

    fun touch(chat: ChatActivity, action: Int, x: Float, y: Float) {
        // Down and event times of 0 are enough for the view's handlers here. idle runs only what
        // is due now, without moving the clock.
        chat.voiceRecordView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }
}
