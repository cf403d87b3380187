/*
 * Checks the rank lists when they open on the gifts-sent list. One gift is recorded each way
 * between two users, so the one who sent 100 ranks above the one who sent 30. Starter.start only
 * starts an Intent, which the test reads back and builds into TopActivity. perSend puts the pager
 * on page 1, and the first fragment inside that page's RankListFragment holds the ranked rows.
 */
package com.norrira.lite.main.view.act

import android.graphics.Rect
import android.os.Looper
import android.view.View
import app.rank.ui.RankListFragment
import app.rank.ui.TopRankFragment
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
class TopActivityTest {
    private val support = MainTestSupport()

    @Before fun setUp() = support.start()
    @After fun tearDown() = support.stop()

    @Test
    fun theGiftsSentRankListsSendersByTheGiftsTheServerRecorded() {
        val calls = MainCalls.of(support.server)
        val rich = support.server.registerUser("201009999991", "rich11")
        val modest = support.server.registerUser("201009999992", "modest1")
        val room = calls.createRoom(rich.id, "Hall", "EG", "1")
        calls.recordGift(modest.id, rich.id, room.id, 30)
        // rich sends 100 and modest sends 30, so rich is first and modest second.
        calls.recordGift(rich.id, modest.id, room.id, 100)

        val main = support.openMain()
        // The Explore carousel's "gifts sent" page opens the rank lists on that list.
        TopActivity.Starter.start(main, "perSend")
        val intent = support.nextScreen(main)
        val top = Robolectric.buildActivity(TopActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // Opening on perSend selects page 1.
        assertEquals(1, top.mBinding.vpTop.currentItem)

        val hour = (top.fragments[1] as RankListFragment).rankAdapter.fragments[0] as TopRankFragment
        support.waitFor { hour.rankList?.size == 2 }
        assertEquals(listOf(rich.id, modest.id), hour.rankList!!.map { it.id })
        // The gift totals come back as strings, highest first.
        assertEquals(listOf("100", "30"), hour.rankList!!.map { it.number })
        // The own row's place number reads beside its picture, not under it.
        support.waitFor { top.mBinding.clBottom.visibility == View.VISIBLE }
        val place = Rect().also { top.mBinding.tvMyRanking.getGlobalVisibleRect(it) }
        val head = Rect().also { top.mBinding.ivMyHead.getGlobalVisibleRect(it) }
        // The logged-in user sent no gift, so its own row has no place and shows a dash.
        assertEquals("-", top.mBinding.tvMyRanking.text.toString())
        // The place text ends left of where the picture begins.
        assertTrue(place.right < head.left)
    }
}
