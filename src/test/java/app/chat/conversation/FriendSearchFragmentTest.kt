/*
 * Checks the Friends page of the Message tab. After two friends are saved locally, its adapter
 * lists them with the friend who is in a room first and marked. It also shows the friend count,
 * and a search typed into the box narrows the list. AppRun prepares the stub server before each
 * test and stops it after. The test befriends both users on the server, puts one into a room it
 * creates, and then drives the page's views and editor callback directly.
 */
package app.chat.conversation

import android.os.Looper
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.account.RouteNavigator
import app.friends.userInfoSaveSuspend
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.entities.FriendsList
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
import stubserver.MainCalls

/**
 * The Friends page: friends saved from their profiles are listed, those in a room first and
 * marked (UserCompanionsInRoomList), and the search box finds them by name.
 */
@RunWith(RobolectricTestRunner::class)
class FriendSearchFragmentTest {

    /**
     * One AppRun per test instance holds the stub server and the app that setup, the test and
     * teardown all share.
     */
    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun friendsAreListedInRoomFirstAndFoundByName() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230051")
        val omar = run.server.registerUser("201001230052", "secret2").apply { nickname = "Omar" }
        val nadia = run.server.registerUser("201001230053", "secret3").apply { nickname = "Nadia" }
        ChatCalls.of(run.server).befriend(me.id.toLong(), omar.id.toLong())
        ChatCalls.of(run.server).befriend(me.id.toLong(), nadia.id.toLong())
        val room = MainCalls.of(run.server).createRoom(nadia.id, "Nadia's room", "1", "1")
        // Only the second friend enters the room, which is why the in-room flags must read true
        // and then false.
        MainCalls.of(run.server).enter(room.id, nadia.id)

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = RouteNavigator.openRoute(activity, "/chat/msg_frag") as MessageFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "Message").commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        // instantiateItem at position 0 returns the Friends page held by the pager's adapter, so
        // its views can be reached without swiping the pager.
        val page = tab.mBinding.viewPager.adapter!!.instantiateItem(tab.mBinding.viewPager, 0) as FriendSearchFragment

        // Each profile is saved with isFriend set, and runBlocking waits for each suspend save;
        // the page is then expected to reach two rows by itself.
        for (user in listOf(omar, nadia)) runBlocking {
            userInfoSaveSuspend(UserInfoModel().apply { id = user.id; nickname = user.nickname; isFriend = 1 })
        }
        assertTrue(AppRun.idleUntil { page.friendsListAdapter.data.size == 2 })
        val rows = page.friendsListAdapter.data.map { it as FriendsList }
        // Order and flags are checked together: the row whose isInRoom is true must lead.
        assertEquals(listOf("Nadia", "Omar"), rows.map { it.nickname })
        assertEquals(listOf(true, false), rows.map { it.isInRoom })
        // The part before the slash is the number of friends listed.
        assertEquals("2/2500", page.friendsNumTotalText.text.toString())

        // A lowercase prefix must still match the capitalised nickname.
        page.editTextView.setText("oma")
        // Calling onEditorAction with IME_ACTION_SEARCH stands in for the keyboard's search key;
        // no KeyEvent is passed.
        page.onEditorAction(page.editTextView, EditorInfo.IME_ACTION_SEARCH, null)
        assertTrue(AppRun.idleUntil { page.friendsListAdapter.data.size == 1 })
        // The one remaining row is identified by its userid, not by its name.
        assertEquals(omar.id.toLong(), (page.friendsListAdapter.data[0] as FriendsList).userid)
    }
}
