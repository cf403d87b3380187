/*
 * Tests entering a room without AppRun. Each instance starts its own StubServer and points the app
 * at it through a system property. It primes ARouter's route cache, gives Robolectric an active
 * network with internet, and runs StartActivity so the start-up tasks run. The test saves a server
 * session into the account service, binds RoomService by hand and opens RoomActivity. waitFor
 * pumps the main looper while replies arrive from the room link on other threads. It checks the
 * room state filled from the server, the online list, the entry runway, and a chat line that goes
 * out and comes back into the chat list.
 */
package com.norrira.lite.room.ui.room

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import app.account.AppServices
import app.res4.RoomRes
import com.norrira.lite.account.view.act.StartActivity
import com.norrira.lite.app_base.model.LoginModel
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.service.RoomStateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.RoomCalls
import stubserver.ServerState
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomActivityTest {

    /**
     * The server starts when the test instance is built, before setUp, and tearDown stops it.
     */
    private val server = StubServer().start(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // This is set before StartActivity is built below, so the app's start-up already sees this
        // server's address.
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        // ARouter reads its route tables from the cache its last scan left (as in StartActivityTest).
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // The version name and code are the installed package's own. ROUTER_MAP holds one Root and
        // one Providers class per module, so five modules give ten names, for example
        // com.alibaba.android.arouter.routes.ARouter$$Root$$account.
        app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).edit()
            .putString("LAST_VERSION_NAME", info.versionName)
            .putInt("LAST_VERSION_CODE", info.versionCode)
            .putStringSet("ROUTER_MAP", listOf("account", "chat", "main", "rooms", "users")
                .flatMap { listOf("ARouter\$\$Root\$\$$it", "ARouter\$\$Providers\$\$$it") }
                .map { "com.alibaba.android.arouter.routes.$it" }.toSet())
            .commit()
        // Robolectric's connectivity shadow gives the active network the internet capability, so
        // code that checks for a connection finds one.
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        val internet = ShadowNetworkCapabilities.newInstance()
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // The program's start runs the start-up tasks (ARouter, modules) and reaches the log-in screen.
        Robolectric.buildActivity(StartActivity::class.java).setup()
        // Runs the tasks that start-up posted to the main looper before any test code goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun tearDown() {
        // The room link is stopped before the server. The host property is then cleared so it does
        // not carry over into later tests in the JVM.
        RoomCalls.of(server).stop()
        server.stop()
        System.clearProperty(StubServer.HOST_PROPERTY)
    }

    /** Logs the user in as the log-in screen leaves it: the server's session saved by the account service. */
    private fun logIn(user: ServerState.User, password: String) {
        // The password is hashed with StubServer.md5 before the server's login. The session's four
        // tokens fill LoginToken in the order token, room, activity, chat, and data holds one
        // UserInfoModel whose id and prettyId are both the user's id.
        val session = server.state.login(user.phone, StubServer.md5(password), "")
        val info = UserInfoModel().apply { id = user.id; prettyId = user.id; nickname = user.nickname }
        AppServices.accountService.saveLogin(
            LoginModel(token = LoginModel.LoginToken(session.token, session.tokenRoom,
                session.tokenActivity, session.tokenChat), data = listOf(info))
        )
    }

    /** Runs the main looper until the condition holds (the link's replies arrive on other threads). */
    private fun waitFor(what: String, condition: () -> Boolean) {
        // There is a 15-second deadline. Each round idles the main looper, then sleeps 20 ms so
        // other threads can deliver. When time runs out, check throws an IllegalStateException
        // naming what was awaited.
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One more idle runs any work that the last reply posted after the condition became true.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun openRoom(roomId: Long): RoomActivity {
        // Android would create and bind the room service; Robolectric hands the activity the binder.
        val service = Robolectric.setupService(RoomService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindService(
            ComponentName(app, RoomService::class.java), service.onBind(null))
        // The room to enter travels as a RoomLoginModel under the "room" extra. setup() then runs
        // the activity through create, start and resume.
        val intent = Intent(app, RoomActivity::class.java).putExtra("room", RoomLoginModel(roomId))
        return Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get()
    }

    @Test
    fun enteringARoomOverTheRoomLinkFillsTheRoomAndChatGoesOverIt() {
        val owner = server.registerUser("201000000001", "secret1")
        val room = RoomCalls.of(server).createRoom(owner, "Night talk", null)
        logIn(owner, "secret1")

        val activity = openRoom(room.id)
        // The room id in RoomStateService changes only once the entry reply has been handled.
        waitFor("the 10001 reply") { RoomStateService.instance.roomId.value == room.id }

        assertEquals("Night talk", RoomStateService.instance.roomName.value)
        // This is read from the server's side: the owner is the room's only online user.
        assertEquals(listOf(owner.id), room.onlineIds())
        waitFor("the online list (10054)") { RoomStateService.instance.observers.size == 1 }
        assertEquals(owner.id, RoomStateService.instance.observers[0].uid)
        waitFor("the entry runway (10007)") {
            activity.findViewById<android.view.View>(com.norrira.lite.R.id.llEnterRunaway)?.visibility == android.view.View.VISIBLE
        }

        // Room chat (10003): the line goes over the link, the room keeps it, the input is cleared.
        activity.roomBottomUiController.etMessage.setText("hello room")
        // The click reads etMessage, which was set just above.
        activity.findViewById<android.view.View>(RoomRes.ViewIds.ivSend).performClick()
        waitFor("the 10003 message") { room.messageTexts() == listOf("hello room") }
        // The input is cleared once the message has been sent.
        assertEquals("", activity.roomBottomUiController.etMessage.text.toString())
        // The line comes back over the link (10003) and shows in the room's chat list.
        val chat = activity.findViewById<androidx.recyclerview.widget.RecyclerView>(com.norrira.lite.R.id.rvRoomChat)
        waitFor("the line in the chat") {
            (chat.adapter as app.room.chat.RoomChatAdapter).data.any {
                (it as? com.norrira.lite.room.model.RoomChatModel)?.textMessage?.message == "hello room"
            }
        }
        // Leaves the room so the activity does not stay in it after the test.
        activity.exitRoom()
    }
}
