/*
 * Checks that the speaker switch turns the next send into a broadcast. The broadcast uses up one
 * chance and shows on the runway, not in the room's chat. The test waits until the state's status
 * code equals RoomLink.BROADCAST_CHANCES, from the 10044 reply, before it taps. It then expects
 * that code to drop by exactly one and the runway's notice text to contain the message.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import app.res4.RoomRes
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomLink

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomBroadcastTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun tearDown() {
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test
    fun aBroadcastUsesAChanceAndRunsOnTheRunway() {
        val owner = AppRun.logIn(run.server, "201000000131")
        val room = RoomCalls.of(run.server).createRoom(owner, "Loud", null)
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        RoomTestSetup.waitFor("the chances (10044)") { state.statusCode.value == RoomLink.BROADCAST_CHANCES }

        // The speaker switch turns the input into a broadcast; send goes as 10019.
        activity.findViewById<View>(RoomRes.ViewIds.ivBroadCast).performClick()
        // The looper is idled for more than 600 ms after the switch is tapped, before the message
        // is typed and sent.
        val tapped = System.currentTimeMillis()
        AppRun.idleUntil { System.currentTimeMillis() - tapped > 600 }
        activity.roomBottomUiController.etMessage.setText("hear me all")
        activity.findViewById<View>(RoomRes.ViewIds.ivSend).performClick()
        // For example, if BROADCAST_CHANCES is 3, the send must bring the status code down to 2.
        RoomTestSetup.waitFor("one chance used") { state.statusCode.value == RoomLink.BROADCAST_CHANCES - 1 }
        RoomTestSetup.waitFor("the broadcast on the runway (10019)") {
            activity.roomRunwayUiController.broadcastBound &&
                activity.roomRunwayUiController.noticeContent.text.contains("hear me all")
        }
        // The server's room chat stays empty, so the broadcast was not sent as a normal chat line.
        assertEquals(emptyList<String>(), room.messageTexts())
        activity.exitRoom()
    }
}
