/*
 * Starts the room with its third seat already locked on the server, then has the host tap that
 * seat and confirm the unlock dialog. The app must first show the seat as locked, with micState 1.
 * Afterwards the server flag must be cleared and micState must read 3.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.norrira.lite.R
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomSeatUnlockTest {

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
    fun theHostUnlocksALockedSeat() {
        val owner = AppRun.logIn(run.server, "201000000151")
        val room = RoomCalls.of(run.server).createRoom(owner, "Unlock", null)
        // This is set before openRoom, so the lock is already there when the app first loads the
        // room.
        room.locked[2] = true
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        // The tap below must reach a seat the app already treats as locked, since only then does
        // it ask to unlock.
        RoomTestSetup.waitFor("seat 3 shown locked") { state.liveStates[2].value?.micState == 1 }

        // A locked seat asks the host to unlock it; Ok sends 10032.
        val seats = activity.findViewById<RecyclerView>(R.id.rvRoomMic)
        // A layout pass first, so getChildAt(2) finds the third seat's view.
        RoomTestSetup.layOut(seats)
        seats.getChildAt(2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        RoomTestSetup.waitFor("seat 3 unlocked (10032)") { !room.locked[2] && state.liveStates[2].value?.micState == 3 }
        activity.exitRoom()
    }
}
