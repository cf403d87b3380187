/*
 * Checks that tapping a tag in Explore's header opens GeneralRoomActivity filtered by that tag.
 * Two rooms are created, with labels 2 and 1. After the second tag is clicked, only the room
 * labelled 2 is listed.
 */
package com.norrira.lite.main.view.act

import android.os.Looper
import android.view.View
import com.norrira.lite.main.MainTestSupport
import com.norrira.lite.app_base.model.RoomInfoModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.MainCalls

@RunWith(RobolectricTestRunner::class)
class GeneralRoomActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun aTagOnExploreOpensTheRoomsOfThatTag() {
        val calls = MainCalls.of(support.server)
        val owner = support.server.registerUser("201009999999", "owner1")
        calls.createRoom(owner.id, "Songs", "EG", "2")
        calls.createRoom(owner.id, "Talk", "EG", "1")

        val main = support.openMain()
        support.roomTab(main).vpRoomFragment.currentItem = 0
        val explore = support.roomTab(main).exploreFragment
        support.waitFor { explore.countryHeader != null }
        val tags = explore.countryHeader!!.tagAdapter
        support.waitFor { tags.data.size == 4 }
        // The second tag is "Music" (id 2).
        tags.getOnItemClickListener()!!.onItemClick(tags, View(main), 1)
        val intent = support.nextScreen(main)
        // The intent carries the tag id as labelid, the same label that Songs was created with.
        assertEquals("2", intent.getStringExtra("labelid"))

        val general = Robolectric.buildActivity(GeneralRoomActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        support.waitFor { general.roomAdapter.data.size == 1 }
        assertEquals("Songs", (general.roomAdapter.data[0] as RoomInfoModel).barname)
    }
}
