/*
 * Checks that a follower of a room with zero dues joins it as a member, takes a members-only seat,
 * and that the room is recorded in the join history. The server is set up before the room opens:
 * the guest is added to the followers and free seating is turned off. The test opens the join
 * dialog from the heart and confirms. It then waits for the member role in the app and checks the
 * member lists in both server records.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import com.norrira.lite.R
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.RoomCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomJoinTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun aFollowerJoinsAsAMemberOfAFreeRoom() {
        val owner = run.server.registerUser("201000000071", "secret1")
        val guest = AppRun.logIn(run.server, "201000000072")
        val room = RoomCalls.of(run.server).createRoom(owner, "Join me", null)
        // Free dues: the dialog's balance gate (getCoin(), the user's info reloaded as it shows)
        // passes whatever the balance.
        MainCalls.of(run.server).room(room.id.toString())!!.followers.add(guest.id)
        // Seats for members only.
        room.freeTake = false
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        // Both a followed heart and dues of 0 must hold before the heart is tapped. Otherwise the
        // tap could still follow instead of opening the dialog.
        RoomTestSetup.waitFor("the followed room and its dues") {
            state.likeJoinLiveData().value == true && state.roomDues.value == 0
        }

        // The heart of a followed room opens the join dialog; join sends 10042.
        activity.findViewById<View>(R.id.ivRoomTopLikeJoin).performClick()
        // The dialog counts the room's member list: its owner.
        assertEquals("${activity.getString(R.string.Member)}:1",
            ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvRoomMember).text.toString())
        // Join sends 10042, and the app's role changes only when the reply arrives.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.bt_room_join).performClick()
        RoomTestSetup.waitFor("the member (10042)") { state.userRole.value == RoomIdentity.ROOM_MEMBER }
        // The member is recorded both in the room link's room and in the main room record.
        assertTrue(guest.id in room.members)
        assertTrue(guest.id in MainCalls.of(run.server).room(room.id.toString())!!.members)
        // A member takes a members-only seat (10016).
        shadowOf(run.app).grantPermissions("")
        val seats = activity.findViewById<RecyclerView>(R.id.rvRoomMic)
        // The seat list is laid out so that seat 0 has a child view to click.
        RoomTestSetup.layOut(seats)
        seats.getChildAt(0).performClick()
        // The first seat on the server must now hold the guest.
        RoomTestSetup.waitFor("his seat (10016)") { room.seats[0] == guest.id }
        // The dialog recorded the room in the join history.
        RoomTestSetup.waitFor("the join history") { runBlocking { LiteDB.db.musicInfoDao().getByRepeat("${room.id}${AppServices.accountService.getUserId()}") } != null }
    }
}
