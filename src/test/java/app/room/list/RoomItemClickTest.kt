/*
 * Drives the room list from the main screen. The test server gets one room, and the explore page
 * of the room tab is opened. A tap on that room's row must start RoomActivity and make the app
 * send an enter-room log naming the room. MainTestSupport starts and stops the setup around each
 * test and supplies the waits and screen lookups.
 */
package app.room.list

import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class RoomItemClickTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun aTapOnARoomOpensTheRoomScreenAndSendsTheEnterRoomLog() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        val room = calls.createRoom(owner.id, "Lobby", "EG", "1")

        val main = support.openMain()
        support.roomTab(main).vpRoomFragment.currentItem = 0
        val explore = support.roomTab(main).exploreFragment
        // Both the country header and exactly one adapter item are awaited. The row tapped below
        // is then the room created above and no other.
        support.waitFor { explore.countryHeader != null && explore.exploreAdapter.data.size == 1 }
        // The finger on the room's row (below the adapter's header rows).
        val list = explore.binding.recyclerView
        // Header rows fill adapter positions 0 to headerLayoutCount - 1, so the first data row is
        // at headerLayoutCount. With two header rows, for example, the room sits at position 2.
        val row = explore.exploreAdapter.headerLayoutCount
        list.scrollToPosition(row)
        // findViewHolderForAdapterPosition returns null until the list has laid the row out, so
        // the test waits after scrolling before the click.
        support.waitFor { list.findViewHolderForAdapterPosition(row) != null }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()

        val next = support.nextScreen(main)
        assertTrue(next.component!!.className.endsWith("RoomActivity"))
        // The log is sent after the click has run, so the test waits for it before reading entry
        // 0.
        support.waitFor { calls.enterRoomLogs().isNotEmpty() }
        assertEquals(room.id, calls.enterRoomLogs()[0].get("roomId").asString)
    }
}
