/*
 * Runs the unfriend path from a profile screen. Two users are made friends on the server and in
 * the local database, and the profile must first show its add box checked. Choosing delete in the
 * box's dialog must end the friendship on the server, empty the local friend rows and uncheck the
 * box. AppRun owns the server and the app; it is prepared before each test and stopped after it.
 */
package app.users.ui

import android.content.Intent
import app.friends.userInfoSaveSuspend
import com.norrira.lite.app_base.model.UserInfoModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.users.view.act.UserInfoActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import app.res.ResourceIds
import stubserver.AppRun
import stubserver.ChatCalls

/** A friend deleted from their profile (the checked add box, its dialog): /FriendDelete, and the kept row goes. */
@RunWith(RobolectricTestRunner::class)
class FriendDeleteTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aFriendDeletedFromTheProfileIsNoLongerAFriend() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230101")
        val friend = run.server.registerUser("201001230102", "secret2")
        ChatCalls.of(run.server).befriend(me.id.toLong(), friend.id.toLong())
        // The friend is also saved locally with isFriend 1, so both the server and the local store
        // agree on the friendship before the profile opens.
        runBlocking { userInfoSaveSuspend(UserInfoModel().apply { id = friend.id; nickname = friend.nickname; isFriend = 1 }) }

        val profile = Robolectric.buildActivity(UserInfoActivity::class.java,
            Intent(run.app, UserInfoActivity::class.java).putExtra("userId", friend.id)).setup().get()
        // Both conditions are awaited together, so the tap below only happens on a profile that
        // already shows the friendship.
        assertTrue(AppRun.idleUntil { profile.userInfo != null && profile.binding.ctvAdd.isChecked })
        assertTrue(AppRun.idleUntil {
            // Local friend rows for the logged-in id must exist first. Otherwise the emptiness
            // check at the end would pass with nothing removed.
            runBlocking { LiteDB.db.conversationDao().getFriendsByLoginId(me.id) }!!.isNotEmpty()
        })
        // The click handler is called directly with the add box. On a checked box it shows the
        // dialog whose delete button is pressed next.
        profile.onNoDoubleClick(profile.binding.ctvAdd)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(ResourceIds.bt_delete).performClick()

        // The server change and the local removal are polled separately, because they can finish
        // at different times.
        assertTrue(AppRun.idleUntil { !ChatCalls.of(run.server).areFriends(me.id.toLong(), friend.id.toLong()) })
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.conversationDao().getFriendsByLoginId(me.id) }!!.isEmpty()
        })
        assertFalse(profile.binding.ctvAdd.isChecked)
    }
}
