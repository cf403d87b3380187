/*
 * Drives a password-locked room from the guest's side: the owner is registered on the stub server
 * and creates a room with a four-digit code, and the guest logs in. RoomActivity is then built
 * directly over a hand-bound RoomService, so the room stays behind its lock view. The test types
 * into that view and checks that each digit lights exactly one mark. It then submits a wrong code
 * and the right one, reading the server's online list after each. Each test starts the stub run
 * and the app first, and teardown stops the room link before the run itself.
 */
package com.norrira.lite.room.ui.room

import android.content.ComponentName
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.widget.ImageView
import com.norrira.lite.app_base.model.RoomLoginModel
import com.norrira.lite.room.service.RoomService
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomLockTest {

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
    fun aLockedRoomAsksItsPasswordRefusesAWrongOneAndOpensOnTheRightOne() {
        val owner = run.server.registerUser("201000000081", "secret1")
        val guest = AppRun.logIn(run.server, "201000000082")
        val room = RoomCalls.of(run.server).createRoom(owner, "Locked", "1234")
        // Opened as a room list tap opens it (RoomTestSetup.openRoom waits for an open room).
        val service = Robolectric.buildService(RoomService::class.java).create()
        // Registering the service's binder under RoomService's component means the activity's
        // bindService receives this built instance rather than starting a real one.
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            ComponentName(run.app, RoomService::class.java), service.get().onBind(null))
        // The activity gets the room only through a RoomLoginModel extra under the key room,
        // carrying just the id.
        val intent = Intent(run.app, RoomActivity::class.java).putExtra("room", RoomLoginModel(room.id))
        val frame = Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get().roomFrameUiController
        RoomTestSetup.waitFor("the password asked") { frame.lockView?.isShowing == true }
        val lock = frame.lockView!!

        // Each typed digit lights its mark: a small grey dot turns green.
        lock.lockEdit.setText("12")
        // After two digits exactly the first two marks are selected, and marks 3 and 4 stay
        // unselected.
        assertTrue(lock.lockPw1.isSelected && lock.lockPw2.isSelected && !lock.lockPw3.isSelected && !lock.lockPw4.isSelected)
        // An unlit mark with zero intrinsic size would not show at all, whatever its colour, so
        // its size is checked as well as its colour.
        assertTrue(lock.lockPw3.drawable.intrinsicWidth > 0 && lock.lockPw3.drawable.intrinsicHeight > 0)
        // This reads the fill of the drawable's current state, so a selected mark and an
        // unselected one give different colours only if the state switch reaches the drawable.
        val colour = { mark: ImageView -> (mark.drawable.current as GradientDrawable).color?.defaultColor }
        assertNotEquals(colour(lock.lockPw3), colour(lock.lockPw1))

        lock.lockEdit.setText("9999")
        lock.llLockConfirm.performClick()
        RoomTestSetup.waitFor("the wrong password refused") { frame.wrongPasswordCount == 2 }
        assertEquals(View.VISIBLE, lock.llLockWrong.visibility)
        // The field, the wrong-code line and the worded enter button all stand on the window.
        shadowOf(Looper.getMainLooper()).idle()
        val onWindow = Rect()
        // 240 and 48 are raw pixel sizes. The one Rect is reused, so each size check reads the
        // rect filled by the call just before it.
        assertTrue(lock.lockEdit.getGlobalVisibleRect(onWindow) && onWindow.width() >= 240 && lock.llLockWrong.getGlobalVisibleRect(onWindow))
        assertTrue(lock.llLockConfirm.getGlobalVisibleRect(onWindow) && onWindow.height() >= 48 && lock.lockConfirm.text.isNotBlank())
        // A wrong code must not have put the guest online on the server.
        assertEquals(emptyList<String>(), room.onlineIds())

        lock.lockEdit.setText("1234")
        lock.llLockConfirm.performClick()
        RoomTestSetup.waitFor("the room opened") { RoomStateService.instance.roomId.value == room.id }
        // Only after the right code does the server list the guest, and no one else.
        assertEquals(listOf(guest.id), room.onlineIds())
    }
}
