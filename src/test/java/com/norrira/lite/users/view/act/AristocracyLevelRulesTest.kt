/*
 * Checks the rules for a level the user already holds or cannot afford. One user makes three
 * purchases in order, so each step's balance depends on the step before it. The shared support
 * starts and stops the app, and buy selects a level and confirms its dialog.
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
class AristocracyLevelRulesTest {

    private val run = AppRun()

    @Before
    fun start() = AristocracyTestSupport.start(run)

    @After
    fun stop() = AristocracyTestSupport.stop(run)

    /**
     * The lower-level step does not use this, because its button is disabled and there is nothing
     * to confirm.
     */
    private fun buy(act: AristocracyActivity, level: Int) {
        AristocracyTestSupport.showLevel(act, level)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogConfirm).performClick()
    }

    @Test
    fun aRunningLevelIsRenewedNeverLoweredAndNeedsTheCoins() {
        val user = AppRun.logIn(run.server, "201005550133")
        val shop = ShopCalls.of(run.server)
        shop.addCoins(user.id, 12000)
        val act = AristocracyTestSupport.open(run)

        buy(act, 4)
        assertTrue(AppRun.idleUntil { act.user.vipLevel == 4 && act.vipData?.time == "30" })
        // 12000 less 8000 makes level 4's first price 4000. The server reports the remaining days
        // as the string "30".
        assertEquals(8000L, shop.coins(user.id))

        // A lower level is shown greyed and cannot be bought.
        act.mBinding.ariPager.currentItem = 2
        act.updateSelectedLevel(3)
        // purchaseState 2 is asserted for a level below the running one, and 1 further down for a
        // renewal of the same level.
        assertEquals(2, act.purchaseState)
        assertTrue(!act.mBinding.btnOpen.isEnabled)

        // The same level renews at its renewal price and adds thirty days.
        buy(act, 4)
        assertEquals(1, act.purchaseState)
        assertTrue(AppRun.idleUntil { act.vipData?.time == "60" })
        // 8000 less 4800 puts the renewal at 3200, below the first purchase's 4000, while the days
        // go from 30 to 60.
        assertEquals(4800L, shop.coins(user.id))

        // A level the coins don't reach: the server refuses and the screen says so.
        buy(act, 6)
        // The refusal dialog must show the insufficient-coins string. Level and balance stay at 4
        // and 4800, so a refused purchase charges nothing.
        val message = ResourceUtils.getString2(StringResources.room_Insufficient_golds)
        assertTrue(AppRun.idleUntil {
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(app.res.ResourceIds.tvDialogContent)?.text == message })
        assertEquals(4, shop.vipLevel(user.id))
        assertEquals(4800L, shop.coins(user.id))
    }
}
