/*
 * Checks that a magic voice card sent over the room link changes the voice effect on the local
 * voice engine and clears it when the card runs out. The host logs in, opens his own room and
 * takes the first seat through the seat dialog. The stub link then sends the card, and the test
 * polls the engine's voiceEffect for each stage.
 */
package com.norrira.lite.room.ui.room

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.voice.VoiceManager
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
class RoomMagicVoiceTest {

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
    fun aMagicVoiceCardChangesTheSeatedUsersVoiceUntilItExpires() {
        val owner = AppRun.logIn(run.server, "201000000121")
        val room = RoomCalls.of(run.server).createRoom(owner, "Magic", null)
        val activity = RoomTestSetup.openRoom(room.id)
        shadowOf(run.app).grantPermissions("")
        // The host takes seat 1 (10016): his microphone is on.
        val seats = activity.findViewById<RecyclerView>(R.id.rvRoomMic)
        // Without a layout pass the grid has no child views, and getChildAt(0) would return null.
        RoomTestSetup.layOut(seats)
        seats.getChildAt(0).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.takeMic).performClick()
        // The seat counts as taken only once the app's enabled flag turns true, so the card is
        // sent to a seated user.
        RoomTestSetup.waitFor("the seat") { RoomStateService.instance.enabled.value == true }

        // A card (75) on him for two seconds: 10066 sets its effect, 100661 resets it.
        val engine = VoiceManager.getInstance().getEngine()
        RoomCalls.of(run.server).link().magicVoice(room, owner.id, 75, 2000)
        // These two waits must run in this order. Polling for 0 alone could pass before the card
        // ever arrived, so 1 is seen first and 0 only after the 2000 ms run out.
        RoomTestSetup.waitFor("the magic voice (10066)") { engine.voiceEffect == 1 }
        RoomTestSetup.waitFor("its expiry (100661)") { engine.voiceEffect == 0 }
        activity.exitRoom()
    }
}
