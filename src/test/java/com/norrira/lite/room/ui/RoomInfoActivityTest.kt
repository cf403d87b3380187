/*
 * Checks the room info page the owner opens from the room's top left. The test makes a room with a
 * notice, a country code of SA and a gift. It stores a country row so the code shows as KSA,
 * enters the room through RoomTestSetup, and waits for the owner role and the room's details. A
 * second member joins after that. The test then builds RoomInfoActivity from the intent the room
 * screen started, checks its texts, level progress and owner-only panel, and taps each row to see
 * which screen it starts.
 */
package com.norrira.lite.room.ui

import android.view.View
import com.norrira.lite.R
import com.norrira.lite.room.model.ui_model.RoomIdentity
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.room.ShadowCocos2dxBaseActivity
import com.norrira.lite.users.view.act.RoomLockActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.CountryInfo
import com.norrira.lite.app_base.storage.db.entities.Translation
import kotlinx.coroutines.runBlocking

/**
 * ShadowCocos2dxBaseActivity replaces methods of the room activity's base class.
 * instrumentedPackages makes Robolectric instrument that package so the shadow can apply.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomInfoActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        // The room calls are stopped before the shared run stops.
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun theOwnerSeesTheRoomOnTheInfoPageAndReachesEachRow() {
        val owner = AppRun.logIn(run.server, "201000000103")
        val room = RoomCalls.of(run.server).createRoom(owner, "Info room", null)
        room.notice = "Welcome all"
        // A Saudi room (its country the KSA of the country list) with 100 of experience: two cakes.
        MainCalls.of(run.server).room(room.id.toString()).country = "SA"
        // The owner needs gold before it can send the gift.
        RoomFeatureCalls.of(run.server).setGold(owner.id, 100)
        RoomFeatureCalls.of(run.server).sendGift(room.id, owner.id, 3, 2)
        // The countries the app stores at its start (CountryInfoLoader, from its country assets).
        runBlocking { LiteDB.db.chatMessageDao().insertCountries(listOf(CountryInfo(id = "1", language = "en",
            translation = Translation().apply { t_en = "KSA" }, isoCode = "SA"))) }
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        RoomTestSetup.waitFor("the owner's role and the room's details") {
            // Both the host role and the editing details must be loaded before the info page is
            // opened.
            state.userRole.value == RoomIdentity.ROOM_HOST && state.editing.value != null
        }

        // Another member joins after the room was entered.
        RoomFeatureCalls.of(run.server).join(room.id, run.server.registerUser("201000000104", "secret1").id, 3)

        activity.findViewById<View>(R.id.llRoomTopLeft).performClick()
        val info = Robolectric.buildActivity(RoomInfoActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        RoomTestSetup.waitFor("the day's contribution") { info.roomContributionView.text.isNotEmpty() }
        assertEquals("Info room", info.tvRoomName.text.toString())
        assertEquals("ID:${room.id}", info.tvRoomId.text.toString())
        assertEquals("Welcome all", info.tvRoomAnno.text.toString())
        assertEquals(info.getString(R.string.English), info.tvRoomLanguage.text.toString())
        assertEquals(View.VISIBLE, info.tvRoomCountry.visibility)
        // The room's member list holds its owner and the new member.
        RoomTestSetup.waitFor("the member count") { info.tvRoomMember.text.toString() == "2" }
        // The level is compared with the room state before the country arrives, and the checks
        // that follow fix it at 1.
        assertEquals("LV.${state.roomLevel.value}", info.tvRoomLevel.text.toString())
        RoomTestSetup.waitFor("the room's country") { info.tvRoomCountry.text.toString() == "KSA" }
        assertEquals("LV.1", info.tvRoomLevel.text.toString())
        assertEquals("LV.2", info.tvRoomLevelTarget.text.toString())
        assertEquals("100/1000", info.tvRoomLevelProportion.text.toString())
        // 100 of the 1000 needed for level 2 gives a progress of 100 * 100 / 1000 = 10.
        assertEquals(10, info.pbRoomLevel.progress)
        assertEquals("100", info.roomContributionView.text.toString())
        // The owner's panel: upgrade, lock and the level's progress; no unjoin, no follow.
        assertEquals(View.VISIBLE, info.clRoomHost.visibility)
        assertEquals(View.VISIBLE, info.tvRoomUpgrade.visibility)
        assertEquals(View.VISIBLE, info.ivViewLevel.visibility)
        assertEquals(View.VISIBLE, info.tvRoomLock.visibility)
        assertEquals(View.GONE, info.tvRoomUnJoin.visibility)
        assertEquals(View.GONE, info.clRoomFollow.visibility)

        val opened = listOf(R.id.ivRoomSettingReport to RoomSettingActivity::class.java,
            R.id.tvRoomMember to RoomMemberActivity::class.java,
            R.id.roomContributionView to RoomContributionActivity::class.java,
            R.id.tvRoomUpgrade to RoomUpgradeActivity::class.java,
            R.id.tvRoomLock to RoomLockActivity::class.java)
        // Each tap's intent is taken and checked in turn, so each row must start exactly one
        // screen.
        for ((row, screen) in opened) {
            info.findViewById<View>(row).performClick()
            val intent = shadowOf(info).nextStartedActivity
            assertEquals(screen.name, intent.component?.className)
            // Only the upgrade screen is checked for the room id. 0 is the default read when the
            // extra is missing.
            if (screen == RoomUpgradeActivity::class.java) assertEquals(room.id, intent.getLongExtra("room_id", 0L))
        }
        info.ivViewLevel.performClick()
        // The level icon shows a dialog, not a new screen.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // Exits the room the test entered.
        activity.exitRoom()
    }
}
