/*
 * Drives the room member screen against a StubServer that is started for each test. Its address is
 * published through a system property before the app's start-up runs, and the property is cleared
 * again after the test. The test seeds eighteen members and builds the activity. It idles the main
 * looper until the adapter holds the first page and checks its order, then scrolls to the end and
 * waits for the second page.
 */
package com.norrira.lite.room.ui

import stubserver.AppRun

import com.norrira.lite.room.model.RoomMemberModel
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

/** The member list asks BarMemberlist for the room's first page and shows its members; load more asks the next. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberActivityTest {

    private val server = StubServer()

    @Before
    fun start() {
        server.start(0)
        // Set before RoomTestSetup.start, so whatever the start-up creates can already see this
        // server's address.
        System.setProperty(StubServer.HOST_PROPERTY, server.baseUrl())
        RoomTestSetup.start()
    }

    @After
    fun stop() {
        // Cleared before the server stops, so a later test never inherits this server's address.
        System.clearProperty(StubServer.HOST_PROPERTY)
        server.stop()
    }

    @Test
    fun theMemberListShowsTheRoomsMembersOwnerFirstAndLoadMoreReachesAll18() {
        val owner = server.registerUser("201001110001", "pw")
        val member = server.registerUser("201001110002", "pw")
        // The member joins before the owner, so the owner-first order the test expects cannot come
        // from join order alone.
        RoomFeatureCalls.of(server).join(7001L, member.id, 3)
        RoomFeatureCalls.of(server).join(7001L, owner.id, 1)
        // Users 3 to 18 get two-digit padded numbers, for example 3 gives "201001110003". Together
        // with the two above, that makes 18 members.
        for (i in 3..18) RoomFeatureCalls.of(server).join(7001L, server.registerUser("2010011100%02d".format(i), "pw").id, 3)
        // Set before the activity is built, so the room id is already in the shared state when the
        // screen starts.
        RoomStateService.getInstance().roomId.value = 7001L

        val activity = Robolectric.buildActivity(RoomMemberActivity::class.java).setup().get()
        // The first page arrives asynchronously, so the looper idles until the adapter is no
        // longer empty.
        AppRun.idleUntil { activity.memberAdapter.data.isNotEmpty() }

        // The ids are turned into strings because the registered users' ids compare as strings
        // below.
        val shown = activity.memberAdapter.data.map { (it as RoomMemberModel).userid.toString() }
        assertEquals(listOf(owner.id, member.id), shown.take(2))
        // The refresh spinner must be off once the first page has been shown.
        assertEquals(false, activity.binding.swipeRefreshLayout.isRefreshing)

        // Scrolled to its end, the list loads page 2: all 18 members, each once.
        val list = activity.binding.recyclerView
        list.scrollToPosition(activity.memberAdapter.itemCount - 1)
        // Waiting for exactly 18 items, and then counting distinct ids, shows that page 2 added
        // new members and repeated none.
        AppRun.idleUntil { activity.memberAdapter.data.size == 18 }
        assertEquals(18, activity.memberAdapter.data.map { (it as RoomMemberModel).userid }.toSet().size)
    }
}
