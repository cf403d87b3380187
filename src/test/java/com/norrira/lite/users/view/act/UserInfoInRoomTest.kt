/*
 * Checks that the in-room button on a profile follows the viewed user's privacy setting and opens
 * their room. The other user creates and enters a room, then sets seeinroom to 1 through a raw
 * HTTP call with their own token. Only after that does the viewer log in. As a stranger the viewer
 * sees the button hidden, and once befriended a fresh profile shows it. Tapping it must start the
 * room screen for that room.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.view.View
import app.users.UsersTestSupport
import com.norrira.lite.app_base.model.RoomLoginModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.ChatCalls
import stubserver.MainCalls
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UserInfoInRoomTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    private fun profile(userId: String, nickname: String): UserInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java).putExtra("userId", userId)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { profile.binding.userInfoHeader.userNickname.text.toString() == nickname })
        return profile
    }

    @Test(timeout = 60000)
    fun theInRoomButtonShowsOnlyAsTheUsersPrivacyAllowsAndOpensTheirRoom() {
        val other = server.registerUser("201009999999", "secret2")
        other.nickname = "Sami"
        val room = MainCalls.of(server).createRoom(other.id, "Sami's room", "", "1")
        // The owner must be in the room for a profile to report it.
        MainCalls.of(server).enter(room.id, other.id)
        // Sami lets only friends see the room they are in (PrivacyActivity's seeinroom = 1).
        val token = server.state.newLogin(other).token
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(server.baseUrl() + "/WebServers/User/UserPrivacyupt?seeinroom=1&token=" + token).build()).execute().close()
        // The viewer logs in last, so the app's session belongs to the viewer.
        val me = AppRun.logIn(server, "201001234567")

        assertEquals(View.GONE, profile(other.id, "Sami").binding.ctvInRoom.visibility)

        // A new profile is built after befriending so it reads the new friendship.
        ChatCalls.of(server).befriend(me.id.toLong(), other.id.toLong())
        val friendsView = profile(other.id, "Sami")
        assertTrue(AppRun.idleUntil { friendsView.binding.ctvInRoom.visibility == View.VISIBLE })
        assertTrue(friendsView.binding.ctvInRoom.isChecked)
        // The queue is emptied so the read below gets only the room intent.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
        friendsView.binding.ctvInRoom.performClick()
        var opened: Intent? = null
        // nextStartedActivity removes the intent from the queue, so it is kept in opened when it
        // appears.
        assertTrue(AppRun.idleUntil { shadowOf(friendsView).nextStartedActivity?.also { opened = it } != null })
        assertEquals(room.id.toLong(), opened!!.getParcelableExtra<RoomLoginModel>("room")!!.id)
    }
}
