/*
 * Checks RoomListActivity for one user's rooms. Three rooms are made: one the owner owns, one of
 * another user that the owner follows, and one with no tie to the owner, which must not appear.
 * The screen starts with the user's id in the "id" extra and lists the owned room before the
 * followed one. A tap on a row starts the room screen.
 */
package com.norrira.lite.main.view.act

import android.content.Intent
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class RoomListActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun aUsersRoomListShowsTheRoomsItOwnsAndFollows() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        val other = support.server.registerUser("201009999998", "other1")
        calls.createRoom(owner.id, "Own", "EG", "1")
        // Adding the owner to this room's followers is what puts it in the owner's list.
        calls.createRoom(other.id, "Followed", "EG", "1").followers.add(owner.id)
        calls.createRoom(other.id, "Elsewhere", "EG", "1")
        val main = support.openMain()

        // As a profile's room entry opens it (UserInfoFragment.openRoomList): the user's id.
        val intent = Intent(main, RoomListActivity::class.java).putExtra("id", owner.id)
        val list = Robolectric.buildActivity(RoomListActivity::class.java, intent).setup().get()
        support.waitFor { list.adapter.data.size == 2 }
        // The order is checked as well: the owned room first, then the followed one.
        assertEquals(listOf("Own", "Followed"), list.adapter.data.map { it.barname })
        // A room's row opens the room.
        val rows = list.binding.value.recyclerView
        // Waits for row 0 to be laid out before its view is read and tapped.
        support.waitFor { rows.findViewHolderForAdapterPosition(0) != null }
        support.assertRoomRow(rows.findViewHolderForAdapterPosition(0)!!.itemView, "Own")
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.norrira.lite.room.ui.room.RoomActivity", support.nextScreen(list).component?.className)
    }
}
