/*
 * Checks the Friends page the first time it shows. The page fetches the friend list from the stub
 * server and stores it in the local database. A search for a remark set only on the server narrows
 * the list to that friend, and a long press on the row offers an item that opens the remark editor
 * with the current remark. The test creates two friendships and a remark before opening the tab.
 * It signals the tab shown and selects page 0 so the sync runs, then polls the database until both
 * friends are stored.
 */
package app.chat.conversation

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.FragmentActivity
import app.account.RouteNavigator
import com.norrira.lite.R
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.FriendsList
import com.norrira.lite.users.view.act.EditRemarkActivity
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
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ChatCalls

/**
 * The Friends page when it first shows: its friends come from the server (UserCompanionsList,
 * after the newest kept) and are kept; the search finds one by its remark, and a long press
 * offers the remark edit.
 */
@RunWith(RobolectricTestRunner::class)
class FriendsSyncTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun friendsAreSyncedFoundByRemarkAndTheirRemarkOfferedOnLongPress() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230091")
        val omar = run.server.registerUser("201001230092", "secret2").apply { nickname = "Omar" }
        val nadia = run.server.registerUser("201001230093", "secret3").apply { nickname = "Nadia" }
        ChatCalls.of(run.server).befriend(me.id.toLong(), omar.id.toLong())
        ChatCalls.of(run.server).befriend(me.id.toLong(), nadia.id.toLong())
        // The server's remarks are keyed by owner and then by friend; computeIfAbsent creates the
        // owner's inner map on first use before this friend's remark is put in it.
        run.server.state.remarks.computeIfAbsent(me.id) { java.util.concurrent.ConcurrentHashMap() }[omar.id] = "Cousin"

        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = RouteNavigator.openRoute(activity, "/chat/msg_frag") as MessageFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "Message").commitNow()
        tab.onHiddenChanged(false) // as MainActivity.showTab signals the tab's first add
        tab.mBinding.viewPager.currentItem = 0 // the Friends page chosen
        shadowOf(Looper.getMainLooper()).idle()
        val page = tab.mBinding.viewPager.adapter!!.instantiateItem(tab.mBinding.viewPager, 0) as FriendSearchFragment

        // kept() queries the rows stored for the logged-in id on every call, so the polling below
        // sees later inserts; the !! fails the test if the DAO returns null.
        fun kept() = runBlocking { LiteDB.db.conversationDao().getFriendsByLoginId(me.id) }!!
        assertTrue(AppRun.idleUntil { kept().size == 2 })
        // Compared as a set because the stored order is not what this test checks.
        assertEquals(setOf("Omar", "Nadia"), kept().map { it.nickname }.toSet())
        // The page's own reloads (the sync's and event 17's, with their in-room lists) settle first.
        AppRun.idleUntil { false }

        // The text matches only the remark and neither nickname, so a single result shows that the
        // search looks at remarks.
        page.editTextView.setText("cous")
        page.onEditorAction(page.editTextView, EditorInfo.IME_ACTION_SEARCH, null)
        assertTrue(AppRun.idleUntil { page.friendsListAdapter.data.size == 1 })
        assertEquals(omar.id.toLong(), (page.friendsListAdapter.data[0] as FriendsList).userid)

        // Clears the record of started activities, so nextStartedActivity below returns the
        // editor's intent rather than an earlier one.
        shadowOf(run.app).clearNextStartedActivities()
        // The adapter's long-click listener is invoked directly for position 0, the only row left
        // after the search; a plain View stands in for the row view.
        page.friendsListAdapter.getOnItemLongClickListener()!!
            .onItemLongClick(page.friendsListAdapter, View(activity), 0)
        // The long press shows a dialog, and clicking its tvItem entry is what starts the remark
        // editor.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvItem).performClick()
        val edit = shadowOf(run.app).nextStartedActivity
        assertEquals(EditRemarkActivity::class.java.name, edit.component?.className)
        // The remark set on the server reaches the editor under the "userRemark" extra.
        assertEquals("Cousin", edit.getStringExtra("userRemark"))
    }
}
