/*
 * Gives a logged-in user 600 crystals on the stub server, then drives the store through a crystal
 * exchange, its history and the unique-ID row. The exchange is confirmed in a dialog, and the test
 * checks the server's crystal count and VIP level and the account service's login value. The
 * server is then stopped so the history page shows its failed state, and started again on the same
 * port so a tap on that state reloads the list. Each check waits on the looper with
 * AppRun.idleUntil, since the replies arrive asynchronously.
 */
package com.norrira.lite.users.view.act

import android.content.Intent
import android.widget.TextView
import app.account.AppServices
import app.res4.StringResources
import app.ui3.ResourceUtils
import com.norrira.lite.R
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.users.model.StoreCrystalProductModel
import com.norrira.lite.users.view.web_page.UniqueIDWebPage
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
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun
import stubserver.ShopCalls

@RunWith(RobolectricTestRunner::class)
class StoreActivityTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    @Test
    fun crystalsBuyAKnightLevelThatTheHistoryListsAndTheUniqueIdPageOpens() {
        val user = AppRun.logIn(run.server, "201005550141")
        val shop = ShopCalls.of(run.server)
        // With the 500-crystal exchange confirmed below, 600 leaves 100, the count checked after
        // the toast.
        shop.addCrystals(user.id, 600)

        // The Me tab's Store row opens the store; it lists the crystal exchanges.
        val store = Robolectric.buildActivity(StoreActivity::class.java,
            Intent(run.app, StoreActivity::class.java)).setup().get()
        assertTrue(AppRun.idleUntil { store.crystalAdapter.data.isNotEmpty() })
        // The entry is found by its waresId rather than a fixed index, so the test does not depend
        // on the order the list arrives in.
        val knight = store.crystalAdapter.data.indexOfFirst { (it as StoreCrystalProductModel).waresId == 3 }
        // The item listener is called directly; the !! fails the test if the adapter has none set.
        store.crystalAdapter.getOnItemClickListener()!!
            .onItemClick(store.crystalAdapter, store.binding.rootLayout, knight)
        // The confirm names the price the exchange takes.
        assertEquals("Exchange 500 crystals for aristocracy?", ShadowDialog.getLatestDialog()
            .findViewById<android.widget.TextView>(app.res.ResourceIds.tvDialogContent).text.toString())
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogConfirm).performClick()

        val success = ResourceUtils.getString2(StringResources.success)
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == success })
        assertEquals(100L, shop.crystals(user.id))
        assertEquals(1, shop.vipLevel(user.id))
        // The account service's logged-in user carries the new VIP level too, not only the server.
        assertEquals(1, AppServices.accountService.getLoginLiveData().value!!.vipLevel)

        // The history lists the exchange. Opened while the server is out of reach, it shows the
        // failed request, not the empty list; a tap on that state asks again once the server is back.
        shadowOf(run.app).clearNextStartedActivities()
        // The port is kept so the restarted server answers at the address the app already uses.
        val port = run.server.port()
        run.server.stop()
        store.onNoDoubleClick(store.crystalHistoryView)
        val history = Robolectric.buildActivity(StoreCrystalHistoryActivity::class.java,
            shadowOf(store).nextStartedActivity).setup().get()
        // The status view must exist here; the !! fails the test otherwise.
        val state = history.adapter.pageStatusView!!
        val failed = ResourceUtils.getString2(StringResources.network_request_failed)
        assertTrue(AppRun.idleUntil { state.findViewById<TextView>(R.id.tv_page_status).text.toString() == failed })
        run.server.start(port)
        state.performClick()
        assertTrue(AppRun.idleUntil { history.adapter.data.size == 1 })

        // The unique-ID row opens its web page.
        store.onNoDoubleClick(store.uniqueIdItem)
        // The intent is read from the store's own started activities, where the unique-ID row's
        // start is recorded.
        val web = shadowOf(store).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        assertTrue(web.getParcelableExtra<UniqueIDWebPage>("WebPage") is UniqueIDWebPage)
    }
}
