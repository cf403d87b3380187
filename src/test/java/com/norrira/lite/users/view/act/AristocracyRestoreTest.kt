/*
 * Reproduces an interrupted subscription and checks that the restore button in the subscription
 * dialog finishes it. Play already holds the Knight purchase and the local database holds its
 * BillingOrder row, but the server never verified it. Setup repeats AristocracyTestSupport.start
 * inline: billing maps emptied, Play Store package installed, app started. The test opens the
 * screen by route and opens the Knight subscription dialog. It seeds the pending state through the
 * app's own order and storage functions, then taps restore. It waits for the server level, the
 * acknowledgement, the screen's subscription flag and an emptied order table.
 */
package com.norrira.lite.users.view.act

import android.content.pm.PackageInfo
import android.view.View
import app.account.AppServices
import app.billing.PurchaseWrapper
import app.billing.saveBillingOrder
import app.res4.StringResources
import app.resources.ResourceIds
import app.ui3.ResourceUtils
import app.user.viewmodel.signedInfoRequest
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.users.model.GooglePayFlowModel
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
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun
import stubserver.ShopCalls

@RunWith(RobolectricTestRunner::class)
class AristocracyRestoreTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        // PURCHASES and BUYABLE are static maps shared by every test. They are emptied before and
        // after each test so that one test's purchases never reach the next.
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

    @Test
    fun theRestoreButtonHasTheServerCheckASubscriptionPlayHolds() {
        val user = AppRun.logIn(run.server, "201005550142")
        val shop = ShopCalls.of(run.server)
        // Play sells the Baron subscription and holds nothing yet.
        BillingClient.BUYABLE["vip_baron_month"] = Purchase("""{"orderId":"GPA.3301-0302","productId":"vip_baron_month",
            "purchaseToken":"sub-token-0302","purchaseState":1}""", "")

        // The Me tab's Aristocracy row: the Knight page's subscription dialog.
        shadowOf(run.app).clearNextStartedActivities()
        ARouter.getInstance().build("/users/aristocracy_act").navigation()
        val intent = shadowOf(run.app).nextStartedActivity
        val act = Robolectric.buildActivity(AristocracyActivity::class.java, intent).setup().get()
        // Two subscription infos are required because index 0 is read below as the Knight offer.
        assertTrue(AppRun.idleUntil { act.vipPrices.isNotEmpty() && act.vipData != null && act.subscriptionInfos.size == 2 })
        act.mBinding.ariPager.currentItem = 0
        // Page 0 pairs with level 1, the same level - 1 mapping showLevel uses. For this level,
        // btnOpen brings up the subscription dialog that the restore button lives in.
        act.updateSelectedLevel(1)
        act.onNoDoubleClick(act.mBinding.btnOpen)
        assertTrue(AppRun.idleUntil { act.subscriptionDialog?.view != null })

        // Meanwhile: the app ordered the Knight subscription, Play took it and the app stored the
        // order's BillingOrder row, but it stopped before the server checked it.
        val knight = act.subscriptionInfos[0]
        val purchase = Purchase("""{"orderId":"GPA.3301-0301","productId":"vip_knight_month",
            "purchaseToken":"sub-token-0301","purchaseState":1}""", "")
        BillingClient.PURCHASES[BillingClient.ProductType.SUBS] = mutableListOf(purchase)
        // runBlocking calls the suspend functions directly. signedInfoRequest makes the server
        // order from the Knight info's amount and shop id, and saveBillingOrder stores that order
        // with the held purchase as the row restore later looks up.
        runBlocking {
            val order = signedInfoRequest(0, knight.amount!!, knight.shopId!!)!!.data!!.orderId
            saveBillingOrder(GooglePayFlowModel("vip_knight_month").subscription(order),
                PurchaseWrapper(purchase, BillingClient.ProductType.SUBS, false))
        }
        // The server has granted nothing yet, so the level is still 0 before restore runs.
        assertEquals(0, shop.vipLevel(user.id))

        // Restore purchase: Play's subscriptions are matched to the stored order and checked.
        ShadowToast.reset()
        act.subscriptionDialog!!.requireView().findViewById<View>(ResourceIds.tvReplayToPurchase).performClick()
        // The toast is checked at once, without idling, so it must appear on the click itself.
        // ShadowToast.reset above keeps an earlier toast from matching.
        assertEquals(ResourceUtils.getString2(StringResources.restoring_please_wait_a_moment), ShadowToast.getTextOfLatestToast())
        assertTrue(AppRun.idleUntil { shop.vipLevel(user.id) == 1 })
        assertTrue(AppRun.idleUntil { purchase.isAcknowledged })
        assertTrue(AppRun.idleUntil { act.vipData?.isSub == true })
        // The checked and acknowledged order's row is dropped.
        val rows = { runBlocking { LiteDB.db.userInfoDao().getOrdersByUser(AppServices.accountService.getUserId()) }.orEmpty() }
        assertTrue(AppRun.idleUntil { rows().isEmpty() })
    }
}
