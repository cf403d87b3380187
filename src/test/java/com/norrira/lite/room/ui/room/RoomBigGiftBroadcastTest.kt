/*
 * Checks that a big gift sent in another room shows here as a broadcast banner, and that a tap
 * plus a confirm moves the user into that room. A raw socket plays the sender's client. It writes
 * a 10001 to enter the other room, then a 10009 gift. Each frame is a four-byte length that counts
 * the eight header bytes, a four-byte type, and the JSON body. The test waits for the banner to be
 * bound and clickable, taps it, confirms the hint dialog, and waits for the room state to switch.
 */
package com.norrira.lite.room.ui.room

import android.view.View
import app.res.ResourceIds
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls
import java.io.DataOutputStream
import java.net.Socket

/** A big gift sent in one room runs as a banner in every room (10019 type 15 with its roominfo);
 *  a tap on it asks to go there, and OK switches to that room. (Its own class: the app keeps the
 *  first test's server address for the JVM, as RoomBroadcastTest's run holds it.) */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomBigGiftBroadcastTest {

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
    fun aBigGiftInAnotherRoomIsBroadcastAndItsBannerTakesTheUserThere() {
        // The sender and receiver are only registered. The owner is the user logged into the app,
        // sitting in the room "Quiet".
        val sender = run.server.registerUser("201000000132", "secret1")
        val receiver = run.server.registerUser("201000000133", "secret1")
        val owner = AppRun.logIn(run.server, "201000000134")
        val mine = RoomCalls.of(run.server).createRoom(owner, "Quiet", null)
        val party = RoomCalls.of(run.server).createRoom(receiver, "Party", null)
        val activity = RoomTestSetup.openRoom(mine.id)

        // In the other room a user sends a Ferrari (a big gift, id 26) over the link (10009).
        RoomFeatureCalls.of(run.server).setGold(sender.id, 1999)
        val address = RoomCalls.of(run.server).link().address()
        val link = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val out = DataOutputStream(link.getOutputStream())
        for ((type, json) in listOf(10001 to "{\"barid\":${party.id},\"userid\":\"${sender.id}\"}",
                10009 to "{\"to\":\"${receiver.id}\",\"giftid\":26,\"number\":1}")) {
            val bytes = json.toByteArray()
            // The length counts the two header ints, so a 30-byte JSON body is written as length
            // 38.
            out.writeInt(8 + bytes.size); out.writeInt(type); out.write(bytes)
        }
        out.flush()

        // Its banner runs here; a tap asks to go there, OK switches to that room.
        val runway = activity.roomRunwayUiController
        RoomTestSetup.waitFor("the big gift's banner (10019)") {
            // The test waits for both the bound banner and its click listener, so the performClick
            // below reaches the handler.
            runway.broadcastBound && runway.broadcastLayout.hasOnClickListeners()
        }
        runway.broadcastLayout.performClick()
        // The hint dialog is shown during the click itself, so it is checked at once without
        // idling.
        assertTrue(runway.hintDialog.isShowing)
        runway.hintDialog.findViewById<View>(ResourceIds.tvDialogConfirm).performClick()
        // OK makes the app enter the other room. The switch is complete when the room id in the
        // state is the party's.
        RoomTestSetup.waitFor("the other room (10001)") { RoomStateService.instance.roomId.value == party.id }
        assertEquals("Party", RoomStateService.instance.roomName.value)
        // Closing the socket ends the sender's client.
        link.close()
        activity.exitRoom()
    }
}
