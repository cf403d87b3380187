/*
 * Follows a level-1 subscription through two opens of the screen. In the first, nothing is buyable
 * in Play and the order ends unpaid. In the second, the Knight product is buyable and the server
 * grants the level and coins. A last step checks that a subscriber is refused a one-off level.
 * subscribe waits for the subscription dialog and presses its subscribe button.
 */
package com.norrira.lite.users.view.act

import android.content.pm.PackageInfo
import app.account.AppServices
import app.res4.StringResources
import app.ui3.ResourceUtils
import android.view.View
import app.resources.ResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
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
class AristocracySubscriptionTest {

    private val run = AppRun()

    @Before
    fun start() = AristocracyTestSupport.start(run)

    @After
    fun stop() = AristocracyTestSupport.stop(run)

    @Test
    fun aSubscriptionEndsUnpaidUntilPlayHoldsItThenGrantsTheLevel() {
        val user = AppRun.logIn(run.server, "201005550132")
        val shop = ShopCalls.of(run.server)
        shop.addCoins(user.id, 5000)

        // Play answers unpaid: the order is made, then the purchase ends as the app ends it.
        val unpaid = AristocracyTestSupport.open(run)
        AristocracyTestSupport.showLevel(unpaid, 1)
        ShadowToast.reset()
        subscribe(unpaid)
        val failed = ResourceUtils.getString2(StringResources.google_play_useless)
        // With BUYABLE empty, the flow ends with the google_play_useless toast and the server
        // level stays 0.
        assertTrue(AppRun.idleUntil { ShadowToast.getTextOfLatestToast() == failed })
        assertEquals(0, shop.vipLevel(user.id))

        // The test's own call: Play holds the Knight subscription for this user.
        BillingClient.BUYABLE["vip_knight_month"] = Purchase("""{"orderId":"GPA.3301-0101","productId":"vip_knight_month",
            "purchaseToken":"sub-token-0101","purchaseState":1}""", "")
        val paid = AristocracyTestSupport.open(run)
        assertTrue(AppRun.idleUntil { paid.subscriptionInfos[0].googlePayGoods != null })
        AristocracyTestSupport.showLevel(paid, 1)
        subscribe(paid)
        assertTrue(AppRun.idleUntil { shop.vipLevel(user.id) == 1 })
        assertTrue(AppRun.idleUntil { BillingClient.PURCHASES.values.flatten().all { it.isAcknowledged } })
        // 5000 plus 300 shows that the subscription grants 300 coins along with level 1. By now
        // every held purchase has been acknowledged.
        assertEquals(5300L, shop.coins(user.id))
        assertTrue(AppRun.idleUntil { AppServices.accountService.getCoin().value == 5300L })

        // While subscribed, no one-off level is sold.
        assertTrue(AppRun.idleUntil { paid.vipData?.isSub == true })
        AristocracyTestSupport.showLevel(paid, 3)
        // The refusal is a toast read straight after the click, and the server level remains 1.
        assertEquals(ResourceUtils.getString2(StringResources.vip3_4_to_lower), ShadowToast.getTextOfLatestToast())
        assertEquals(1, shop.vipLevel(user.id))
    }

    private fun subscribe(act: AristocracyActivity) {
        // The dialog appears asynchronously, so its view is awaited first. requireView throws
        // while the view is still null.
        assertTrue(AppRun.idleUntil { act.subscriptionDialog?.view != null })
        act.subscriptionDialog!!.requireView().findViewById<View>(ResourceIds.tvSubscribeNow).performClick()
    }
}
