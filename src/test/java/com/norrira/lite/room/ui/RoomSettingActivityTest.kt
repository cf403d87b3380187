/*
 * Walks the rename flow that starts from the settings screen. The room id and name are put into
 * the shared state by hand, so no room link is opened. The settings row's click is only recorded
 * by Robolectric, and the rename screen is built from that recorded intent. A blank name must keep
 * the screen open and leave the server's name unchanged. A real name finishes the screen and
 * updates both the server and the still-open settings row.
 */
package com.norrira.lite.room.ui

import app.room.setting.RoomSettingModel
import com.norrira.lite.room.service.RoomStateService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.RoomCalls

/** Room settings → room name: a blank name is not sent; a new one is stored (BarInfoEidt) and
 *  shown in the settings row. */
@RunWith(RobolectricTestRunner::class)
class RoomSettingActivityTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() = run.stop()

    @Test
    fun theOwnerRenamesTheRoomFromItsSettings() {
        val owner = AppRun.logIn(run.server, "201001150001")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomStateService.getInstance().roomId.value = room.id
        // Row 1 of the settings screen reads its text from this value.
        RoomStateService.getInstance().roomName.value = room.name

        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java).setup().get()
        assertEquals("Night talk", (settings.baseAdapter.data[1] as RoomSettingModel).content)
        (settings.baseAdapter.data[1] as RoomSettingModel).itemClickListener!!.onClick(null)
        // Robolectric records started activities instead of launching them, so the next recorded
        // one is the rename screen.
        val opened = shadowOf(run.app).nextStartedActivity
        assertEquals(RoomReNameActivity::class.java.name, opened.component?.className)

        // Built from the recorded intent, so the rename screen gets whatever extras the row
        // passed.
        val rename = Robolectric.buildActivity(RoomReNameActivity::class.java, opened).setup().get()
        assertEquals("Night talk", rename.binding.etRoomReName.text.toString())
        // The header's subtitle view acts as the save button.
        val save = rename.pageHeader!!.mBinding.subtitleView
        rename.binding.etRoomReName.setText("   ")
        save.performClick()
        AppRun.idleUntil { true }
        assertFalse(rename.isFinishing)
        assertEquals("Night talk", room.name)

        rename.binding.etRoomReName.setText("Morning talk")
        save.performClick()
        // The screen finishing is the sign that the server accepted the name.
        AppRun.idleUntil { rename.isFinishing }
        assertEquals("Morning talk", room.name)
        // The settings screen was never rebuilt, yet its row shows the new name.
        assertEquals("Morning talk", (settings.baseAdapter.data[1] as RoomSettingModel).content)
    }
}
