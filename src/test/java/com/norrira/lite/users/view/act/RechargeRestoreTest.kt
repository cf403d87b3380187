/*
 * Checks the restore path. Purchases Play still holds, whose stored BillingOrder rows the server
 * never checked, are settled when RechargeActivity opens. AppRun prepares the app and the server,
 * and the billing maps are emptied around each test. The Play Store package is installed before
 * the app starts so billing is available. The test stores three rows: one for a real server order,
 * one for an order the server does not know, and one whose purchase Play no longer holds. It then
 * opens Recharge and waits until coins are credited once, only the refused purchase stays in Play,
 * and only its row remains, still unchecked.
 */
package com.norrira.lite.users.view.act

import android.content.pm.PackageInfo
import app.account.AppServices
import app.billing.PurchaseWrapper
import app.billing.saveBillingOrder
import app.user.viewmodel.rechargeCoinOrderCoroutine
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.users.model.GooglePayFlowModel
import com.norrira.lite.users.model.RechargeCoinItemModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.ShopCalls

@RunWith(RobolectricTestRunner::class)
class RechargeRestoreTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        BillingClient.PURCHASES.clear()
        BillingClient.BUYABLE.clear()
        // The Play Store app is on the device.
        shadowOf(run.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        AppRun.startApp()
    }

    @After
    fun stop() {
        BillingClient.PURCHASES.clear()
        BillingClient.BUYABLE.clear()
        run.stop()
    }

    /**
     * A purchased (state 1) coins_60 purchase whose order id and token end in n, so the three made
     * here are distinct.
     */
    private fun playPurchase(n: Int) = Purchase("""{"orderId":"GPA.3301-020$n","productId":"coins_60",
        "purchaseToken":"token-020$n","purchaseState":1}""", "")

    @Test
    fun aPurchaseTheServerNeverCheckedIsCheckedAndConsumedWhenRechargeOpens() {
        val user = AppRun.logIn(run.server, "201005550141")
        val shop = ShopCalls.of(run.server)
        // The product the server orders are made for through rechargeCoinOrderCoroutine.
        val item = RechargeCoinItemModel().apply { sku = "coins_60"; amount = 0.99 }
        // Before: the app made two orders, Play took both payments and the app stored their
        // BillingOrder rows; it stopped before the server checked them. A third row's purchase is
        // no longer in Play.
        val paid = playPurchase(1)
        val refused = playPurchase(2)
        val gone = playPurchase(3)
        // Play reports only paid and refused; gone is absent, so its row points to a purchase Play
        // no longer holds.
        BillingClient.PURCHASES[BillingClient.ProductType.INAPP] = mutableListOf(paid, refused)
        runBlocking {
            // The first and third rows carry order ids the server really created; the second
            // carries an id it never issued.
            saveBillingOrder(GooglePayFlowModel("coins_60").buy(rechargeCoinOrderCoroutine(item)!!.data!!),
                PurchaseWrapper(paid, BillingClient.ProductType.INAPP, false))
            // An order the server never made: every check (and its retries) is refused.
            saveBillingOrder(GooglePayFlowModel("coins_60").buy("RC-unknown"),
                PurchaseWrapper(refused, BillingClient.ProductType.INAPP, false))
            saveBillingOrder(GooglePayFlowModel("coins_60").buy(rechargeCoinOrderCoroutine(item)!!.data!!),
                PurchaseWrapper(gone, BillingClient.ProductType.INAPP, false))
        }
        // Nothing is credited before Recharge opens.
        assertEquals(0L, shop.coins(user.id))

        // Opening Recharge connects Play, which reports what it holds; the stored orders are restored.
        Robolectric.buildActivity(RechargeActivity::class.java).setup()
        // The balance reaches 60 and not 120, because only the paid purchase is both held by Play
        // and tied to a real order.
        assertTrue(AppRun.idleUntil { AppServices.accountService.getCoin().value == 60L })
        assertEquals(60L, shop.coins(user.id))
        assertTrue(AppRun.idleUntil { BillingClient.PURCHASES[BillingClient.ProductType.INAPP] == listOf(refused) })
        // rows and left are lambdas so each call reads the database again. left maps each row's
        // purchaseId, which holds Play's orderId, to its orderStatus.
        val rows = { runBlocking { LiteDB.db.userInfoDao().getOrdersByUser(AppServices.accountService.getUserId()) }.orEmpty() }
        // The checked and consumed purchase's row is dropped, so is the row Play no longer holds; the
        // refused one stays unchecked for the next restore.
        val left = { rows().associate { it.purchaseId to it.orderStatus } }
        // Only the refused purchase's row is left, still at status 0.
        assertTrue(left().toString(), AppRun.idleUntil { left() == mapOf(refused.orderId to 0) })
        // Checked again after the rows settle, so no later credit came from the restore.
        assertEquals(60L, shop.coins(user.id))
    }
}
