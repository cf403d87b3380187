/*
 * Checks that a user who opened my profile shows up in my visitors list. The other user calls
 * HeInformation on the server with their own token, as their app would. Then the visitors screen
 * is opened and its rows are read by nickname.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import app.users.UsersTestSupport
import com.norrira.lite.users.model.VisitorsModel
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
class VisitorsActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun someoneWhoOpenedMyProfileIsListedAsAVisitor() {
        val other = server.registerUser("201009999999", "secret2")
        other.nickname = "Sami"
        val me = AppRun.logIn(server, "201001234567")
        // Sami opens my profile from their own app.
        val token = server.state.newLogin(other).token
        // touserid is my id, so the server counts a visit to my profile; the response is closed
        // unread.
        okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder()
            .url(server.baseUrl() + "/WebServers/User/HeInformation?touserid=${me.id}&token=$token").build())
            .execute().close()

        // As the own profile's visitor count opens it.
        val intent = Intent(RuntimeEnvironment.getApplication(), VisitorsActivity::class.java)
        val visitors = Robolectric.buildActivity(VisitorsActivity::class.java, intent).setup().get()

        AppRun.idleUntil { visitors.adapter.data.isNotEmpty() }
        // Every row is cast to VisitorsModel.Visitor, so only visitor rows are expected.
        assertEquals(listOf("Sami"), visitors.adapter.data.map { (it as VisitorsModel.Visitor).nickname })
    }
}
