/*
 * Checks that dues sent by the owner's client over the room link reach a guest already in the
 * room. The app is logged in as a second user, who opens the room. A raw socket acting as the
 * owner enters with 10001 and then sends 10041 with dues of 25. Both the app's RoomStateService
 * and the server's room record must then show 25.
 */
package com.norrira.lite.room.ui.room

import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubserver.AppRun
import stubserver.RoomCalls
import java.io.DataOutputStream
import java.net.Socket

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomDuesPushTest {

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
    fun theOwnersNewDuesArePushedToTheRoom() {
        // The owner is only registered. The app's user is the second number, logged in on the next
        // line.
        val owner = run.server.registerUser("201000000091", "secret1")
        AppRun.logIn(run.server, "201000000092")
        val room = RoomCalls.of(run.server).createRoom(owner, "Dues", null)
        RoomTestSetup.openRoom(room.id)

        // The owner's app, in the room too, sends the new dues (10041) after its BarInfoEidt.
        val address = RoomCalls.of(run.server).link().address()
        val owners = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val out = DataOutputStream(owners.getOutputStream())
        // For example, the body {"dues":25} is 11 bytes, so its frame is written with length 19.
        for ((type, json) in listOf(10001 to "{\"barid\":${room.id},\"userid\":\"${owner.id}\"}", 10041 to "{\"dues\":25}")) {
            val bytes = json.toByteArray()
            out.writeInt(8 + bytes.size); out.writeInt(type); out.write(bytes)
        }
        out.flush()
        // The dues reach the app over its own link connection, so the test waits for them instead
        // of asserting at once.
        RoomTestSetup.waitFor("the pushed dues (10041)") { RoomStateService.instance.roomDues.value == 25 }
        // The server's room record keeps the same 25.
        assertEquals(25, room.dues)
        owners.close()
    }
}
