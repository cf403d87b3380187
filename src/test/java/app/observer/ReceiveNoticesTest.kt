/*
 * Checks four server notices that are pulled over /Receive after the main link announces them. A
 * 2102 system message is stored as an unread notice and posted as notification 2001. A 2110 sets
 * the coin balance, a 2113 from another user removes that user's stored new-friend row, and a 2116
 * sets the new-task flag. All four must be confirmed, which leaves the queue empty. The main-link
 * property is set in setup and cleared in teardown, and the service binder is registered before
 * MainActivity starts.
 */
package app.observer

import android.app.NotificationManager
import android.content.ComponentName
import app.account.AppServices
import app.keys.AppPrefs
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NewFriends
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
 * The server's notices pulled with /Receive (EventObserver2): a system message (2102) kept and
 * notified, a balance (2110) set as the coin balance, a user sync (2113) dropping that user's
 * pending request, a task (2116) raising the new-task flag; all confirmed.
 */
@RunWith(RobolectricTestRunner::class)
class ReceiveNoticesTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        System.setProperty("norrira.mainlink", ChatCalls.of(run.server).mainLink().address())
    }

    @After
    fun tearDown() {
        System.clearProperty("norrira.mainlink")
        run.stop()
    }

    @Test
    fun systemBalanceUserAndTaskNoticesAreHandledAndConfirmed() {
        AppRun.startApp()
        shadowOf(run.app).clearNextStartedActivities()
        val me = AppRun.logIn(run.server, "201001230111")
        val other = run.server.registerUser("201001230112", "secret2")
        runBlocking {
            // A stored new-friend row from the other user, which the 2113 notice must remove.
            LiteDB.db.norriraTeamDao().insertNewFriend(NewFriends().apply { lid = me.id; id = other.id; name = other.nickname })
        }
        val service = Robolectric.buildService(MainService::class.java).create().get()
        // Registers the created service's binder, so the main screen's bind to MainService
        // receives it.
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            ComponentName(run.app, MainService::class.java), service.onBind(null))
        run.startReaches(MainActivity::class.java, "main-for-notices")
        // Waits for the link connection before pushing anything, so the notices are announced to a
        // live connection.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).mainLink().connected(me.id) })

        val chat = ChatCalls.of(run.server)
        val to = me.id.toLong()
        // The system message's msg is a JSON string, and its type_code and content are what the
        // stored notice is checked against.
        chat.push(to, 2102, MessageIM.Message2102.newBuilder().setAppId(0)
            .setMsg("{\"type_code\":10,\"content\":\"You were promoted\"}").build())
        chat.push(to, 2110, MessageIM.Message2110.newBuilder().setBalance(777).build())
        chat.push(to, 2113, MessageIM.Message2113.newBuilder().setFromId(other.id.toLong()).build())
        chat.push(to, 2116, MessageIM.Message2116.newBuilder().setTaskId(3).build())

        // An empty queue means all four notices were confirmed.
        assertTrue(AppRun.idleUntil { chat.pending(to).isEmpty() })
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.friendsListDao().getUnreadMessagesExcludingType(me.id) }!!.isNotEmpty()
        })
        // single() requires that exactly one unread notice was stored for this user.
        val notice = runBlocking { LiteDB.db.friendsListDao().getUnreadMessagesExcludingType(me.id) }!!.single()
        assertEquals(10, notice.typeCode)
        assertEquals("You were promoted", notice.content)
        val notifications = run.app.getSystemService(NotificationManager::class.java)
        // The notification is polled by its id, 2001, since it is posted asynchronously.
        assertTrue(AppRun.idleUntil { shadowOf(notifications).getNotification(2001) != null })
        assertEquals(777L, AppServices.accountService.getCoin().value)
        assertTrue(AppRun.idleUntil {
            // The other user's new-friend row must disappear once the 2113 notice is handled.
            runBlocking { LiteDB.db.norriraTeamDao().getNewFriend(other.id, me.id) } == null
        })
        // The flag is read for the logged-in user's id.
        assertTrue(AppPrefs.instance.newTaskSetting(me.id).value)
    }
}
