/*
 * Opens the online list from the sofa count and checks that it holds the host and a guest who
 * entered over a raw socket. It then checks that the guest's card offers four readable, tappable
 * actions. Last, the guest leaves and the list's refresh button reloads it. State moves from the
 * socket to the server, on to RoomStateService.observers, then into the dialog's adapter and its
 * RecyclerView rows, and each stage is awaited with waitFor before the next is checked.
 */
package com.norrira.lite.room.ui.room

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.room.dialog.OnlineListDialog
import com.norrira.lite.R
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import java.io.DataOutputStream
import java.net.Socket

// Text measured as on a device, so the card's buttons take the widths their words give them.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class],
    instrumentedPackages = ["com.app.base.base.activity"])
class RoomOnlineListTest {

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

    /** Another user's app on the room link: sends the frames YlPacketCodec frames. */
    private class OtherClient(address: String) {
        /**
         * The address string is host:port, split at its last colon.
         */
        val socket = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())

        /**
         * Writes one frame: a 4-byte length of 8 plus the body's byte count, the 4-byte type, then
         * the body as UTF-8. A 12-byte body, for example, is announced as 20.
         */
        fun send(type: Int, body: String) {
            val bytes = body.toByteArray()
            DataOutputStream(socket.getOutputStream()).apply {
                writeInt(8 + bytes.size); writeInt(type); write(bytes); flush()
            }
        }
    }

    @Test
    fun theSofaNumberOpensTheOnlineListWhichRefreshesOver10054() {
        val owner = AppRun.logIn(run.server, "201000000041")
        val guest = run.server.registerUser("201000000042", "secret1")
        val room = RoomCalls.of(run.server).createRoom(owner, "Busy", null)
        val activity = RoomTestSetup.openRoom(room.id)
        val state = RoomStateService.instance

        // A second user enters: the app hears of it (10007).
        val other = OtherClient(RoomCalls.of(run.server).link().address())
        // Type 10001, carrying the room id and the guest's id, enters him into the room from this
        // socket.
        other.send(10001, "{\"barid\":${room.id},\"userid\":\"${guest.id}\"}")
        RoomTestSetup.waitFor("the guest's arrival") { state.observers.any { it.uid == guest.id } }

        activity.findViewById<View>(R.id.roomSofaNumber).performClick()
        RoomTestSetup.waitFor("the online list") {
            activity.supportFragmentManager.fragments.any { it is OnlineListDialog }
        }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<OnlineListDialog>().single()
        // The ids are compared as sets, so the order of the list is not tested.
        assertEquals(setOf(owner.id, guest.id), dialog.mAdapter.data.map { it.uid }.toSet())

        // The guest's row opens his card; the host's four actions there read their words and are
        // big enough to tap (the mute action shows only for a seated user).
        val list = dialog.dialog!!.findViewById<RecyclerView>(R.id.onlineList)
        // getChildAt below only sees rows that have been laid out, so the wait is for both child
        // views, not just for the adapter data.
        RoomTestSetup.waitFor("the rows drawn") { list.childCount == 2 }
        // Each child is mapped back to its adapter position because the guest's row may be either
        // child.
        val guestRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { dialog.mAdapter.data[list.getChildAdapterPosition(it)].uid == guest.id }
        guestRow.performClick()
        // Idling lets the card show and lay out before its buttons are measured.
        shadowOf(Looper.getMainLooper()).idle()
        val card = ShadowDialog.getLatestDialog()
        // This is 40 dp in pixels, so at density 2 the minimum is 80 px.
        val minTap = 40 * activity.resources.displayMetrics.density
        for (id in listOf(R.id.uiReport, R.id.uiUpAndDownWheat, R.id.uiBanSpeaking, R.id.uiAddToBlack)) {
            val button = card.findViewById<View>(id)
            // The word is taken as the second child of the button's parent, so the layout must
            // keep the icon and its word in that order.
            val word = ((button.parent as ViewGroup).getChildAt(1) as TextView).text
            assertTrue(button.isShown && word.isNotBlank() && button.height >= minTap && button.width >= minTap)
        }
        card.dismiss()

        // The guest leaves; the list's refresh button asks the server again (10054).
        other.socket.close()
        // The server must have dropped him before refresh, or the reloaded list would still
        // contain him.
        RoomTestSetup.waitFor("the guest out") { room.onlineIds() == listOf(owner.id) }
        // The refresh button waits 800 ms on the main looper before it asks.
        dialog.baseSheetDialogRefresh.performClick()
        // Idling one second covers the 800 ms delay, so the request has been made before the wait
        // starts.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        RoomTestSetup.waitFor("the refreshed list") { dialog.mAdapter.data.map { it.uid } == listOf(owner.id) }
        // The rows are drawn again from it: only the owner's row is left.
        RoomTestSetup.waitFor("the rows redrawn") { list.childCount == 1 }
        // The remaining row must show the first adapter entry's name, which proves the rows were
        // rebound and not just reduced in number.
        assertEquals(dialog.mAdapter.data[0].name, list.getChildAt(0).findViewById<TextView>(R.id.olName).text.toString())
        activity.exitRoom()
    }
}
