/*
 * Checks that a tap on the lucky-number button in the room sidebar spends the account's gold and
 * adds a drawn-number line to the room chat. Before each test the run prepares its server and
 * starts the app. After it, the room link is stopped and then the run. The test seeds 100 gold on
 * the server, waits until the app's account service shows that balance, opens the room and clicks
 * the button. It then checks the number's range and the balance on both the server and the app.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import app.account.AppServices
import app.res4.ViewIds
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls

/** The lucky number button of the room's sidebar draws a number (10051) for gold; the number
 *  shows in the room's chat and the gold left in the account. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class LuckyNumberTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own AppRun and server.
     */
    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        // The room link of this run's server is stopped before the run itself.
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun aDrawTakesTheGoldAndShowsTheNumberInTheChat() {
        val owner = AppRun.logIn(run.server, "201001180001")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomFeatureCalls.of(run.server).setGold(owner.id, 100)
        // As MainActivity does once it starts: the profile, with the balance the draw checks, is fetched again.
        AppServices.accountService.getProfileLiveData()
        // The room is opened only after the fetched profile has brought the seeded 100 into
        // getCoin().
        AppRun.idleUntil { AppServices.accountService.getCoin().value == 100L }
        val activity = RoomTestSetup.openRoom(room.id)
        // idleUntil returns whether its condition held. The owner gets up to three tries to become
        // the room's only online user, and the assertion fails only if all three time out.
        assertTrue((1..3).any { AppRun.idleUntil { room.onlineIds() == listOf(owner.id) } })

        // A new room's price, one the app offers, is on the button.
        RoomTestSetup.waitFor("the price 2") { activity.roomCenterUiController.tvNumberCost.text.toString() == "2" }
        activity.findViewById<View>(ViewIds.ivRoomSidebarNumber).performClick()
        val chat = activity.roomCenterUiController.roomChatAdapter
        // The click is answered asynchronously, so the looper is idled until a lucky-number entry
        // shows up in the chat adapter.
        AppRun.idleUntil { chat.data.any { (it as RoomChatModel).type == RoomChatModel.TYPE_LUCKY_NUMBER } }

        val drawn = chat.data.map { it as RoomChatModel }.first { it.type == RoomChatModel.TYPE_LUCKY_NUMBER }
        // The drawn number must lie in 0 to 99, both ends included.
        assertTrue(drawn.luckyNumberMessage!!.number in 0..99)
        // The starting 100 gold minus the price of 2 shown on the button leaves 98 on the server.
        assertEquals(98L, RoomFeatureCalls.of(run.server).gold(owner.id))
        // The app's coin value can lag behind the server's, so it is waited for before it is
        // asserted.
        AppRun.idleUntil { AppServices.accountService.getCoin().value == 98L }
        assertEquals(98L, AppServices.accountService.getCoin().value)
        activity.exitRoom()
    }
}
