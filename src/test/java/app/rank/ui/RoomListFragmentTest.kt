package app.rank.ui

import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class RoomListFragmentTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun allRoomsShowTheBannerPageAndARefreshSeesANewRoom() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        for (i in 1..17) calls.createRoom(owner.id, "Room $i", "EG", "1")
        calls.addBanner(1, "Room 1 tonight", calls.room("800001")!!.id)

        val main = support.openMain()
        val all = support.roomTab(main).allFragment
        support.waitFor { all.allAdapter.data.size == 15 }
        // Bar/Banner: the room banner over the list.
        support.waitFor { all.banners.size == 1 }
        assertEquals("800001", all.banners[0].barid)

        all.page = 2
        all.requestData(false)
        support.waitFor { all.allAdapter.data.size == 17 }

        calls.createRoom(owner.id, "Newest", "EG", "1")
        all.page = 1
        all.requestData(true)
        support.waitFor { all.allAdapter.data.size == 15 }
        assertEquals("Newest", all.allAdapter.data[0].barname)
    }
}
