/*
 * Checks the follow action of UserInfoViewModel against StubServer. A second user is registered,
 * the app logs in with another number, and loadUserTag with tag 0 follows them. The profile then
 * read from the server must show one fan and the follow flag set.
 */
package app.user.viewmodel

import stubserver.AppRun

import app.users.UsersTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
class FollowTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test
    fun followingAUserFromTheProfileCountsAsTheirFan() {
        val other = server.registerUser("201009999999", "secret2")
        AppRun.logIn(server, "201001234567")
        val viewModel = UserInfoViewModel()

        // UserInfoActivity.requestFollowAction(0, id): the follow button of another user's profile.
        val result = viewModel.loadUserTag(0, other.id)
        // An empty observer keeps the result active so that its value is delivered and can be
        // polled.
        result.observeForever { }
        AppRun.idleUntil { result.value != null }
        assertTrue(result.value!!.isSuccess())

        // The counts are read from the server and not from the view model, so they show that the
        // follow reached the server.
        val profile = UsersTestSupport.heInformation(server, other.id)
        assertEquals(1, profile["fansnum"].asInt)
        assertEquals(1, profile["isfollow"].asInt)
    }
}
