/*
 * Checks that the room owner can limit seat-taking to members from the settings screen of an open
 * room. First the room level is raised on the server and the room is opened. The test waits until
 * the app state shows that level, then drives the permission dialog. It waits for both the app
 * state and the server's room to change before it checks the row text.
 */
package com.norrira.lite.room.ui

import android.view.View
import android.widget.RadioButton
import app.res4.ViewIds
import app.room.setting.RoomSettingModel
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.ShadowCocos2dxBaseActivity
import org.junit.After
import org.junit.Assert.assertEquals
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

/**
 * The room screen needs ShadowCocos2dxBaseActivity, and the listed package is instrumented so that
 * this shadow can take effect.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomMicPermissionTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        // The room link is stopped while its server is still up, and only then is the whole run
        // torn down.
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun theOwnerLetsOnlyMembersTakeSeats() {
        val owner = AppRun.logIn(run.server, "201000000161")
        val room = RoomCalls.of(run.server).createRoom(owner, "Members", null)
        // The permission row opens its dialog from room level 4.
        RoomFeatureCalls.of(run.server).setLevel(room.id, 4)
        val roomScreen = RoomTestSetup.openRoom(room.id)
        // The level reaches the app asynchronously as pageCount, so the row click must wait until
        // it reaches 4.
        RoomTestSetup.waitFor("the room level") { (RoomStateService.getInstance().pageCount.value ?: 0) >= 4 }
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java).setup().get()
        // Re-reads the adapter on every call, so later checks see the current row objects.
        fun row(i: Int) = settings.baseAdapter.data[i] as RoomSettingModel

        // Members only, confirmed: 10029 {allow:0}; the room's answer sets the row.
        row(4).itemClickListener!!.onClick(settings.window.decorView)
        // The latest dialog is the one the row click just opened.
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<RadioButton>(ViewIds.rbMemberOnly).isChecked = true
        dialog.findViewById<View>(ViewIds.tvDialogConfirm).performClick()
        // The app state's expanded flag turning false is the sign that the change came back from
        // the room.
        RoomTestSetup.waitFor("members only (10029)") { RoomStateService.getInstance().expanded.value == false }
        // freeTake is read while holding the room object's monitor.
        RoomTestSetup.waitFor("the room's seats for members only") { synchronized(room) { !room.freeTake } }
        assertEquals(settings.getString(com.norrira.lite.R.string.room_Members_Only), row(4).content)
        // Leaves the room before tearDown stops the room link.
        roomScreen.exitRoom()
    }
}
