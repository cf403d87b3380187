/*
 * Shared setup, teardown and navigation for the aristocracy tests. The tests call start before
 * logging in; it prepares the run, empties the billing maps, installs the Play Store package and
 * starts the app. stop empties the maps again before stopping the run. open must come before
 * showLevel, because open waits until prices, state and both subscription infos are loaded, and
 * showLevel depends on them.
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

/** What the aristocracy tests share: Play on the device, the billing stand-in emptied, the screen opened as the Me tab opens it. */
object AristocracyTestSupport {

    fun start(run: AppRun) {
        run.prepare()
        // Emptied before the app starts, so it sees no purchase held or sold by an earlier test.
        BillingClient.PURCHASES.clear()
        BillingClient.BUYABLE.clear()
        // The Play Store app is on the device.
        shadowOf(run.app.packageManager).installPackage(PackageInfo().apply { packageName = "com.android.vending" })
        AppRun.startApp()
    }

    fun stop(run: AppRun) {
        BillingClient.PURCHASES.clear()
        BillingClient.BUYABLE.clear()
        run.stop()
    }

    /** The Me tab's Aristocracy row opens this route; the screen waits for its prices and state. */
    fun open(run: AppRun): AristocracyActivity {
        // Clearing first makes nextStartedActivity return the intent this navigation starts, not
        // one left over from earlier.
        shadowOf(run.app).clearNextStartedActivities()
        ARouter.getInstance().build("/users/aristocracy_act").navigation()
        val intent = shadowOf(run.app).nextStartedActivity
        // The route must resolve to AristocracyActivity before the activity is built from that
        // intent, so the intent's extras reach the screen.
        assertEquals(AristocracyActivity::class.java.name, intent.component?.className)
        val act = Robolectric.buildActivity(AristocracyActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { act.vipPrices.isNotEmpty() && act.vipData != null && act.subscriptionInfos.size == 2 })
        return act
    }

    fun showLevel(act: AristocracyActivity, level: Int) {
        // Pages count from 0 and levels from 1, so level 3 selects page 2.
        act.mBinding.ariPager.currentItem = level - 1
        act.updateSelectedLevel(level)
        // onNoDoubleClick is called directly rather than through the button's performClick.
        act.onNoDoubleClick(act.mBinding.btnOpen)
    }
}
