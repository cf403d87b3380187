/*
 * Ranks a room's givers on the day tab of RoomContributionActivity. This test starts its own
 * StubServer, points the app at it through HOST_PROPERTY, and lets RoomTestSetup start the app.
 * One user gives 30 and then 20, and another gives 200. The day list must therefore sum per giver
 * and order by total, and the gifts must take gold from the giver.
 */
package com.norrira.lite.room.ui

import stubserver.AppRun

import app.room.contribution.ContributionFragment
import com.norrira.lite.room.model.ContributionUserModel
import com.norrira.lite.room.service.RoomStateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.RoomFeatureCalls
import stubserver.StubServer

/** The 24-hour contribution tab ranks the room's givers by the gold they gave (SingleBarlist). */
@RunWith(RobolectricTestRunner::class)
class RoomContributionActivityTest {

    private val server = StubServer()

    @Before
    fun start() {
        // Port 0 lets the system pick a free port, and baseUrl gives the address it got.
        server.start(0)
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        RoomTestSetup.start()
    }

    @After
    fun stop() {
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    @Test
    fun theDayTabRanksTheGiversByTheGoldTheyGave() {
        val small = server.registerUser("201001120001", "pw")
        val big = server.registerUser("201001120002", "pw")
        val room = RoomFeatureCalls.of(server)
        room.setGold(small.id, 100)
        room.setGold(big.id, 1000)
        // small gives 30 and 20, 50 in all; big gives 200.
        room.recordGift(7002L, small.id, 30, false)
        room.recordGift(7002L, big.id, 200, false)
        room.recordGift(7002L, small.id, 20, false)
        RoomStateService.getInstance().roomId.value = 7002L
        RoomTestSetup.loggedIn(small)

        val activity = Robolectric.buildActivity(RoomContributionActivity::class.java).setup().get()
        val day = activity.supportFragmentManager.fragments.filterIsInstance<ContributionFragment>()
            .first { it.type == "day" }
        AppRun.idleUntil { day.baseAdapter.data.isNotEmpty() }

        val ranked = day.baseAdapter.data.map { (it as ContributionUserModel).userId to it.number }
        // big with 200 comes before small with 50, and the ids are compared as Long.
        assertEquals(listOf(big.id.toLong() to 200L, small.id.toLong() to 50L), ranked)
        // small's 100 less the 50 given leaves 50.
        assertEquals(50L, room.gold(small.id))
    }
}
