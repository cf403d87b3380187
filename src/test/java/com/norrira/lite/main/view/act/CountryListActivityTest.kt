/*
 * Walks from the Explore header's more link to the country list and on to one country's rooms.
 * Three rooms are created on the server, two in EG and one in TR, so the list holds exactly two
 * countries, with the one that has more rooms first. Each activity is built by hand from the
 * intent the previous one started, read through nextScreen.
 */
package com.norrira.lite.main.view.act

import android.view.View
import android.widget.ImageView
import app.res3.ViewIds
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.MainTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class CountryListActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    /**
     * The test fails if the whole walk takes longer than 120 seconds.
     */
    @Test(timeout = 120000)
    fun theCountriesWithRoomsOpenTheRoomsOfOneCountry() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        calls.createRoom(owner.id, "Cairo 1", "EG", "1")
        calls.createRoom(owner.id, "Cairo 2", "EG", "1")
        calls.createRoom(owner.id, "Istanbul", "TR", "1")
        val main = support.openMain()

        // Explore's "more" opens it (ExploreClickListener).
        val explore = support.roomTab(main).exploreFragment
        support.roomTab(main).vpRoomFragment.currentItem = 0
        support.waitFor { explore.countryHeader?.headView != null }
        explore.countryHeader!!.headView!!.findViewById<View>(ViewIds.room_explore_head_view_tv_more).performClick()
        val countries = Robolectric.buildActivity(CountryListActivity::class.java, support.nextScreen(main)).setup().get()
        // CountryHotSort: the countries (by their ids in the country list) with the most rooms first.
        support.waitFor { countries.countryAdapter.data.size == 2 }
        // EG has two rooms and TR one, so the expected cids list EG's first.
        assertEquals(listOf("2", "20"), countries.countryAdapter.data.map { (it as com.norrira.lite.main.model.CountryModel).cid })

        // The hot countries carry their mark.
        val grid = countries.binding.recyclerView
        // Offsets add headerLayoutCount because adapter positions count the header views before
        // the data rows.
        support.waitFor { grid.findViewHolderForAdapterPosition(countries.countryAdapter.headerLayoutCount + 1) != null }
        for (i in 0..1) with(grid.findViewHolderForAdapterPosition(countries.countryAdapter.headerLayoutCount + i)!!
            .itemView.findViewById<ImageView>(ViewIds.iv_hot)) { assertTrue(isShown && drawable != null && width > 0) }
        // Position headerLayoutCount + 1 is the second country, the one with one room, so the list
        // it opens holds only Istanbul.
        grid.findViewHolderForAdapterPosition(countries.countryAdapter.headerLayoutCount + 1)!!.itemView.performClick()
        val intent = support.nextScreen(countries)
        val general = Robolectric.buildActivity(GeneralRoomActivity::class.java, intent).setup().get()
        support.waitFor { general.roomAdapter.data.size == 1 }
        assertEquals("Istanbul", (general.roomAdapter.data[0] as RoomInfoModel).barname)
    }
}
