/*
 * Exercises paging in the all-rooms list against 18 server rooms. The banner loads with the list.
 * Scrolling to the last row pulls further pages until the load-more module reports the end. A pull
 * to refresh then asks for page 1 again, so a room made afterwards comes first, and paging runs
 * again up to 19 rooms. Every count is also checked on distinct barid values, so a page fetched
 * twice fails the test.
 */
package app.rank.ui

import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class RoomListFragmentTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun allRoomsShowTheBannerLoadMoreReachesEveryRoomAndARefreshStartsAgainAtPageOne() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        // 18 rooms are more than the first page, which the wait below takes to hold at least 15,
        // so later pages must supply the rest.
        for (i in 1..18) calls.createRoom(owner.id, "Room $i", "EG", "1")
        // The banner points at the room found under 800001, the id the assertion below expects the
        // banner to carry.
        calls.addBanner(1, "Room 1 tonight", calls.room("800001")!!.id)

        val main = support.openMain()
        val all = support.roomTab(main).allFragment
        // Bar/Banner: the room banner over the list.
        support.waitFor { all.banners.size == 1 }
        assertEquals("800001", all.banners[0].barid)

        // Scrolled to its end, the list loads page 2: all 18 rooms, each once.
        support.waitFor { all.allAdapter.data.size >= 15 }
        val list = all.mBinding.recyclerView
        // Scrolling to the last item reaches the end of the list, which makes the adapter's
        // load-more module ask for the next page.
        list.scrollToPosition(all.allAdapter.itemCount - 1)
        // The list asks once more after page 2 and ends on the empty page 3: "No more" before the pull.
        support.waitFor { all.allAdapter.data.size == 18 && all.allAdapter.loadMoreModule.loadMoreStatus == LoadMoreStatus.End }
        // If the number of distinct barid values equals 18, no room was appended twice across the
        // pages.
        assertEquals(18, all.allAdapter.data.map { it.barid }.toSet().size)

        // A pull to refresh asks page 1 again (a room made since comes first) and paging restarts.
        calls.createRoom(owner.id, "Newest", "EG", "1")
        // The refresh listener is called directly, so the spinner is set by hand; the wait below
        // treats its turning off as the sign that the reload has finished.
        all.mBinding.refreshLayout.isRefreshing = true
        // SwipeRefreshLayout keeps its listener in the private field mListener, so the test
        // fetches it by reflection and calls onRefresh the way a pull gesture would.
        ReflectionHelpers.getField<SwipeRefreshLayout.OnRefreshListener>(all.mBinding.refreshLayout, "mListener").onRefresh()
        support.waitFor { !all.mBinding.refreshLayout.isRefreshing && all.allAdapter.data.firstOrNull()?.barname == "Newest" }
        // After the refresh only page 1 is loaded, so one more scroll is needed to page through
        // the rest.
        list.scrollToPosition(all.allAdapter.itemCount - 1)
        // 19 is the 18 earlier rooms plus Newest.
        support.waitFor { all.allAdapter.data.size == 19 }
        assertEquals(19, all.allAdapter.data.map { it.barid }.toSet().size)
    }
}
