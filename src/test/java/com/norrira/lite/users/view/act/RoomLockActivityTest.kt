/*
 * Checks buying a room lock with coins. With 1000 coins and a current room set, the lock screen
 * lists three products. The week product is bought with a real touch at its button's centre and
 * the confirm dialog is accepted. Valid days then go from 0 to 7, and coins fall to 400 on both
 * server and app. Layout is checked too: rows at least 8 dp apart and a Purchase button at least
 * 48 dp high.
 */
package com.norrira.lite.users.view.act

import android.view.MotionEvent
import android.widget.TextView
import app.account.AppServices
import app.resources.ResourceIds
import com.alibaba.android.arouter.launcher.ARouter
import com.norrira.lite.app_base.model.RoomInfoModel
import com.norrira.lite.main.export.MainServiceImpl
import com.norrira.lite.users.model.RoomLockProductModel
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
class RoomLockActivityTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    @Test
    fun aRoomLockIsBoughtWithCoinsAndItsDaysAreShown() {
        val user = AppRun.logIn(run.server, "201005550151")
        val shop = ShopCalls.of(run.server)
        // 1000 coins are enough for the week; 1000 - 400 shows it costs 600.
        shop.addCoins(user.id, 1000)
        // The user is in a room (the lock goes on a room).
        MainServiceImpl.RoomInfoHolder.getRoomInfoLiveData().value = RoomInfoModel()

        // Clears earlier starts so the next started intent is the lock screen's.
        shadowOf(run.app).clearNextStartedActivities()
        ARouter.getInstance().build("/users/room_lock_act").navigation()
        val intent = shadowOf(run.app).nextStartedActivity
        val lock = Robolectric.buildActivity(RoomLockActivity::class.java, intent).setup().get()
        // Three products and zero valid days before buying.
        assertTrue(AppRun.idleUntil { lock.adapter.data.size == 3 && lock.mBinding.validText.text == "0" })

        // Each ware stands apart from the next; its Purchase is a finger's size with its word, and
        // a tap at its middle buys the week.
        val rows = lock.mBinding.roomRecycler
        // Adapter positions are offset by headerLayoutCount because headers come before the data;
        // the result is null for rows not bound.
        fun row(i: Int) = rows.findViewHolderForAdapterPosition(lock.adapter.headerLayoutCount + i)?.itemView
        val density = run.app.resources.displayMetrics.density
        assertTrue(AppRun.idleUntil { row(1) != null })
        // 8 * density turns 8 dp into pixels.
        assertTrue(row(1)!!.top - row(0)!!.bottom >= 8 * density)
        // timeLong 7 marks the week product.
        val week = lock.adapter.data.indexOfFirst { (it as RoomLockProductModel).timeLong == 7 }
        rows.scrollToPosition(lock.adapter.headerLayoutCount + week)
        assertTrue(AppRun.idleUntil { row(week)?.isShown == true })
        val buy = row(week)!!.findViewById<TextView>(ResourceIds.tvRoomLockBuy)
        assertTrue(buy.height >= 48 * density && buy.text.toString() == "Purchase")
        // DOWN then UP at the centre, sent through the decor view's touch dispatch, buys only if
        // the button is really hit at that spot, unlike performClick.
        val where = IntArray(2).also { buy.getLocationInWindow(it) }
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) lock.window.decorView.dispatchTouchEvent(
            MotionEvent.obtain(0L, 0L, action, where[0] + buy.width / 2f, where[1] + buy.height / 2f, 0))
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog() != null })
        ShadowDialog.getLatestDialog().findViewById<android.view.View>(app.res.ResourceIds.tvDialogConfirm).performClick()

        // The lock page shows seven days once the purchase is done.
        assertTrue(AppRun.idleUntil { lock.mBinding.validText.text == "7" })
        assertEquals(400L, shop.coins(user.id))
        assertEquals(400L, AppServices.accountService.getCoin().value)
    }
}
