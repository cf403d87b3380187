/*
 * Sends thirty taps to the open room's body and checks that the server receives them as a single
 * count of 30. The test gets the body's OnTouchListener by reflection from View's mListenerInfo
 * and calls it directly with a down event, so no view over the body can take the tap. Between taps
 * it idles the looper until more than 150 ms of wall-clock time has passed. After the batch is
 * sent, the controller's count is back at 0.
 */
package com.norrira.lite.room.ui.room

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.res4.ViewIds
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.util.ReflectionHelpers
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls

/** Taps on the room's body are counted; each 30th sends the 30 to the room (10011). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class BubbleTapTest {

    private val run = AppRun()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        RoomCalls.of(run.server).stop()
        // The room link is stopped while its server is still up.
        run.stop()
    }

    /**
     * Two minutes covers opening the room plus 30 real-time waits of over 150 ms each, at least
     * 4.5 s.
     */
    @Test(timeout = 120000)
    fun thirtyTapsAreSentToTheRoom() {
        val owner = AppRun.logIn(run.server, "201001190001")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        val activity = RoomTestSetup.openRoom(room.id)
        // Up to three waits, stopping at the first one in which the owner is the only user online.
        assertTrue((1..3).any { AppRun.idleUntil { room.onlineIds() == listOf(owner.id) } })

        // The room's body holds the chat (the seats' items reuse the body's id).
        val body = activity.roomCenterUiController.rvRoomChat.parent as View
        assertEquals(ViewIds.flRoomBody, body.id)
        // The listener the room set on its body (the taps land on the body, not on the views over it).
        val onBodyTouch = ReflectionHelpers.getField<View.OnTouchListener>(
            ReflectionHelpers.getField<Any>(body, "mListenerInfo"), "mOnTouchListener")
        repeat(30) {
            // Taps less than 150 ms apart (by the wall clock) are not counted.
            val last = System.currentTimeMillis()
            AppRun.idleUntil { System.currentTimeMillis() - last > 150 }
            // MotionEvent times use the uptime clock, not the wall clock.
            val now = SystemClock.uptimeMillis()
            // A tap on the body itself (not on the chat list or a seat over it).
            onBodyTouch.onTouch(body, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        }
        AppRun.idleUntil { RoomFeatureCalls.of(run.server).bubbles(room.id) > 0 }
        // Exactly 30 arrives, so all thirty taps went out as one batch.
        assertEquals(30L, RoomFeatureCalls.of(run.server).bubbles(room.id))
        // The controller's tap count is back at 0 after the batch is sent.
        assertEquals(0, activity.roomCenterUiController.tapCount)
        activity.exitRoom()
    }
}
