/*
 * Checks the room upgrade screen and the level dialog against room data held by the server. The
 * owner is joined to room 7003 with gold and a recorded gift, and the screen is built with the
 * "room_id" extra. The test checks the selection flags, lays out the list by hand to read the row
 * views, taps the next type and upgrades. Finally it builds a LevelDialog for the same room and
 * reads its experience progress.
 */
package com.norrira.lite.room.ui

import android.content.Intent
import android.widget.TextView
import app.room.dialog.LevelDialog
import com.norrira.lite.R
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
        // room is the feature-call helper, not a room object, and every call below names room
        // 7003.
        val room = RoomFeatureCalls.of(run.server)
        room.join(7003L, owner.id, 1)
        // 20,500 gold is enough for the 20,000 price the next row shows.
        room.setGold(owner.id, 20500)
        // A 300 gift, which the level dialog later shows as its progress.
        room.recordGift(7003L, owner.id, 300, false)

        val intent = Intent(run.app, RoomUpgradeActivity::class.java).putExtra("room_id", 7003L)
        val activity = Robolectric.buildActivity(RoomUpgradeActivity::class.java, intent).setup().get()
        // The upgrade types arrive asynchronously, so the looper idles until the adapter has rows.
        AppRun.idleUntil { activity.roomUpgradeInfoAdapter.data.isNotEmpty() }
        // The room's own type (the lowest) is marked; the owner picks the next one and upgrades.
        assertEquals(listOf(true, false, false, false, false), activity.upgradeDataList.map { it.isCheck })
        // The next type's price, as its row shows it, is what the upgrade takes.
        val rows = activity.binding.upgradeRecyclerView
        // Lays out the list so its rows have child views to read.
        RoomTestSetup.layOut(rows)
        assertEquals("20,000", rows.getChildAt(1).findViewById<TextView>(R.id.tv_price).text.toString())
        // The room's own row reads its label and Free; the next row, a finger's size, is tapped and
        // takes the outline the row under it lacks.
        val own = rows.getChildAt(0)
        assertEquals(listOf("My room", "Free"), listOf(R.id.tv_room_type_bg, R.id.tv_free)
            .map { own.findViewById<TextView>(it).run { if (isShown && width > 0) text.toString() else "" } })
        val next = rows.getChildAt(1)
        val dp = activity.resources.displayMetrics.density
        // The row must span the list's width to within 8 dp and be at least 48 dp tall; at density
        // 2, that means 96 px tall.
        assertTrue(next.width >= rows.width - 8 * dp && next.height >= 48 * dp)
        assertEquals("Room prince garden", next.findViewById<TextView>(R.id.tv_room_type_title).text.toString())
        next.performClick()
        assertEquals(listOf(false, true, false, false, false), activity.upgradeDataList.map { it.isCheck })
        // Laid out again after the click, so the rows rebind their backgrounds.
        RoomTestSetup.layOut(rows)
        // Row 1 takes the selected outline, and row 2 keeps the plain white shape.
        assertEquals(listOf(R.drawable.room_tips_selected_stroke_bg, R.drawable.room_shape_white_r4),
            (1..2).map { shadowOf(rows.getChildAt(it).background).createdFromResId })
        activity.binding.upgradeButton.performClick()
        // Waits for the upgrade reply. The server then holds room type 1, and the third row
        // becomes the checked one.
        AppRun.idleUntil { activity.upgradeType == 3 }
        assertEquals(1, room.roomType(7003L))
        assertEquals(200L, room.gold(owner.id))
        assertEquals(listOf(false, false, true, false, false), activity.upgradeDataList.map { it.isCheck })

        val dialog = LevelDialog(activity, 7003L)
        // max turns 5000 once the level data arrives, and a progress of 300 is shown as
        // "300/5.0K".
        AppRun.idleUntil { dialog.goldGiftProgressBar.max == 5000 }
        assertEquals(300, dialog.goldGiftProgressBar.progress)
        assertEquals("300/5.0K", dialog.goldGiftProgress.text.toString())
    }
}
