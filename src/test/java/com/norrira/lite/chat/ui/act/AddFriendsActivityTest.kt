/*
 * Covers the add-friends screen from the list to the request. The screen lists recommended users;
 * the only other registered user must come first. Tapping that row must start UserInfoActivity.
 * Because the profile screen is not built here, the test sends the same friend request that
 * screen's FriendAddAction sends. It then checks the stub server recorded the request and queued
 * exactly one message for the friend.
 */
package com.norrira.lite.chat.ui.act

import android.view.View
import app.friends.FriendAddCall
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.runBlocking
import com.norrira.lite.app_base.model.RecommendUserModel
import com.norrira.lite.users.view.act.UserInfoActivity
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
 * Find and add friends: the recommended users, a tap that opens the profile, and the friend
 * request sent from that profile (/FriendAdd).
 */
@RunWith(RobolectricTestRunner::class)
class AddFriendsActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aRecommendedUserGetsAFriendRequestFromTheirProfile() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230031")
        val friend = run.server.registerUser("201001230032", "secret2")
        // The nickname is set on the server's record after registration.
        friend.nickname = "Nadia"

        val screen = Robolectric.buildActivity(AddFriendsActivity::class.java).setup().get()
        assertTrue(AppRun.idleUntil { screen.recommedUsersAdapter.data.isNotEmpty() })
        // The friend is the only other registered user, so he must be the first and only
        // recommendation.
        assertEquals(friend.id, (screen.recommedUsersAdapter.data[0] as RecommendUserModel).userid)

        shadowOf(run.app).clearNextStartedActivities()
        // The item-click listener is called directly with a placeholder View and position 0, as a
        // tap on the first row would call it.
        screen.recommedUsersAdapter.getOnItemClickListener()!!.onItemClick(screen.recommedUsersAdapter, View(screen), 0)
        val profileIntent = shadowOf(screen).nextStartedActivity
        assertEquals(UserInfoActivity::class.java.name, profileIntent.component?.className)
        // The request as the profile's FriendAddAction sends it (the profile screen itself does not
        // inflate under Robolectric: its CollapsingToolbarLayout needs the app theme).
        val reply = runBlocking {
            // FriendAddCall.run suspends, so runBlocking waits for the reply before the asserts.
            FriendAddCall(MessageIM.FriendAddRequest.newBuilder().setToId(friend.id.toLong()).setMsg("Hello from me").build()).run()
        }
        // A reply result of 1 is the success the test expects.
        assertEquals(1, reply.result)
        assertTrue(ChatCalls.of(run.server).requested(me.id.toLong(), friend.id.toLong()))
        // single fails unless exactly one message is pending for the friend; its head must be
        // 2111.
        assertEquals(2111, ChatCalls.of(run.server).pending(friend.id.toLong()).single().head)
    }
}
