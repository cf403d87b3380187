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
class ExploreFragmentTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun exploreShowsRankCarouselCountriesTagsAndTheHottestRoomsFirst() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        val quiet = calls.createRoom(owner.id, "Quiet", "EG", "1")
        val busy = calls.createRoom(owner.id, "Busy", "TR", "2")
        calls.recordGift(owner.id, owner.id, busy.id, 50)

        val main = support.openMain()
        val explore = support.roomTab(main).exploreFragment
        support.roomTab(main).vpRoomFragment.currentItem = 0
        support.waitFor { explore.exploreAdapter.data.size == 2 && explore.bannerTopAdapter.mItems?.size == 4 }

        assertEquals(listOf("Busy", "Quiet"), explore.exploreAdapter.data.map { it.barname })
        support.waitFor { explore.countryHeader!!.countryAdapter.data.size == 2 }
        support.waitFor { explore.countryHeader!!.tagAdapter.data.size == 4 }
        assertEquals("50", (explore.bannerTopAdapter.mItems!![0] as List<*>).let {
            (it[0] as com.norrira.lite.main.model.TopRankModel.RankModel).number })
    }
}
