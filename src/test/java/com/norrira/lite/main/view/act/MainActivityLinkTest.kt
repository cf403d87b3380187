/*
 * Runs the home screen against the stub server's main link under Robolectric. setUp prepares the
 * run and puts the link's address in a system property before any activity starts, and tearDown
 * clears it before stopping the run. The test binds a real MainService to MainActivity and waits
 * until the link reports the user connected. It then pushes a friend's message and blocks the room
 * calls by holding the MainCalls monitor. While they are held, a second device logs in over a raw
 * socket, so the forced log-out comes before the Related tab's replies.
 */
package com.norrira.lite.main.view.act

import android.content.ComponentName
import android.view.View
import android.widget.TextView
import app.account.AppServices
import app.rank.ui.MainRoomFragment
import app.res.StringIds
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.service.main.MainService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ChatCalls
import stubserver.MainCalls
import stubserver.StubServer
import java.net.Socket
import java.util.concurrent.CountDownLatch
import kotlin.concurrent.thread

/**
 * The home screen on the main link MainService holds: a friend's text lights the Message tab's
 * red point; a log-in of the same account elsewhere makes the link report a log-in error, which
 * the home screen turns into the forced log-out prompt.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityLinkTest {
    private val run = AppRun()

    @Before fun setUp() {
        run.prepare()
        // The address has the form host:port, and the test later reads the port back from the part
        // after the last colon.
        System.setProperty("norrira.mainlink", ChatCalls.of(run.server).mainLink().address())
    }

    @After fun tearDown() {
        System.clearProperty("norrira.mainlink")
        run.stop()
    }

    @Test(timeout = 120000)
    fun aFriendsTextLightsTheMessageRedPointAndALogInElsewhereForcesTheLogOut() {
        AppRun.startApp()
        // Drops the activities the start launched, so later checks see only what this test opens.
        shadowOf(run.app).clearNextStartedActivities()
        val me = AppRun.logIn(run.server, "201001230021")
        val friend = run.server.registerUser("201001230022", "secret2")
        // Android creates the service MainActivity binds; Robolectric hands its binder over.
        val service = Robolectric.buildService(MainService::class.java).create().get()
        // Registers the binder so that MainActivity's bindService receives this service instance.
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            ComponentName(run.app, MainService::class.java), service.onBind(null))
        val main = run.startReaches(MainActivity::class.java, "main-on-the-link")
        // Waits until the link lists the user as connected, so the pushed message has a client to
        // reach.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).mainLink().connected(me.id) })
        val redPoint = main.binding.tabLayout.getRedPointView()
        // The badge starts hidden, and one message must both show it and set its count to 1.
        assertEquals(View.GONE, redPoint.visibility)

        ChatCalls.of(run.server).say(friend, me.id.toLong(), "hi", "m-red-1")
        assertTrue(AppRun.idleUntil { redPoint.visibility == View.VISIBLE })
        assertEquals("1", redPoint.text.toString())

        // The Related tab asks its rooms while the room calls wait, so they are answered only after
        // the log-out: the rooms as asked, the recommendations refused (1003).
        val held = CountDownLatch(1)
        val release = CountDownLatch(1)
        // The daemon thread takes the MainCalls monitor and keeps it until release is counted
        // down. held confirms the lock is taken before the tab asks, and the daemon flag keeps a
        // waiting thread from holding the JVM open.
        thread(isDaemon = true) { synchronized(MainCalls.of(run.server)) { held.countDown(); release.await() } }
        held.await()
        val roomTab = main.roomTab.value as MainRoomFragment
        // Selecting page 2 of the room pager makes the Related tab send its requests, which now
        // wait on the held monitor.
        roomTab.vpRoomFragment.currentItem = 2

        // The same account logs in on another device, which opens its own main link.
        val other = run.server.state.login("201001230021", StubServer.md5("secret1"), "other-device")
        Socket(java.net.InetAddress.getLoopbackAddress(),
            ChatCalls.of(run.server).mainLink().address().substringAfterLast(':').toInt()).use { socket ->
            socket.getOutputStream().write("${other.tokenChat}\nother\n".toByteArray())
            socket.getOutputStream().flush()
            // The prompt logs the account out and tells why.
            assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 2 })
        }
        // The refused recommendations leave the home screen standing.
        release.countDown()
        // The header appearing shows the Related tab has handled its replies.
        assertTrue(AppRun.idleUntil { roomTab.relatedFragment.relatedAdapter.hasHeaderLayout() })
        // Forty idles 25 ms apart, about a second in all, give the prompt time to show after the
        // last reply.
        repeat(40) { shadowOf(android.os.Looper.getMainLooper()).idle(); Thread.sleep(25) }
        // Collects the text of every TextView under a view, depth first, so the prompt can be
        // found by its message.
        fun texts(v: View): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Passes if any shown dialog holds the login error string anywhere in its window.
        assertTrue(ShadowDialog.getShownDialogs().any {
            texts(it.window!!.decorView).contains(ResourceUtils.getString(StringIds.login_err))
        })
    }
}
