/*
 * Runs the gift dialog's send-to-all against the stub server. The signed-in owner holds 12 gold,
 * and two guests are joined over raw sockets on the room link. A 1-gold gift to all is recorded
 * once per guest, the gold drops to 10, the app's balance follows, and the chat shows one line to
 * everyone with a count of 2. A 50-gold gift then finds too little gold: a confirm dialog opens
 * the recharge screen and the server records nothing new. Frames are paused, so the test moves the
 * looper clock by hand.
 */
package app.room.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.res4.RoomRes
import app.res4.ViewIds
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import com.norrira.lite.room.ui.room.ShadowCocos2dxBaseActivity
import com.norrira.lite.users.view.act.RechargeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls
import java.io.DataOutputStream
import java.net.Socket
import java.time.Duration

/** Select-all in the gift dialog sends the gift to everyone else in the room (10048): each one
 *  is paid for and the room's chat shows it to everyone; a gift the balance cannot pay for
 *  offers the recharge screen instead. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class GiftSendAllTest {

    /**
     * AppRun holds the app and the stub server; prepare runs before startApp, and stop runs after
     * each test.
     */
    private val run = AppRun()
    /**
     * The open guest sockets. stop closes them first, before the room link and the server are
     * stopped.
     */
    private val guestLinks = ArrayList<Socket>()

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        guestLinks.forEach { it.close() }
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test(timeout = 120000)
    fun aGiftToAllPaysForEachAndOneBeyondTheBalanceOffersRecharge() {
        val owner = AppRun.logIn(run.server, "201001200001")
        val guests = listOf(run.server.registerUser("201001200002", "pw"), run.server.registerUser("201001200003", "pw"))
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        // 12 gold pays for the 1-gold gift to both guests and leaves 10, which is below the
        // 50-gold cake tried later.
        RoomFeatureCalls.of(run.server).setGold(owner.id, 12)
        // The guests are in the room already (other apps on the room link).
        val (host, port) = RoomCalls.of(run.server).link().address().split(":")
        guests.forEach { guest ->
            guestLinks += Socket(host, port.toInt()).also {
                val body = """{"barid":${room.id},"userid":"${guest.id}"}""".toByteArray()
                // Each frame is a 4-byte length, a 4-byte command and then the JSON body; the
                // length counts both ints, so a 30-byte body is written with 38.
                DataOutputStream(it.getOutputStream()).apply { writeInt(8 + body.size); writeInt(10001); write(body); flush() }
            }
        }
        // The server must list both guests online before the app enters, so the app's count below
        // includes them.
        AppRun.idleUntil { room.onlineIds().size == 2 }

        val activity = RoomTestSetup.openRoom(room.id)
        // idleUntil is tried up to three times, and any() stops at the first try that sees a count
        // of 3, the two guests plus the owner.
        assertTrue((1..3).any { AppRun.idleUntil { RoomStateService.instance.countValue.value == 3 } })
        // All queued started screens are drained here, so the check at the end reads the screen
        // that the recharge confirm starts and not an earlier one.
        while (shadowOf(run.app).nextStartedActivity != null) Unit // the start's own screens
        // The balance the app holds (the account service's, as the Me page's balance call leaves it).
        app.account.AppServices.accountService.getCoin().value = 12L
        // Paused frames keep the dialog's animations from drawing while the looper idles; frames
        // run only as the clock is moved.
        ShadowChoreographer.setPaused(true)
        // The same dialog object serves both sends.
        val dialog = activity.roomBottomUiController.giftPanel.value
        fun sendToAll(giftId: Int) {
            // A second tap of the same button within the screen's double-tap time (500 ms) counts
            // for none.
            val tapped = System.currentTimeMillis()
            // The wait uses the wall clock because the double-tap check uses it; 600 ms clears the
            // 500 ms window with some margin.
            AppRun.idleUntil { System.currentTimeMillis() - tapped > 600 }
            activity.findViewById<View>(RoomRes.ViewIds.ivGift).performClick()
            // The dialog is treated as ready once its gift page has a selected model; only then is
            // the gift set by id.
            AppRun.idleUntil { dialog.giftPage.selectedModel != null }
            assertTrue(dialog.isShowing)
            dialog.giftPage.setSelectedGift(giftId)
            // Select-all is clicked before send, so the send goes to everyone in the room.
            dialog.findViewById<View>(ViewIds.ivGiftAll).performClick()
            dialog.findViewById<TextView>(ViewIds.tvSend).performClick()
        }

        // A rose (1 gold) to both guests.
        sendToAll(1)
        // The server logs one record per recipient as sender id and gift id, so the two guests
        // give two owner:1 entries.
        AppRun.idleUntil { RoomFeatureCalls.of(run.server).gifts(room.id).size == 2 }
        // The chat line comes through the main looper's plain messages, which wait behind the
        // dialog's layout pass; with the frames paused, they come as the clock moves.
        assertEquals(listOf("${owner.id}:1", "${owner.id}:1"), RoomFeatureCalls.of(run.server).gifts(room.id))
        // 12 gold less 1 for each of the two guests leaves 10.
        assertEquals(10L, RoomFeatureCalls.of(run.server).gold(owner.id))
        // The reply's coin is the app's balance now.
        assertTrue(AppRun.idleUntil { app.account.AppServices.accountService.getCoin().value == 10L })
        val chat = activity.roomCenterUiController.roomChatAdapter
        AppRun.idleUntil {
            // Each pass moves the paused main-looper clock by 20 ms so the posted chat message can
            // run, then looks for a gift line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            chat.data.any { (it as RoomChatModel).type == RoomChatModel.TYPE_GIFT }
        }
        val line = chat.data.map { it as RoomChatModel }.first { it.type == RoomChatModel.TYPE_GIFT }
        // A send to all shows as one line addressed to everyone, and its gift count is the number
        // of guests.
        assertEquals("Room Everyone", line.to?.name)
        assertEquals(2, line.giftMessage?.giftNum)

        // A cake (50 gold) is beyond the 10 left: the code offers recharge and sends nothing.
        sendToAll(3)
        // The insufficient-gold prompt is the newest dialog, and its confirm button starts the
        // recharge screen.
        val offer = ShadowDialog.getLatestDialog()
        assertEquals("Room Insufficient golds", offer.findViewById<TextView>(ViewIds.tvDialogContent).text.toString())
        offer.findViewById<View>(ViewIds.tvDialogConfirm).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component?.className)
        // There are still two records, because the unpaid send never reached the server.
        assertEquals(2, RoomFeatureCalls.of(run.server).gifts(room.id).size)
        // The room is left before stop closes the guest sockets and the room link.
        activity.exitRoom()
    }
}
