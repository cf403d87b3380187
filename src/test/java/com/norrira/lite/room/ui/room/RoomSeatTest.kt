/*
 * Walks a host through the seat grid: he takes the first seat, locks the second, then leaves his
 * own, each through the dialog a seat tap opens. After every action the test waits until the
 * server's room record and the app's per-seat live state agree. Seat views are looked up afresh
 * through seat() every time, since a view found earlier may no longer be in the grid.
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomSeatTest {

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

    /**
     * This always returns the newest dialog, so it must be called right after the tap that opened
     * it.
     */
    private fun latestDialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    /** The seat views as laid out now (the grid redraws its seats on every change). */
    private fun seat(seats: RecyclerView, index: Int): View {
        // Laying out before each lookup makes getChildAt return a view from the current layout.
        RoomTestSetup.layOut(seats)
        return seats.getChildAt(index)
    }

    @Test
    fun theHostTakesASeatLocksAnotherAndLeavesHisSeat() {
        val owner = AppRun.logIn(run.server, "201000000021")
        val room = RoomCalls.of(run.server).createRoom(owner, "Seats", null)
        val activity = RoomTestSetup.openRoom(room.id)
        // The app asks for the microphone under its hidden permission name; the user grants it.
        shadowOf(run.app).grantPermissions("")
        val seats = activity.findViewById<RecyclerView>(R.id.rvRoomMic)
        val state = RoomStateService.instance

        // A free seat offers the host "take" and "lock"; take sends 10016.
        seat(seats, 0).performClick()
        latestDialogView(R.id.takeMic).performClick()
        RoomTestSetup.waitFor("seat 1 taken") {
            // Index 0 is seat 1 in both room.seats and liveStates.
            room.seats[0] == owner.id && state.liveStates[0].value?.user?.uid == owner.id
        }

        // Lock sends 10031: the seat shows as locked.
        seat(seats, 1).performClick()
        latestDialogView(R.id.lockMic).performClick()
        // The server records the lock in room.locked[1], and the app shows it as micState 1.
        RoomTestSetup.waitFor("seat 2 locked") { room.locked[1] && state.liveStates[1].value?.micState == 1 }

        // His own seat offers leaving (10017); a seat ignores a second tap within 500 ms.
        val tapped = System.currentTimeMillis()
        // Idling past 600 ms clears the 500 ms guard on repeated seat taps; without it this tap
        // would be ignored.
        AppRun.idleUntil { System.currentTimeMillis() - tapped > 600 }
        seat(seats, 0).performClick()
        latestDialogView(R.id.tvDialogConfirm).performClick()
        // Both sides must be empty: the server's seat is null and the live state has no user.
        RoomTestSetup.waitFor("seat 1 left") { room.seats[0] == null && state.liveStates[0].value?.user == null }
        activity.exitRoom()
    }
}
