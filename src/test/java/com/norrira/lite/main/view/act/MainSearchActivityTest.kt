/*
 * Drives the search screen end to end. Two rooms of another user feed the recommendations and the
 * results. The home screen's search icon gives the Intent, and each MainSearchActivity is built
 * from that same Intent. Searches go through onEditorAction with the keyboard's search action, as
 * the key would send them. The history persists between activities, so the second screen sees both
 * texts and the third, after the clear, sees none.
 */
package com.norrira.lite.main.view.act

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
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
import org.robolectric.Shadows.shadowOf
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class MainSearchActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test(timeout = 120000)
    fun searchFindsRoomsAndUsersAndKeepsTheTextInTheHistory() {
        val calls = MainCalls.of(support.server)
        // The owner is a separate user, so its rooms are ones the logged-in user is not in, and
        // the owner is the one recommended user.
        val owner = support.server.registerUser("201009999999", "owner1")
        calls.createRoom(owner.id, "Night talk", "EG", "1")
        calls.createRoom(owner.id, "Morning", "EG", "1")

        val main = support.openMain()
        val searchButton = support.roomTab(main).mBinding.searchImage
        // 40 is the least width and height in pixels the test accepts for the tap target, and the
        // icon must also have a drawable.
        assertTrue(searchButton.drawable != null && searchButton.width >= 40 && searchButton.height >= 40)
        searchButton.performClick()
        // The click only records the Intent, so the search screen is built from it by hand below.
        val intent = support.nextScreen(main)
        assertEquals(MainSearchActivity::class.java.name, intent.component?.className)

        val search = Robolectric.buildActivity(MainSearchActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Before a search: recommended rooms (those the user is not in) and users (not the user).
        support.waitFor { search.searchRoomsFragment.recommendAdapter.data.size == 2 }
        support.waitFor { search.searchUsersFragment.recommedUsersAdapter.data.size == 1 }

        // The search key of the keyboard: BarSearch and UserSearch with the text unicode-escaped.
        search.binding.value.edtSearch.setText("night")
        search.onEditorAction(search.binding.value.edtSearch, EditorInfo.IME_ACTION_SEARCH, null)
        // Of "Night talk" and "Morning", only the first matches "night", so one row is expected.
        support.waitFor { search.searchRoomsFragment.searchRoomsAdapter.data.size == 1 }
        assertEquals("Night talk", (search.searchRoomsFragment.searchRoomsAdapter.data[0] as RoomInfoModel).barname)
        // The finger on the found room opens it.
        val rooms = search.searchRoomsFragment.mBinding.rvSearchRooms
        // Waits until row 0 is bound by the search results adapter rather than any other adapter
        // the list shows.
        support.waitFor { rooms.findViewHolderForAdapterPosition(0)?.bindingAdapter == search.searchRoomsFragment.searchRoomsAdapter }
        support.assertRoomRow(rooms.findViewHolderForAdapterPosition(0)!!.itemView, "Night talk")
        rooms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("com.norrira.lite.room.ui.room.RoomActivity", support.nextScreen(search).component?.className)

        // Searching the owner's nickname finds that one user and adds a second history entry.
        search.binding.value.edtSearch.setText(owner.nickname)
        search.onEditorAction(search.binding.value.edtSearch, EditorInfo.IME_ACTION_SEARCH, null)
        support.waitFor { search.searchUsersFragment.searchUsers.size == 1 }
        assertEquals(owner.id, search.searchUsersFragment.searchUsers[0].id)

        // The next search screen shows both texts as history (search_history table).
        val again = Robolectric.buildActivity(MainSearchActivity::class.java, intent).setup().get()
        support.waitFor { again.searchHistory?.size == 2 }
        // The history order is not fixed, so the tags are compared as a set.
        assertEquals(setOf("night", owner.nickname), again.searchHistory!!.map { it.tag }.toSet())
        assertEquals(2, again.binding.value.fblHistorySearch.childCount)
        // The history items stand apart, side by side, each a finger high.
        val history = again.binding.value.fblHistorySearch
        // The second item having a width shows that layout has run.
        support.waitFor { history.getChildAt(1).width > 0 }
        // A left edge at or beyond the first item's right edge puts the second item beside the
        // first with no overlap.
        assertTrue(history.getChildAt(0).height >= 40 && history.getChildAt(1).left >= history.getChildAt(0).right)

        // The clear-history icon deletes the history and hides it; the next search screen shows none.
        again.binding.value.ivDeleteSearchHistory.performClick()
        support.waitFor { again.binding.value.llSearchHistory.visibility == View.GONE }
        val third = Robolectric.buildActivity(MainSearchActivity::class.java, intent).setup().get()
        // The clear also removed the stored history, so a new screen loads an empty list.
        support.waitFor { third.searchHistory?.isEmpty() == true }
    }
}
