/*
 * Drives the add/delete-friend button on a profile through a friend request and then a removal.
 * Friendship is read and set on the server through ChatCalls. A new profile activity is built
 * after each server-side change so it loads the current state. The button's checked state tells
 * the two cases apart.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.view.View
import app.res.ResourceIds
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ChatCalls
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class UserInfoFriendTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    /**
     * Builds a fresh profile for userId and returns it only after userInfo has loaded; otherwise
     * the assertion fails.
     */
    private fun profile(userId: String): UserInfoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UserInfoActivity::class.java).putExtra("userId", userId)
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { profile.userInfo != null })
        return profile
    }

    @Test(timeout = 60000)
    fun theProfileSendsAFriendRequestAndDeletesAFriend() {
        val other = server.registerUser("201009999999", "secret2")
        val me = AppRun.logIn(server, "201001234567")
        val chat = ChatCalls.of(server)

        // Not friends, no verification asked (isverify 0): the add button sends the request at once.
        val stranger = profile(other.id)
        // Unchecked means the two users are not friends.
        assertFalse(stranger.binding.ctvAdd.isChecked)
        // The button a user taps shows its word and is a finger high.
        assertTrue(with(stranger.binding.ctvAdd) { isShown && text.isNotBlank() && height >= 40 * resources.displayMetrics.density })
        stranger.binding.ctvAdd.performClick()
        // Waits until the server has a request from me to the other user.
        assertTrue(AppRun.idleUntil { chat.requested(me.id.toLong(), other.id.toLong()) })

        // The other accepted; the friend's profile offers deleting them, confirmed in its dialog.
        chat.befriend(me.id.toLong(), other.id.toLong())
        val friend = profile(other.id)
        // Checked means they are friends; a tap now opens the delete confirm.
        assertTrue(friend.binding.ctvAdd.isChecked)
        friend.binding.ctvAdd.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(ResourceIds.bt_delete).performClick()
        assertTrue(AppRun.idleUntil { !chat.areFriends(me.id.toLong(), other.id.toLong()) })
    }
}
