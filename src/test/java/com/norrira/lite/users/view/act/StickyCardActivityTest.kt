/*
 * Drives the pin-on-top card screen through a bid and then a purchase, with AppRun and StubServer
 * behind it. Before each test the server is prepared and the app started, and after it they are
 * stopped. The test gives the user 2000 coins and opens the screen by its ARouter route. It bids
 * on "top1" at its price, ends the bidding on the server, reloads the list and buys the card. It
 * then checks that the coin balance fell by the card's price.
 */
package com.norrira.lite.users.view.act

import com.alibaba.android.arouter.launcher.ARouter
import com.norrira.lite.users.model.PinOnTopModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ShopCalls

@RunWith(RobolectricTestRunner::class)
class StickyCardActivityTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    /**
     * Looks up a card by setTopId in the adapter's rows; every row is cast to
     * PinOnTopModel.TopCard, so any other row type throws, and an id not in the list makes first
     * throw NoSuchElementException.
     */
    private fun card(act: StickyCardActivity, id: String) =
        act.adapter.data.map { it as PinOnTopModel.TopCard }.first { it.setTopId == id }

    private fun tap(act: StickyCardActivity, id: String) {
        // The index in adapter data is passed to the click listener as the position, the way the
        // adapter would report a tapped row.
        val position = act.adapter.data.indexOf(card(act, id))
        act.adapter.getOnItemClickListener()!!.onItemClick(act.adapter, act.binding.rvPinOnTop, position)
    }

    @Test
    fun theWinningBidIsBoughtAndPinsTheCard() {
        val user = AppRun.logIn(run.server, "201005550161")
        val shop = ShopCalls.of(run.server)
        shop.addCoins(user.id, 2000)

        // Emptying the queue first means the read below gets the intent the route just started,
        // not one left by StartActivity.
        shadowOf(run.app).clearNextStartedActivities()
        ARouter.getInstance().build("/users/pin_on_top_act").navigation()
        val act = Robolectric.buildActivity(StickyCardActivity::class.java,
            shadowOf(run.app).nextStartedActivity).setup().get()
        assertTrue(AppRun.idleUntil { act.adapter.data.size == 3 })
        // Each round also advances the main looper 20 ms so the RecyclerView lays out its rows;
        // without children, getChildAt(0) below would be null.
        assertTrue(AppRun.idleUntil { shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20)); act.binding.rvPinOnTop.childCount > 0 })
        val price = act.binding.rvPinOnTop.getChildAt(0).findViewById<android.widget.TextView>(com.norrira.lite.R.id.tvTopCardPrice)
        assertTrue(price.isShown && price.text.isNotEmpty())
        assertTrue(card(act, "top1").biddingState)

        // A bid at the card's price; the list comes back with the user as the bidder.
        tap(act, "top1")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogRefuse).performClick()
        assertTrue(AppRun.idleUntil { act.adapter.data.isNotEmpty() && card(act, "top1").bidderUserId == user.id.toLong() })
        assertEquals(500L, card(act, "top1").price)

        // The bidding time is over: the winner buys the card and it is pinned.
        shop.endBidding("top1")
        // The screen must reload to see that the server ended the bidding; without it, the
        // purchaseState wait runs out.
        act.loadData()
        assertTrue(AppRun.idleUntil { act.adapter.data.isNotEmpty() && card(act, "top1").purchaseState })
        tap(act, "top1")
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogConfirm).performClick()
        assertTrue(AppRun.idleUntil { act.tipView != null })
        // 2000 coins added, minus the 500 bid price checked above, leaves 1500.
        assertEquals(1500L, shop.coins(user.id))
    }
}
