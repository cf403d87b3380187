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
 *  number of mics (10058, offered from room level 20) and the membership fee (BarInfoEidt dues
 *  and 10041); each is stored by the server and comes back into the settings rows. */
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
        run.stop()
    }

    @Test
    fun theOwnerChangesAnnouncementMicNumberAndFee() {
        val owner = AppRun.logIn(run.server, "201001190001")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomFeatureCalls.of(run.server).setLevel(room.id, 20)
        val roomScreen = RoomTestSetup.openRoom(room.id)
        assertTrue((1..3).any { AppRun.idleUntil { room.onlineIds() == listOf(owner.id) } })
        AppRun.idleUntil { RoomStateService.getInstance().pageCount.value == 20 }
        val settings = Robolectric.buildActivity(RoomSettingActivity::class.java).setup().get()
        fun row(i: Int) = settings.baseAdapter.data[i] as RoomSettingModel

        val notice = Robolectric.buildActivity(RoomReAnnouncementActivity::class.java).setup().get()
        notice.binding.editText.setText("Welcome all")
        notice.pageHeader!!.mBinding.subtitleView.performClick()
        assertTrue(notice.isFinishing)
        AppRun.idleUntil { row(2).content == "Welcome all" }
        assertEquals("Welcome all", room.notice)
        assertEquals("Welcome all", row(2).content)

        row(5).itemClickListener!!.onClick(settings.window.decorView)
        val micDialog = ShadowDialog.getLatestDialog()
        micDialog.findViewById<RadioButton>(ViewIds.rbMic10).isChecked = true
        micDialog.findViewById<android.view.View>(ViewIds.tvDialogConfirm).performClick()
        AppRun.idleUntil { row(5).content == "10" }
        assertEquals(1, room.micType)
        assertEquals("10", row(5).content)

        row(6).itemClickListener!!.onClick(settings.window.decorView)
        val feeDialog = ShadowDialog.getLatestDialog()
        feeDialog.findViewById<EditText>(ViewIds.etMembership).setText("120")
        feeDialog.findViewById<android.view.View>(ViewIds.tvDialogConfirm).performClick()
        AppRun.idleUntil { row(6).content == "120" }
        assertEquals(120, room.dues)
        assertEquals("120", row(6).content)
        roomScreen.exitRoom()
    }
}
