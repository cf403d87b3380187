/*
 * Follows the keep choice on the room's close dialog. The room screen finishes but the user stays
 * online. Any later screen then carries the floating window from RoomStateWatcher, which can be
 * dragged. Its close stops RoomService, and destroying the service drops the user from the room
 * and detaches the window. Robolectric only records the stop request, so the test destroys the
 * service itself before waiting on the server.
 */
package com.norrira.lite.room.ui.room

import android.view.MotionEvent
import android.view.View
import com.norrira.lite.R
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.ui.RoomTestSetup
import com.norrira.lite.users.view.act.HintActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import room.state.RoomStateWatcher
import stubserver.AppRun
import stubserver.RoomCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomQuitTest {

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
    fun keepingTheRoomFloatsItOverOtherScreensAndItsCloseLeavesTheRoom() {
        val owner = AppRun.logIn(run.server, "201000000031")
        val room = RoomCalls.of(run.server).createRoom(owner, "Keep me", null)
        val activity = RoomTestSetup.openRoom(room.id)

        // The close button asks to keep or quit; keep closes the screen and stays in the room.
        activity.findViewById<View>(R.id.ivRoomTopClose).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.ivKeep).performClick()
        assertTrue(activity.isFinishing)
        // Keeping must not leave the room: the server still lists the owner.
        assertEquals(listOf(owner.id), room.onlineIds())

        // Any other screen shows the floating room window.
        val screen = Robolectric.buildActivity(HintActivity::class.java).setup().get()
        // hookView exists once another activity is set up, and the !! fails the test if no window
        // was made.
        val hook = RoomStateWatcher.hookView!!
        // The window is added straight into the new screen's decor view.
        assertSame(screen.window.decorView, hook.parent)
        assertEquals("Keep me", hook.tvHookWindowRoomName.text.toString())
        assertEquals(room.id, hook.roomId)
        // A straight sideways drag moves it by as much.
        val startX = hook.translationX
        for ((action, x) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 400f)) {
            // Both events use time 0 and y 500; only x changes, from 500 to 400, which is a
            // 100-pixel drag to the left.
            hook.dispatchTouchEvent(MotionEvent.obtain(0L, 0L, action, x, 500f, 0))
        }
        // So translationX must fall by exactly 100 from where it started.
        assertEquals(startX - 100f, hook.translationX)

        // Its close stops the room service; as Android then destroys it, the link closes.
        hook.findViewById<View>(R.id.ivClose).performClick()
        // nextStoppedService shows which service the close asked to stop.
        assertEquals(RoomService::class.java.name, shadowOf(run.app).nextStoppedService.component?.className)
        // Destroying by hand plays Android's part; without it the link stays open and the wait
        // below would time out.
        RoomTestSetup.service.destroy()
        RoomTestSetup.waitFor("the user out of the room") { room.onlineIds().isEmpty() }
        // The floating window is detached once the room is gone.
        assertEquals(null, hook.parent)
    }
}
