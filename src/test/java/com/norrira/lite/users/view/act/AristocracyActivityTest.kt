/*
 * Drives the aristocracy screen through a coin purchase of level 3 against the test server, then
 * checks that the server, the account service and the screen agree. Setup and teardown go through
 * AristocracyTestSupport, so each test starts with empty billing maps and the Play Store package
 * installed. The test logs a user in, funds them through ShopCalls, opens the screen by its route
 * and confirms the purchase dialog.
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
class AristocracyActivityTest {

    private val run = AppRun()

    @Before
    fun start() = AristocracyTestSupport.start(run)

    @After
    fun stop() = AristocracyTestSupport.stop(run)

    @Test
    fun aLevelOfThreeAndUpIsBoughtWithCoins() {
        val user = AppRun.logIn(run.server, "201005550131")
        val shop = ShopCalls.of(run.server)
        shop.addCoins(user.id, 5000)
        val act = AristocracyTestSupport.open(run)

        AristocracyTestSupport.showLevel(act, 3)
        // The purchase is only sent when the confirm button of the dialog raised by showLevel is
        // clicked.
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogConfirm).performClick()

        // The server takes level 3's price; the screen shows the level and the new balance.
        assertTrue(AppRun.idleUntil { act.user.vipLevel == 3 })
        assertEquals(3, shop.vipLevel(user.id))
        // 5000 coins less level 3's price leave 2000, so the server charged 3000. The account
        // service's cached coin value must match the server's.
        assertEquals(2000L, shop.coins(user.id))
        assertEquals(2000L, AppServices.accountService.getCoin().value)
        assertEquals(1, act.user.vip)
        // The header tells the day of the level and the days left.
        assertTrue(AppRun.idleUntil { act.mBinding.tvTime.text.toString() == "Day 1 of your aristocracy, 30 days left" })
    }

}
