/*
 * The guest runs the app, while the host is a raw socket on the room link. The test follows the
 * VoiceManager engine through each step. Taking a seat joins the channel named by the room id
 * under the guest's numeric uid. The bottom bar mutes local and remote audio, and the host's card
 * mutes the host alone. A 10006 from the host turns the mic off, and freeing the seat leaves the
 * channel. Checks poll the engine, because the socket's messages reach the app asynchronously.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.voice.VoiceManager
import com.norrira.lite.R
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import java.io.DataOutputStream
import java.net.Socket

/**
 * A seated user speaks in the room's voice channel (the engine stand-in), turns his mic and the
 * room's sound off and on, mutes the host from his card, until muted and gone.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomVoiceTest {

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
    fun aSeatedGuestSpeaksInTheRoomsChannelUntilMutedAndLeaves() {
        val owner = run.server.registerUser("201000000173", "secret1")
        val guest = AppRun.logIn(run.server, "201000000174")
        val room = RoomCalls.of(run.server).createRoom(owner, "Voices", null)
        // The host is on the room link from another device.
        val address = RoomCalls.of(run.server).link().address()
        // The address is host:port, split at its last colon.
        val host = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val out = DataOutputStream(host.getOutputStream())
        // Each frame is a 4-byte length of 8 plus the body size, the 4-byte type, then the body,
        // all on the one shared stream so frames go out in order.
        fun send(type: Int, body: String) = body.toByteArray().let {
            out.apply { writeInt(8 + it.size); writeInt(type); write(it); flush() }
        }
        // The host enters the room before the guest's app opens it.
        send(10001, "{\"barid\":${room.id},\"userid\":\"${owner.id}\"}")
        val activity = RoomTestSetup.openRoom(room.id)
        shadowOf(run.app).grantPermissions("")
        val seats = activity.findViewById<RecyclerView>(R.id.rvRoomMic)
        val engine = VoiceManager.getInstance().getEngine()

        // The guest takes a free seat: the engine joins the room's channel as the guest, mic on.
        RoomTestSetup.layOut(seats)
        // For the guest a free seat is taken on a single tap, with no dialog to click.
        seats.getChildAt(2).performClick()
        RoomTestSetup.waitFor("seat 3 taken") { room.seats[2] == guest.id && engine.isJoined() }
        // The channel is the room id as text and the uid is the guest's id as Int, so this check
        // requires numeric ids.
        assertEquals(room.id.toString(), engine.getChannel())
        assertEquals(guest.id.toInt(), engine.getUid())
        assertFalse(engine.isLocalAudioMuted())

        // The bottom bar: the mic button turns his microphone off, the sound button the room's
        // audio; a second tap of each turns it back on, and he stays in the channel throughout.
        val mic = activity.findViewById<View>(R.id.ivMic)
        val sound = activity.findViewById<View>(R.id.ivSound)
        mic.performClick()
        sound.performClick()
        // Both kinds of audio are muted at once while the guest is still in the channel.
        assertTrue(engine.isLocalAudioMuted() && engine.isRemoteAudioMuted() && engine.isJoined())
        mic.performClick()
        sound.performClick()
        // The second taps undo the first, so each button toggles its audio.
        assertFalse(engine.isLocalAudioMuted() || engine.isRemoteAudioMuted())
        assertTrue(engine.isJoined())

        // The host takes seat 1; "mute" on his card (a tap on his seat) mutes his audio here, and
        // a second time brings it back.
        send(10016, "{\"order\":1,\"inviter\":\"0\"}")
        RoomTestSetup.waitFor("the host seated") { RoomStateService.instance.liveStates[0].value?.user?.uid == owner.id }
        // Each call idles past the 500 ms repeat-tap guard before tapping, because both calls hit
        // seat 1 in quick succession.
        fun tapMuteOnHisCard() {
            val shown = System.currentTimeMillis()
            AppRun.idleUntil { System.currentTimeMillis() - shown > 600 }
            RoomTestSetup.layOut(seats)
            seats.getChildAt(0).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.uiMuteMak).performClick()
        }
        tapMuteOnHisCard()
        // This mute reaches only the host's uid, separate from the whole-room sound button.
        assertTrue(engine.isRemoteAudioMuted(owner.id.toInt()))
        tapMuteOnHisCard()
        assertFalse(engine.isRemoteAudioMuted(owner.id.toInt()))

        // The host mutes him (10006): his microphone goes off.
        send(10006, "{\"to\":${guest.id},\"silence\":1}")
        RoomTestSetup.waitFor("the mic muted") { engine.isLocalAudioMuted() }

        // He leaves his seat (10017): the engine leaves the channel.
        val tapped = System.currentTimeMillis()
        // The same 600 ms idle clears the seat's repeat-tap guard before tapping the guest's own
        // seat.
        AppRun.idleUntil { System.currentTimeMillis() - tapped > 600 }
        RoomTestSetup.layOut(seats)
        seats.getChildAt(2).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvDialogConfirm).performClick()
        // The server must free seat 3, and the engine must have left the channel.
        RoomTestSetup.waitFor("the channel left") { room.seats[2] == null && !engine.isJoined() }
        // Closing the host's socket ends his presence before the guest leaves.
        host.close()
        activity.exitRoom()
    }
}
