/*
 * Checks that tapping the star count on the badge page opens the star rank, which lists users by
 * badges lit. Only the other user, Sami, receives a gift, so the rank must hold exactly that user
 * and not the signed-in one.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import app.users.UsersTestSupport
import com.norrira.lite.users.model.BadgeRankModel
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
import stubserver.StubServer
import stubserver.UserProfileCalls

@RunWith(RobolectricTestRunner::class)
class BadgeStarRankActivityTest {

    private val server = StubServer()

    @Before
    fun start() = UsersTestSupport.prepare(server)

    @After
    fun stop() = UsersTestSupport.finish(server)

    @Test(timeout = 60000)
    fun theStarCountOpensTheRankOfUsersByBadgesLit() {
        val other = server.registerUser("201009999999", "secret2")
        other.nickname = "Sami"
        val me = AppRun.logIn(server, "201001234567")
        UserProfileCalls.of(server).recordGift(other.id, 7, "Rose", 3)
        val intent = Intent(RuntimeEnvironment.getApplication(), BadgeActivity::class.java)
            .putExtra("userId", me.id).putExtra("Badge", "")
        val badges = Robolectric.buildActivity(BadgeActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { badges.achievementRvAdapter.data.isNotEmpty() })

        // Robolectric records the started rank intent instead of launching it, so the test builds
        // the rank activity from that intent itself.
        badges.achievementStars.performClick()
        val rankIntent = shadowOf(badges).nextStartedActivity
        val rank = Robolectric.buildActivity(BadgeStarRankActivity::class.java, rankIntent).setup().get()
        // The rank list loads asynchronously from the server, so the wait comes before the
        // nickname check.
        assertTrue(AppRun.idleUntil { rank.rankDataAdapter.data.isNotEmpty() })
        assertEquals(listOf("Sami"), rank.rankDataAdapter.data.map { (it as BadgeRankModel).nickname })
    }
}
