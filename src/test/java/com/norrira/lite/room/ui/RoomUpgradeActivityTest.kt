package com.norrira.lite.room.ui

import android.content.Intent
import android.widget.TextView
import app.room.dialog.LevelDialog
import com.norrira.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AppRun
import stubserver.RoomFeatureCalls

/** The owner upgrades the room one type up (BarUpgradeBarBefore, BarUpgradeBar) and the level
 *  dialog shows the room's experience (BarLevelProgress). */
@RunWith(RobolectricTestRunner::class)
class RoomUpgradeActivityTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    @Test
    fun theOwnerUpgradesToTheNextTypeAndTheLevelDialogShowsTheExperience() {
        val owner = AppRun.logIn(run.server, "201001130001")
        val room = RoomFeatureCalls.of(run.server)
        room.join(7003L, owner.id, 1)
        room.setGold(owner.id, 20500)
        room.recordGift(7003L, owner.id, 300, false)

        val intent = Intent(run.app, RoomUpgradeActivity::class.java).putExtra("room_id", 7003L)
        val activity = Robolectric.buildActivity(RoomUpgradeActivity::class.java, intent).setup().get()
        AppRun.idleUntil { activity.roomUpgradeInfoAdapter.data.isNotEmpty() }
        // The room's own type (the lowest) is marked; the owner picks the next one and upgrades.
        assertEquals(listOf(true, false, false, false, false), activity.upgradeDataList.map { it.isCheck })
        val adapter = activity.roomUpgradeInfoAdapter
        // The next type's price, as its row shows it, is what the upgrade takes.
        RoomTestSetup.layOut(activity.binding.upgradeRecyclerView)
        assertEquals("20,000", activity.binding.upgradeRecyclerView.getChildAt(1)
            .findViewById<TextView>(R.id.tv_price).text.toString())
        adapter.getOnItemClickListener()!!.onItemClick(adapter, activity.binding.upgradeRecyclerView, 1)
        assertEquals(listOf(false, true, false, false, false), activity.upgradeDataList.map { it.isCheck })
        activity.binding.upgradeButton.performClick()
        AppRun.idleUntil { activity.upgradeType == 3 }
        assertEquals(1, room.roomType(7003L))
        assertEquals(200L, room.gold(owner.id))
        assertEquals(listOf(false, false, true, false, false), activity.upgradeDataList.map { it.isCheck })

        val dialog = LevelDialog(activity, 7003L)
        AppRun.idleUntil { dialog.goldGiftProgressBar.max == 5000 }
        assertEquals(300, dialog.goldGiftProgressBar.progress)
        assertEquals("300/5.0K", dialog.goldGiftProgress.text.toString())
    }
}
