/*
 * Blocks a user from their profile, then unblocks them from the settings list, checking the
 * server's block set after each step. The profile is built directly from an intent carrying the
 * other user's id. The block and unblock actions are invoked as the menu and the dialog would
 * invoke them. server.state.blocked is read under the signed-in user's id.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import app.users.UsersTestSupport
import app.users.ui.BlackListUnblockAction
import app.users.ui.FriendBlockAction
import com.norrira.lite.users.model.FollowerModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.AppRun
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class BlackListActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun aUserBlockedFromTheirProfileIsInTheBlockedListUntilUnblocked() {
        val other = server.registerUser("201009999999", "secret2")
        other.nickname = "Sami"
        val me = AppRun.logIn(server, "201001234567")
        val app = RuntimeEnvironment.getApplication()
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java,
            Intent(app, UserInfoActivity::class.java).putExtra("userId", other.id)).setup().get()
        // The block action needs the loaded profile, so the test waits for userInfo first.
        AppRun.idleUntil { profile.userInfo != null }

        // The profile menu's block item, confirmed in its dialog.
        FriendBlockAction(profile).invoke(profile.binding.ctvAdd)
        // orEmpty covers the time before any block, when the map has no entry for this user.
        AppRun.idleUntil { server.state.blocked[me.id].orEmpty().isNotEmpty() }
        assertEquals(setOf(other.id), server.state.blocked[me.id])

        // Settings' blocked list, then its unblock dialog confirmed.
        val list = Robolectric.buildActivity(BlackListActivity::class.java, Intent(app, BlackListActivity::class.java)).setup().get()
        AppRun.idleUntil { list.adapter.data.isNotEmpty() }
        // single() fails if the list holds anything other than the one blocked user.
        val row = list.adapter.data.single() as FollowerModel.Follower
        assertEquals("Sami", row.nickname)
        BlackListUnblockAction(list, row).invoke(list.binding.fansList)
        // With orEmpty, either an empty set or a removed entry counts as unblocked.
        AppRun.idleUntil { server.state.blocked[me.id].orEmpty().isEmpty() }
        assertTrue(server.state.blocked[me.id].orEmpty().isEmpty())
    }
}
