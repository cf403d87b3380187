package com.norrira.lite.main.view.act

import android.content.Intent
import android.view.View
import com.norrira.lite.app_base.model.RoomInfoModel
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
class CountryListActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun theCountriesWithRoomsOpenTheRoomsOfOneCountry() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        calls.createRoom(owner.id, "Cairo 1", "EG", "1")
        calls.createRoom(owner.id, "Cairo 2", "EG", "1")
        calls.createRoom(owner.id, "Istanbul", "TR", "1")
        val main = support.openMain()

        // Explore's "more" opens it (ExploreClickListener).
        val countries = Robolectric.buildActivity(CountryListActivity::class.java,
            Intent(main, CountryListActivity::class.java)).setup().get()
        // CountryHotSort: the countries (by their ids in the country list) with the most rooms first.
        support.waitFor { countries.countryAdapter.data.size == 2 }
        assertEquals(listOf("2", "20"), countries.countryAdapter.data.map { (it as com.norrira.lite.main.model.CountryModel).cid })

        countries.countryAdapter.getOnItemClickListener()!!.onItemClick(countries.countryAdapter, View(countries), 1)
        val intent = support.nextScreen(countries)
        val general = Robolectric.buildActivity(GeneralRoomActivity::class.java, intent).setup().get()
        support.waitFor { general.roomAdapter.data.size == 1 }
        assertEquals("Istanbul", (general.roomAdapter.data[0] as RoomInfoModel).barname)
    }
}
