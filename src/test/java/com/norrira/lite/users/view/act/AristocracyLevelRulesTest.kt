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

    /** The Me tab's Aristocracy row opens this route; the screen waits for its prices and state. */
    private fun openAristocracy(): AristocracyActivity {
        shadowOf(run.app).clearNextStartedActivities()
        ARouter.getInstance().build("/users/aristocracy_act").navigation()
        val intent = shadowOf(run.app).nextStartedActivity
        assertEquals(AristocracyActivity::class.java.name, intent.component?.className)
        val act = Robolectric.buildActivity(AristocracyActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { act.vipPrices.isNotEmpty() && act.vipData != null && act.subscriptionInfos.size == 2 })
        return act
    }

    private fun showLevel(act: AristocracyActivity, level: Int) {
        act.mBinding.ariPager.currentItem = level - 1
        act.updateSelectedLevel(level)
        act.onNoDoubleClick(act.mBinding.btnOpen)
    }

    private fun buy(act: AristocracyActivity, level: Int) {
        showLevel(act, level)
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogRefuse).performClick()
    }

    @Test
    fun aRunningLevelIsRenewedNeverLoweredAndNeedsTheCoins() {
        val user = AppRun.logIn(run.server, "201005550133")
        val shop = ShopCalls.of(run.server)
        shop.addCoins(user.id, 12000)
        val act = openAristocracy()

        buy(act, 4)
        assertTrue(AppRun.idleUntil { act.user.vipLevel == 4 && act.vipData?.time == "30" })
        assertEquals(8000L, shop.coins(user.id))

        // A lower level is shown greyed and cannot be bought.
        act.mBinding.ariPager.currentItem = 2
        act.updateSelectedLevel(3)
        assertEquals(2, act.purchaseState)
        assertTrue(!act.mBinding.btnOpen.isEnabled)

        // The same level renews at its renewal price and adds thirty days.
        buy(act, 4)
        assertEquals(1, act.purchaseState)
        assertTrue(AppRun.idleUntil { act.vipData?.time == "60" })
        assertEquals(4800L, shop.coins(user.id))

        // A level the coins don't reach: the server refuses and the screen says so.
        buy(act, 6)
        val message = ResourceUtils.getString2(StringResources.room_Insufficient_golds)
        assertTrue(AppRun.idleUntil {
            ShadowDialog.getLatestDialog().findViewById<android.widget.TextView>(app.res.ResourceIds.tvDialogContent)?.text == message })
        assertEquals(4, shop.vipLevel(user.id))
        assertEquals(4800L, shop.coins(user.id))
    }
}
