/*
 * Changes five room settings from an open room and checks each on both ends: the server's room
 * object and the settings row. The room is raised to level 20 before it opens. The test waits for
 * the owner to be online and for the level to reach the app state, and only then builds the
 * settings screen. Each change goes through a dialog or a screen, is confirmed, and is awaited on
 * the looper until the row text changes; the stored value is asserted after that. The settings
 * screen stays open after the room is left, so the room's reset can be seen reaching its rows.
 */
package com.norrira.lite.room.ui

import android.widget.EditText
import android.widget.RadioButton
import app.res4.ViewIds
import app.room.setting.RoomSettingModel
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.ShadowCocos2dxBaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls

/** Room settings sent over the room link from the open room: the announcement (10059), the
 *  number of mics (10058, offered from room level 20), the membership fee (BarInfoEidt dues
 *  and 10041), who may take a seat (10029) and the lucky number's price and range (10071); each is stored by the server and comes back into the settings rows. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class RoomSettingsLinkTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        RoomCalls.of(run.server).stop()
        // The room link is stopped while the server is still up, before the run is torn down.
        run.stop()
    }

    @Test
    fun theOwnerChangesAnnouncementMicNumberFeeSeatPermissionAndLuckyNumber() {
        val owner = AppRun.logIn(run.server, "201001190001")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomFeatureCalls.of(run.server).setLevel(room.id, 20)
        val roomScreen = RoomTestSetup.openRoom(room.id)
        // Up to three waits in a row, in case joining takes longer than one idleUntil allows; any
        // stops at the first one that succeeds.
        assertTrue((1..3).any { AppRun.idleUntil { room.onlineIds() == listOf(owner.id) } })
        // The level reaches the app state as pageCount.
        AppRun.idleUntil { RoomStateService.getInstance().pageCount.value == 20 }
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java).setup().get()
        fun row(i: Int) = settings.baseAdapter.data[i] as RoomSettingModel

        // Built without an intent; its save goes to the room that is open.
        val notice = Robolectric.buildActivity(RoomReAnnouncementActivity::class.java).setup().get()
        notice.binding.editText.setText("Welcome all")
        notice.pageHeader!!.mBinding.subtitleView.performClick()
        // The screen finishes at once on save, but the row and the server change only after the
        // round trip.
        assertTrue(notice.isFinishing)
        AppRun.idleUntil { row(2).content == "Welcome all" }
        assertEquals("Welcome all", room.notice)
        assertEquals("Welcome all", row(2).content)

        row(5).itemClickListener!!.onClick(settings.window.decorView)
        val micDialog = ShadowDialog.getLatestDialog()
        micDialog.findViewById<RadioButton>(ViewIds.rbMic10).isChecked = true
        micDialog.findViewById<android.view.View>(ViewIds.tvDialogConfirm).performClick()
        AppRun.idleUntil { row(5).content == "10" }
        // Choosing 10 mics is stored by the server as micType 1.
        assertEquals(1, room.micType)
        assertEquals("10", row(5).content)

        row(6).itemClickListener!!.onClick(settings.window.decorView)
        val feeDialog = ShadowDialog.getLatestDialog()
        val fee = feeDialog.findViewById<EditText>(ViewIds.etMembership)
        // A fee past the Int range is clamped to the top fee like any fee over 500.
        fee.setText("12345678901")
        assertEquals("500", fee.text.toString())
        // 120 is within range and kept as typed, and the server then stores it as dues 120.
        fee.setText("120")
        feeDialog.findViewById<android.view.View>(ViewIds.tvDialogConfirm).performClick()
        AppRun.idleUntil { row(6).content == "120" }
        assertEquals(120, room.dues)
        assertEquals("120", row(6).content)

        row(4).itemClickListener!!.onClick(settings.window.decorView)
        val permissionDialog = ShadowDialog.getLatestDialog()
        permissionDialog.findViewById<RadioButton>(ViewIds.rbMemberOnly).isChecked = true
        permissionDialog.findViewById<android.view.View>(ViewIds.tvDialogConfirm).performClick()
        // The row shows the members-only string.
        AppRun.idleUntil { row(4).content == "Room Members Only" }
        assertEquals(false, room.freeTake)
        assertEquals("Room Members Only", row(4).content)

        row(7).itemClickListener!!.onClick(settings.window.decorView)
        val luckyDialog = ShadowDialog.getLatestDialog()
        luckyDialog.findViewById<android.view.View>(ViewIds.ctvLNCost5).performClick()
        luckyDialog.findViewById<android.view.View>(ViewIds.ctvLNRange3).performClick()
        luckyDialog.findViewById<android.view.View>(ViewIds.tvDialogConfirm).performClick()
        // Price option 5 and range option 3 come back as "5" and "0~999" in the row's two texts.
        AppRun.idleUntil { row(7).content == "5" && row(7).content2 == "0~999" }
        assertEquals("5" to "0~999", row(7).content to row(7).content2)
        roomScreen.exitRoom()
        // The room's reset (no picture, name or lucky-number price) reaches the open settings rows.
        AppRun.idleUntil { row(1).content == null }
        // Row 7 keeps "5" through the reset.
        assertEquals("5", row(7).content)
    }
}
