/*
 * Has the host mute a guest from the guest's user card, then checks both the server's muted set
 * and the app's observer model for him. The guest never runs the app: a raw socket on the room
 * link sends his entry frame, so the host's app lists him. His card is then opened directly on his
 * observer entry rather than from a tap.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import app.res4.RoomRes
import app.room.dialog.RoomUserInfoDialog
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
import java.io.DataOutputStream
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomMuteTest {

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
    fun theHostMutesAGuestFromHisCard() {
        val owner = AppRun.logIn(run.server, "201000000171")
        val guest = run.server.registerUser("201000000172", "secret1")
        val room = RoomCalls.of(run.server).createRoom(owner, "Quiet", null)
        val address = RoomCalls.of(run.server).link().address()
        // The link address is host:port. Splitting at the last colon keeps each part whole, even
        // for a host that contains colons itself.
        val other = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val bytes = "{\"barid\":${room.id},\"userid\":\"${guest.id}\"}".toByteArray()
        // One frame is a 4-byte length equal to 8 plus the body size, then a 4-byte type, then the
        // JSON body, so a 40-byte body is announced as 48. Type 10001 is the one a second client
        // sends to enter the room.
        DataOutputStream(other.getOutputStream()).apply { writeInt(8 + bytes.size); writeInt(10001); write(bytes); flush() }
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance
        // The card below needs his observer entry, and first would throw without it, so the wait
        // runs before the card is opened.
        RoomTestSetup.waitFor("the guest listed") { state.observers.any { it.uid == guest.id } }

        // The guest's card (from the online list): ban speaking, confirmed, sends 10006.
        RoomUserInfoDialog(activity, state.observers.first { it.uid == guest.id }, -1).show()
        ShadowDialog.getLatestDialog().findViewById<View>(RoomRes.ViewIds.uiBanSpeaking).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        // Both sides must agree: the server holds him in room.muted, and the app's model for him
        // has silenced 1.
        RoomTestSetup.waitFor("the guest muted (10006)") {
            guest.id in room.muted && state.observers.first { it.uid == guest.id }.silenced == 1
        }
        // Closing the socket takes the guest off the link before the host leaves.
        other.close()
        activity.exitRoom()
    }
}
