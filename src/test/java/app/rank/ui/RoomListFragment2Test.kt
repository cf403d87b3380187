/*
 * Walks the related tab for a user who has been in one room and owns none. The related list shows
 * that room, and its row opens the room screen. The header offers to create a room. The
 * recommendations list the other room, and its follow button, fired through the adapter's
 * child-click listener, makes the server add the user to that room's followers. Both rooms belong
 * to a second account, so neither is the user's own.
 */
package app.rank.ui

import android.widget.TextView
import app.res3.ViewIds
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.ScreenReport

@RunWith(RobolectricTestRunner::class)
class RoomListFragment2Test {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun relatedShowsMyJoinedRoomAndRecommendsAnotherThatATapFollows() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        val joined = calls.createRoom(owner.id, "Joined", "EG", "1")
        val other = calls.createRoom(owner.id, "Other", "EG", "1")
        val main = support.openMain()
        val user = support.user
        // Entering and then leaving through the stub server puts Joined among the user's rooms,
        // which the related list shows; Other is never entered, so it stays a recommendation.
        calls.enter(joined.id, user.id)
        calls.leave(joined.id, user.id)

        support.roomTab(main).vpRoomFragment.currentItem = 2
        val related = support.roomTab(main).relatedFragment
        support.waitFor { runCatching { related.relatedAdapter.data.size == 1 }.getOrDefault(false) }
        assertEquals("Joined", related.relatedAdapter.data[0].barname)
        // The room's row, under the related list's header, opens the room.
        val rows = related.binding.rvRoomList
        // headerLayoutCount is the number of header rows ahead of the data, so the first room row
        // sits at that adapter position; with one header it is position 1.
        val first = related.relatedAdapter.headerLayoutCount
        // A view holder exists only after the RecyclerView has laid out that position, so the
        // lookup is awaited before the row is used.
        support.waitFor { rows.findViewHolderForAdapterPosition(first) != null }
        support.assertRoomRow(rows.findViewHolderForAdapterPosition(first)!!.itemView, "Joined")
        // The row click starts the room screen, and nextScreen reads the Intent it started.
        rows.findViewHolderForAdapterPosition(first)!!.itemView.performClick()
        assertEquals("com.norrira.lite.room.ui.room.RoomActivity", support.nextScreen(main).component?.className)
        // No room of my own: the header offers to create one.
        assertTrue(AppRun.idleUntil { ScreenReport.visibleTexts(related.createRoomView) == listOf("Create Room") })
        // Fewer than 15 rooms: RecommendedAttention fills the recommendations below.
        support.waitFor { related.recommendAdapter.data.size == 1 }
        // The recommendations adapter's items are cast to RoomInfoModel to read the room name.
        assertEquals("Other", (related.recommendAdapter.data[0] as RoomInfoModel).barname)

        // A new TextView with the follow button's id is passed to the child-click listener with
        // position 0, the first recommendation, so no laid-out row is needed.
        val follow = TextView(main).apply { id = ViewIds.tv_follow }
        related.recommendAdapter.getOnItemChildClickListener()!!
            .onItemChildClick(related.recommendAdapter, follow, 0)
        // The test waits on the server's followers set of Other, which is where the follow request
        // takes effect.
        support.waitFor { other.followers.contains(user.id) }
        assertTrue(other.followers.contains(user.id))
    }
}
