/*
 * Checks both room lists when they have nothing to show. With no rooms on the server, the explore
 * list and the all list each end on an empty page, and each page status view shows the no-rooms
 * picture and text. After a room is added, a forced refresh of the all list shows it. The server
 * is then stopped and both lists are refreshed again. The all list keeps its row and stops the
 * spinner; the explore list stays empty, keeps its status view and leaves a network-failure toast.
 */
package app.rank.ui

import android.view.View
import app.res3.DrawableIds
import app.res3.StringIds
import app.ui3.ResourceUtils
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.MainCalls

/** The room lists with nothing to show: an empty answer and a request that fails. */
@RunWith(RobolectricTestRunner::class)
class RoomListStatusTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun anEmptyListShowsTheNoRoomsStatusAndAFailedRequestKeepsTheRowsAndStopsTheSpinner() {
        val main = support.openMain()
        val explore = support.roomTab(main).exploreFragment
        val all = support.roomTab(main).allFragment
        // Index 0 of the pager is selected so the explore fragment is in view while both lists
        // load.
        support.roomTab(main).vpRoomFragment.currentItem = 0
        // No rooms on the server: both lists answer an empty page and show their "no rooms" status.
        support.waitFor { explore.pageIndex > 1 && all.page > 1 }
        for (adapter in listOf(explore.exploreAdapter, all.allAdapter)) {
            // Each adapter carries its own page status view, so the same checks run on both.
            val status = adapter.pageStatusView!!
            assertEquals(0, adapter.data.size)
            assertEquals(View.VISIBLE, status.visibility)
            assertEquals(View.VISIBLE, status.stateImage!!.visibility)
            // stateIndex holds the drawable resource id the status view was given, so comparing
            // ids checks which picture is set.
            assertEquals(DrawableIds.main_icon_no_room_list, status.stateIndex)
            assertEquals(ResourceUtils.getString2(StringIds.blank_ta_no_rooms), status.stateDesc)
            // Its text shows under the picture.
            val text = status.findViewById<android.widget.TextView>(com.norrira.lite.R.id.tv_page_status)
            // isShown and a positive width prove the text was laid out and visible, not only set.
            assertTrue(text.isShown && text.width > 0 && text.text.toString() == status.stateDesc)
        }

        // A room appears; a pull to refresh shows it.
        val owner = support.server.registerUser("201009999999", "owner1")
        MainCalls.of(support.server).createRoom(owner.id, "Lobby", "EG", "1")
        // The spinner is set so that its turning off marks the answer.
        all.mBinding.refreshLayout.isRefreshing = true
        // page is put back to 1 so that the request asks for the first page again.
        all.page = 1
        all.requestData(true)
        support.waitFor { all.allAdapter.data.size == 1 && !all.mBinding.refreshLayout.isRefreshing }

        // The server is gone: the refresh fails, the rows stay and the spinner stops; the explore
        // list toasts the network failure.
        support.server.stop()
        // With the server stopped, the same forced refresh must fail; the wait ends once the
        // failure path turns the spinner off.
        all.mBinding.refreshLayout.isRefreshing = true
        all.page = 1
        all.requestData(true)
        support.waitFor { !all.mBinding.refreshLayout.isRefreshing }
        // The Lobby row from before is still there, so a failed refresh leaves the rows in place.
        assertEquals(listOf("Lobby"), all.allAdapter.data.map { it.barname })

        // The explore list gets the same forced refresh through its own pageIndex and loadData.
        explore.binding.refreshLayout.isRefreshing = true
        explore.pageIndex = 1
        explore.loadData(true)
        support.waitFor { !explore.binding.refreshLayout.isRefreshing }
        assertFalse(explore.binding.refreshLayout.isRefreshing)
        assertEquals(0, explore.exploreAdapter.data.size)
        // The explore list never got a row, so its status view stays visible.
        assertEquals(View.VISIBLE, explore.exploreAdapter.pageStatusView!!.visibility)
        // ShadowToast keeps the text of the most recent toast, and that text must be the
        // network-failure string.
        assertEquals(ResourceUtils.getString2(StringIds.network_request_failed), ShadowToast.getTextOfLatestToast())
    }
}
