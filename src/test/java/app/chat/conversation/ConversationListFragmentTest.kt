/*
 * Checks that the Message page's conversation list shows rows already stored in the local
 * database, joined with the saved friend row so that the friend's remark is shown. The test writes
 * a friend, two conversations and three system notices through the DAOs. It then adds the Message
 * tab the way the main screen does and polls the child list fragment until its adapter fills.
 * Finally it lays the list out to inspect the rendered rows: the voice row's preview, the text
 * row's time and unread badge, and the System row's red point.
 */
package app.chat.conversation

import stubserver.AppRun

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import app.account.RouteNavigator
import app.chat.ChatTestSupport
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import android.view.View
import android.widget.TextView
import com.norrira.lite.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/** The Message page: conversations of the logged-in user joined with their friends' rows. */
@RunWith(RobolectricTestRunner::class)
class ConversationListFragmentTest {

    /**
     * Started inside the test rather than in a setup method, so the teardown checks isInitialized
     * before stopping it; a test that fails before the start then raises no second error.
     */
    private lateinit var server: StubServer

    @After
    fun stop() { if (::server.isInitialized) ChatTestSupport.stop(server) }

    @Test
    fun theMessagePageListsTheStoredConversationWithTheFriendsRemark() {
        server = ChatTestSupport.start()
        val me = AppRun.logIn(server, "201001230002")
        val friend = server.registerUser("201001230003", "secret2")
        runBlocking {
            LiteDB.db.conversationDao().insertFriend(FriendsList().apply {
                // The friend row is keyed by the logged-in id, and its remark is what the first
                // list row must show.
                loginId = me.id; userid = friend.id.toLong(); nickname = friend.nickname; remark = "Ana"
            })
            LiteDB.db.countryInfoDao().insertConversation(Conversation().apply {
                mid = "m1"; fromId = friend.id.toLong(); to = me.id.toLong(); title = friend.nickname
                // unreadNum 2 is the figure the badge must read later; dTime is now, far above the
                // voice row's 1000, and the assertions expect this row at index 0.
                message = "hello"; status = 1; unreadNum = 2; dTime = System.currentTimeMillis()
            })
            // A voice message's row, as MessageNotifier stores a 2109 (its url as the message).
            LiteDB.db.countryInfoDao().insertConversation(Conversation().apply {
                mid = "m2"; fromId = 77L; to = me.id.toLong(); title = "Voice friend"; type = 2109
                message = "http://127.0.0.1/voice/1.mp3"; status = 1; dTime = 1000L
            })
            // Three unread notices, as MessageNotifier stores them.
            for (i in 1..3) LiteDB.db.friendsListDao().insertSystemMessage(SystemMessage().apply {
                // Distinct mids n1 to n3 give three separate notices for this user, which is the 3
                // the System row's red point must show.
                mid = "n$i"; lid = me.id; typeCode = 10; dTime = i.toLong()
            })
        }

        // A bare FragmentActivity is enough of a host, because the tab goes into
        // android.R.id.content rather than into the main screen's layout.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = RouteNavigator.openRoute(activity, "/chat/msg_frag") as MessageFragment
        // As MainActivity.showTab adds a tab the first time: add, signal it shown, show.
        val transaction = activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "Message")
        // onHiddenChanged(false) is called after the add is queued but before it is committed, in
        // the same order as the main screen; commitNow then shows the tab synchronously.
        tab.onHiddenChanged(false)
        transaction.show(tab).commitNow()
        // Idling the main looper runs the posted work, so the tab's child fragments exist before
        // they are looked up.
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails the test if the tab hosts no list fragment or more than one.
        val list = tab.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().single()
        // Polls up to 50 times, 50 ms apart (about 2.5 s), because the conversation query finishes
        // asynchronously; each pass idles the looper so that its result is delivered.
        for (i in 0 until 50) {
            if (list.conversationListAdapter.items.isNotEmpty()) break
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }

        val rows = list.conversationListAdapter.items
        // Only the two conversations are adapter items; the notices count toward the System row
        // and are not rows of their own.
        assertEquals(2, rows.size)
        assertEquals("Ana", rows[0].friend?.remark)
        assertEquals("hello", rows[0].conversation.message)
        // The voice row shows the voice mark where a text shows its words, not the url.
        list.mBinding.messageList.measure(0, 0); list.mBinding.messageList.layout(0, 0, 1080, 2000)
        // The measure and layout above give the RecyclerView a 1080 by 2000 area, so it binds row
        // views. View positions are offset by headerLayoutCount, so the voice row sits at
        // headerLayoutCount + 1.
        val preview = list.conversationListAdapter.getViewByPosition(
            list.conversationListAdapter.headerLayoutCount + 1, R.id.tv_system_notice_content) as TextView
        // An empty text with a start compound drawable means the voice mark is drawn as an image
        // and the url is never printed.
        assertEquals("", preview.text.toString())
        assertNotNull(preview.compoundDrawablesRelative[0])
        // Ana's row: its time and unread count read apart.
        val time = list.conversationListAdapter.getViewByPosition(list.conversationListAdapter.headerLayoutCount, R.id.tv_system_notice_time)!!
        val unread = list.conversationListAdapter.getViewByPosition(list.conversationListAdapter.headerLayoutCount, R.id.tv_red_point) as TextView
        assertEquals("2", unread.text.toString())
        // The time view must end left of where the badge begins, so the two never overlap.
        assertTrue(time.right < unread.left)
        // The System row's red point counts the unread notices.
        assertTrue(AppRun.idleUntil { list.systemRedPoint.visibility == View.VISIBLE })
        assertEquals("3", list.systemRedPoint.text.toString())
    }
}
