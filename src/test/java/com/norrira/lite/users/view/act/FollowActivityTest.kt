/*
 * Follows another user through UserInfoViewModel's loadUserTag, then opens the follow screen with
 * type 1. It checks that the list holds only that user's nickname.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import app.user.viewmodel.UserInfoViewModel
import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubserver.AppRun
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FollowActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun theFollowingListShowsTheUserFollowedFromTheirProfile() {
        val other = server.registerUser("201009999999", "secret2")
        other.nickname = "Sami"
        AppRun.logIn(server, "201001234567")
        val followed = UserInfoViewModel().loadUserTag(0, other.id)
        // An observer is attached so that the LiveData is active while the test waits on its
        // value.
        followed.observeForever { }
        // The follow must reach the server before the list screen loads, or the list would have
        // nothing to show.
        AppRun.idleUntil { followed.value != null }

        // As the own profile's "following" count opens it (type 1).
        val intent = Intent(RuntimeEnvironment.getApplication(), FollowActivity::class.java).putExtra("type", 1)
        val list = Robolectric.buildActivity(FollowActivity::class.java, intent).setup().get()

        AppRun.idleUntil { list.adapter.data.isNotEmpty() }
        assertEquals(listOf("Sami"), list.adapter.data.map { (it as com.norrira.lite.users.model.FollowerModel.Follower).nickname })
    }
}
