/*
 * Checks the Explore page of the Room tab against rooms made on the stub server. Rooms are listed
 * by gifts received, most first. The country strip shows each name whole with its flag and opens
 * that country's rooms. The tag strip opens a tag's rooms, and its "more" opens the country list.
 * The rank carousel's first entry shows the top gift total, and the list's footer loads a second
 * page. Native graphics mode makes text and images measure and decode as on a device, which the
 * width, ellipsis and pixel checks rely on.
 */
package app.rank.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.drawable.toBitmap
import app.res3.ViewIds
import com.norrira.lite.main.MainTestSupport
import com.norrira.lite.main.view.act.CountryListActivity
import com.norrira.lite.main.view.act.GeneralRoomActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
// Native graphics: the country names take the height they take on a device.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
        // A gift of 50 to the busy room and 10 to the far room leaves the quiet one with none, so
        // the expected order is Busy, Far, Quiet.
        calls.recordGift(owner.id, owner.id, busy.id, 50)
        calls.recordGift(owner.id, owner.id, calls.createRoom(owner.id, "Far", "SA", "1").id, 10)

        val main = support.openMain()
        val explore = support.roomTab(main).exploreFragment
        // Selecting page 0 lays out the explore page, so its recycler views get children.
        support.roomTab(main).vpRoomFragment.currentItem = 0
        // Waits for both loads: the three rooms and the four banner entries.
        support.waitFor { explore.exploreAdapter.data.size == 3 && explore.bannerTopAdapter.mItems?.size == 4 }

        assertEquals(listOf("Busy", "Far", "Quiet"), explore.exploreAdapter.data.map { it.barname })
        support.waitFor { explore.countryHeader!!.countryAdapter.data.size == 3 }
        val countries = explore.countryHeader!!.countryRecycler!!
        // A child count of 3 means all three country items are laid out at once.
        support.waitFor { countries.childCount == 3 }
        // Three countries: one row in the list's 40 dp, each name whole in it; a tap opens its rooms.
        val egypt = countries.getChildAt(0)
        val egyptName = egypt.findViewById<TextView>(ViewIds.tv_item_explore_country_name)
        assertEquals("Egypt", egyptName.text.toString())
        // The item's bottom must lie within the strip's height, so the whole name is visible.
        assertTrue(egyptName.isShown && egyptName.width > 0 && egypt.bottom <= countries.height)
        for (i in 1..2) with(countries.getChildAt(i).findViewById<TextView>(ViewIds.tv_item_explore_country_name)) {
            // An ellipsis count of 0 on the last line means the name was not cut; the name itself
            // is the failure message.
            assertTrue(text.toString(), isShown && layout.getEllipsisCount(lineCount - 1) == 0 && countries.getChildAt(i).bottom <= countries.height) }
        // Each country's flag and a room row's flag show the country's picture (Egypt's gold, Turkey's red).
        fun colourOf(image: ImageView) = image.drawable?.let { d ->
            d.toBitmap().let { it.getPixel(it.width / 2, it.height / 2) and 0xFFFFFF } }
        // colourOf samples the centre pixel of the drawable's bitmap and masks out alpha with
        // 0xFFFFFF, leaving an RGB value to compare.
        val egyptFlag = egypt.findViewById<ImageView>(ViewIds.iv_item_explore_country)
        // The first room row sits at headerLayoutCount, and it is the busiest room.
        val busyFlag = explore.binding.recyclerView.findViewHolderForAdapterPosition(explore.exploreAdapter.headerLayoutCount)!!
            .itemView.findViewById<ImageView>(ViewIds.sdv_country)
        // Waits because the flag images load asynchronously.
        support.waitFor { colourOf(egyptFlag) == 0xC09300 && colourOf(busyFlag) == 0xE30A17 }
        assertTrue(egyptFlag.isShown && egyptFlag.width > 0 && busyFlag.isShown && busyFlag.width > 0)
        egypt.performClick()
        // The tapped country passes its id to the next screen as a string extra.
        assertEquals("2", support.nextScreen(main).getStringExtra("countryId"))
        support.waitFor { explore.countryHeader!!.tagAdapter.data.size == 4 }
        // The header's tag strip opens the tag's rooms and its "more" the country list.
        val head = explore.countryHeader!!.headView!!
        val tags = explore.countryHeader!!.tagAdapter.recyclerView
        support.waitFor { tags.findViewHolderForAdapterPosition(0) != null }
        // The tags sit side by side, each as wide as its word.
        assertTrue(tags.findViewHolderForAdapterPosition(1) != null && tags.getChildAt(0).width < tags.width / 2)
        tags.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(GeneralRoomActivity::class.java.name, support.nextScreen(main).component?.className)
        head.findViewById<TextView>(ViewIds.room_explore_head_view_tv_more).performClick()
        assertEquals(CountryListActivity::class.java.name, support.nextScreen(main).component?.className)
        // The first carousel entry is a list whose first RankModel reads "50", the busy room's
        // gift total.
        assertEquals("50", (explore.bannerTopAdapter.mItems!![0] as List<*>).let {
            (it[0] as com.norrira.lite.main.model.TopRankModel.RankModel).number })

        // With more rooms than one page (a gift keeps Quiet on the first), the list's footer
        // brings the next page (the oldest room with no gifts).
        repeat(13) { calls.createRoom(owner.id, "Room $it", "EG", "1") }
        // A gift of 1 keeps the quiet room on the first page, so the next page starts with the
        // oldest room that has no gifts, Room 0.
        calls.recordGift(owner.id, owner.id, quiet.id, 1)
        val list = explore.binding.recyclerView
        // Scrolling to the last item brings the footer into view.
        list.scrollToPosition(explore.exploreAdapter.itemCount - 1)
        support.waitFor { list.findViewById<View>(ViewIds.tvLoadComplete)?.isShown == true }
        (list.findViewById<View>(ViewIds.tvLoadComplete).parent as View).performClick()
        // The list grows from 3 to 4 rows: the footer's load appends exactly one room, which must
        // be Room 0.
        support.waitFor { explore.exploreAdapter.data.size == 4 }
        assertEquals("Room 0", explore.exploreAdapter.data[3].barname)
    }
}
