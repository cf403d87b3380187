/*
 * A second client on a raw socket joins the room and sends a gift to everyone. The test then
 * checks that the owner's open room queues the gift's animation and starts playing it. Frames are
 * written by send as a length, a type and a JSON body. The guest joins before the owner opens the
 * room, and the gift is sent only once the app state lists two observers.
 */
package com.norrira.lite.room.ui.room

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

/** A gift another user in the room sends to everyone (10048) reaches the room's gift animation
 *  queue, which hands it to the cocos2d-x gift player. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class GiftAnimationTest {

    private val run = AppRun()
    /**
     * Kept in a field so that stop can close it even when the test fails midway.
     */
    private var guestLink: Socket? = null

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        // The guest's socket is closed first, before the room link it is connected to stops.
        guestLink?.close()
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    private fun DataOutputStream.send(type: Int, json: String) {
        // Kotlin's toByteArray encodes as UTF-8.
        val body = json.toByteArray()
        // The length counts its own int and the type's int plus the body, so a 10-byte body is
        // framed with length 18.
        writeInt(8 + body.size); writeInt(type); write(body); flush()
    }

    @Test(timeout = 120000)
    fun aGiftToEveryoneReachesTheAnimationQueue() {
        val owner = AppRun.logIn(run.server, "201001190001")
        val guest = run.server.registerUser("201001190002", "pw")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomFeatureCalls.of(run.server).setGold(guest.id, 5000)
        // The link's address is split at the colon into host and port.
        val (host, port) = RoomCalls.of(run.server).link().address().split(":")
        guestLink = Socket(host, port.toInt())
        val guestOut = DataOutputStream(guestLink!!.getOutputStream())
        // Type 10001 with the room id and the guest's id joins the guest to the room.
        guestOut.send(10001, """{"barid":${room.id},"userid":"${guest.id}"}""")
        // Only the guest is online before the owner's screen opens.
        AppRun.idleUntil { room.onlineIds() == listOf(guest.id) }
        val activity = RoomTestSetup.openRoom(room.id)
        // Up to three waits until RoomStateService lists two observers.
        assertTrue((1..3).any { AppRun.idleUntil { RoomStateService.instance.observers.size == 2 } })

        // The guest sends the Ferrari (26) to everyone else in the room.
        guestOut.send(10048, """{"totalnumber":1,"giftid":26,"number":1}""")

        AppRun.idleUntil { activity.giftQueue.queue.isNotEmpty() }
        assertEquals("ferrari/", activity.giftQueue.queue[0].name)
        // playing is already set, so the queue has handed the gift on to the player.
        assertTrue(activity.giftQueue.playing.get())
        // One gift takes 1999 gold from the guest, leaving 3001 of 5000.
        assertEquals(5000L - 1999, RoomFeatureCalls.of(run.server).gold(guest.id))
        // Leaves the room before tearDown closes the socket and stops the link.
        activity.exitRoom()
    }
}
