/*
 * Checks receiving a friend's text from end to end. The main screen binds MainService, and the
 * service connects to the stub main link. When the server queues a text, the app pulls it, stores
 * the message and its conversation, and confirms it so the queue empties. Setup points the app at
 * the stub main link through a system property that teardown clears. The service's binder is
 * handed to Robolectric before MainActivity starts, so the bind can succeed.
 */
package app.friends

import android.content.ComponentName
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.main.view.act.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.ChatCalls

/**
 * Receiving: the main screen binds MainService, whose main link tells it to pull; /Receive hands
 * out a friend's text, which is saved with its conversation, and /Confirm empties the queue.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveMessagesTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        // The stub main link's address is set as a property before the app starts, and teardown
        // clears it so it does not carry over into other tests.
        System.setProperty("norrira.mainlink", ChatCalls.of(run.server).mainLink().address())
    }

    @After
    fun tearDown() {
        System.clearProperty("norrira.mainlink")
        run.stop()
    }

    @Test
    fun aTextAnnouncedOnTheMainLinkIsPulledSavedAndConfirmed() {
        AppRun.startApp()
        shadowOf(run.app).clearNextStartedActivities()
        val me = AppRun.logIn(run.server, "201001230011")
        val friend = run.server.registerUser("201001230012", "secret2")
        // Android creates the service MainActivity binds; Robolectric hands its binder over.
        val service = Robolectric.buildService(MainService::class.java).create().get()
        // Registers the created service's own binder, so Robolectric has one to return when
        // MainService is bound.
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            ComponentName(run.app, MainService::class.java), service.onBind(null))
        run.startReaches(MainActivity::class.java, "main-for-receiving")
        // Waits until the link reports this user connected, so the text sent next is announced to
        // a live connection.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).mainLink().connected(me.id) })

        ChatCalls.of(run.server).say(friend, me.id.toLong(), "hi from a friend", "m-in-1")

        // An empty pending queue shows that the text was pulled and confirmed; the stored
        // conversation is awaited separately because its write may land later.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(me.id.toLong()).isEmpty() })
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.countryInfoDao().getConversationsWithDetails(me.id.toLong()) }!!.isNotEmpty()
        })
        // Reads up to 20 recent messages between the friend and the user; single() requires
        // exactly one to have been saved.
        val saved = runBlocking { LiteDB.db.errorCodeDao().getRecentMessages(friend.id.toLong(), me.id, 20) }!!.single()
        assertEquals("hi from a friend", saved.msg)
        val conversation = runBlocking { LiteDB.db.countryInfoDao().getConversationsWithDetails(me.id.toLong()) }!!.single()
        assertEquals("hi from a friend", conversation.conversation.message)
        // One unread on the conversation, for the single text received.
        assertEquals(1, conversation.conversation.unreadNum)
    }
}
