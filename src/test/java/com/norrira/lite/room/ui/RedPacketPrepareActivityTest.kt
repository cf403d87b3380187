package com.norrira.lite.room.ui

import app.account.AppServices
import app.room.setting.RedPacketDetailsFragment
import com.norrira.lite.room.service.RoomStateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun
import stubserver.RoomFeatureCalls

/** A red packet is prepared and sent (SendRedPaper takes its gold) and shows in the sender's
 *  history (RedPacketDetailsActivity, RedPaperRankList). */
@RunWith(RobolectricTestRunner::class)
class RedPacketPrepareActivityTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    @Test
    fun aSentRedPacketTakesItsGoldAndShowsInTheSentHistory() {
        val sender = AppRun.logIn(run.server, "201001140001")
        val room = RoomFeatureCalls.of(run.server)
        room.setGold(sender.id, 800)
        RoomStateService.getInstance().roomId.value = 7004L
        // The balance the room link's 10044 reply leaves in the account service.
        AppServices.accountService.getCoin().value = 800L

        val prepare = Robolectric.buildActivity(RedPacketPrepareActivity::class.java).setup().get()
        // The preselected options: 500 gold in 10 packets.
        prepare.binding.redPacketsSend.performClick()
        AppRun.idleUntil { prepare.isFinishing }
        assertTrue(prepare.isFinishing)
        assertEquals(300L, room.gold(sender.id))
        assertEquals(300L, AppServices.accountService.getCoin().value)

        val screen = Robolectric.buildActivity(RedPacketDetailsActivity::class.java).setup()
        val details = screen.get()
        details.binding.rpViewPager.currentItem = 1
        AppRun.idleUntil {
            details.supportFragmentManager.fragments.filterIsInstance<RedPacketDetailsFragment>()
                .any { it.type == 1 && it.isAdded && it.adapter.data.isNotEmpty() }
        }
        val sent = details.supportFragmentManager.fragments.filterIsInstance<RedPacketDetailsFragment>()
            .first { it.type == 1 }
        assertEquals(1, sent.adapter.data.size)
        assertEquals("500", sent.rpCoinNum.text.toString())

        // The phone turned: the system recreates the screen and its pages, which keep their type.
        val turned = screen.recreate().get()
        assertTrue(AppRun.idleUntil {
            turned.supportFragmentManager.fragments.filterIsInstance<RedPacketDetailsFragment>()
                .any { it.type == 1 && it.isAdded && it.adapter.data.isNotEmpty() }
        })
    }
}
