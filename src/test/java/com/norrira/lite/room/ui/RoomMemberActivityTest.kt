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

/** The member list asks BarMemberlist for the room's first page and shows its members. */
@RunWith(RobolectricTestRunner::class)
class RoomMemberActivityTest {

    private val server = StubServer()

    @Before
    fun start() {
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
    fun theMemberListShowsTheRoomsMembersOwnerFirst() {
        val owner = server.registerUser("201001110001", "pw")
        val member = server.registerUser("201001110002", "pw")
        RoomFeatureCalls.of(server).join(7001L, member.id, 3)
        RoomFeatureCalls.of(server).join(7001L, owner.id, 1)
        RoomStateService.getInstance().roomId.value = 7001L

        val activity = Robolectric.buildActivity(RoomMemberActivity::class.java).setup().get()
        AppRun.idleUntil { activity.memberAdapter.data.isNotEmpty() }

        val shown = activity.memberAdapter.data.map { (it as RoomMemberModel).userid.toString() }
        assertEquals(listOf(owner.id, member.id), shown)
        assertEquals(false, activity.binding.swipeRefreshLayout.isRefreshing)
    }
}
