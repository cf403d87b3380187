package app.room.dialog

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.account.AppServices
import app.res.StringIds
import app.res4.RoomRes
import app.res4.ViewIds
import app.common.util.AppState
import com.norrira.lite.app_base.view.act.WebActivity
import com.norrira.lite.main.view.act.MainActivity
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
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.MainCalls
import stubserver.RoomCalls
import stubserver.RoomFeatureCalls
import java.io.DataOutputStream
import java.net.Socket
import java.time.Duration

/** In a room, the gift button's dialog lists the gifts (PropConfigList) and sends one to the other
 *  user in the room (10009): the gold is taken and the gift shows on the runway. A gift beyond the
 *  gold left is refused (1046) and the room offers recharge. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowCocos2dxBaseActivity::class], instrumentedPackages = ["com.app.base.base.activity"])
class GiftSendDialogTest {

    private val run = AppRun()
    private var guestLink: Socket? = null

    @Before
    fun start() {
        run.prepare()
        AppRun.startApp()
    }

    @After
    fun stop() {
        guestLink?.close()
        RoomCalls.of(run.server).stop()
        run.stop()
    }

    @Test(timeout = 120000)
    fun aGiftToTheOtherUserTakesTheGoldAndShowsOnTheRunway() {
        val owner = AppRun.logIn(run.server, "201001160001")
        val guest = run.server.registerUser("201001160002", "pw")
        val room = RoomCalls.of(run.server).createRoom(owner, "Night talk", null)
        RoomFeatureCalls.of(run.server).setGold(owner.id, 100)
        // The guest is in the room already (another app on the room link).
        val (host, port) = RoomCalls.of(run.server).link().address().split(":")
        guestLink = Socket(host, port.toInt()).also {
            val body = """{"barid":${room.id},"userid":"${guest.id}"}""".toByteArray()
            DataOutputStream(it.getOutputStream()).apply { writeInt(8 + body.size); writeInt(10001); write(body); flush() }
        }
        AppRun.idleUntil { room.onlineIds() == listOf(guest.id) }
        // The main screen's room banner (Bar/Banner, type 1) is the gift dialog's weekly-gift link.
        MainCalls.of(run.server).addBanner(1, "Weekly star", room.id.toString())
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertTrue(AppRun.idleUntil { AppServices.mainService.getBanner() != null })

        val activity = RoomTestSetup.openRoom(room.id)
        assertTrue((1..3).any { AppRun.idleUntil { RoomStateService.instance.observers.size == 2 } })

        // The gift grid's endless pulse on the chosen gift would draw frames forever while the
        // looper idles: frames come only as the clock moves.
        ShadowChoreographer.setPaused(true)
        activity.findViewById<View>(RoomRes.ViewIds.ivGift).performClick()
        val dialog = activity.roomBottomUiController.giftPanel.value
        AppRun.idleUntil { dialog.giftPage.selectedModel != null }
        assertTrue(dialog.isShowing)
        assertEquals(guest.id, dialog.selectedUser?.uid)
        // The weekly-gift link opens its page. Turned, the page is built again from the same intent,
        // and asks for the same address.
        shadowOf(run.app).clearNextStartedActivities()
        dialog.findViewById<View>(ViewIds.flWeeklyGift).performClick()
        val toWeb = shadowOf(run.app).nextStartedActivity
        val url = Robolectric.buildActivity(WebActivity::class.java, toWeb).setup().get().url
        assertTrue(url, url.endsWith("?&PID=${AppState.tag}&type=1&barId=${room.id}"))
        assertEquals(url, Robolectric.buildActivity(WebActivity::class.java, toWeb).setup().get().url)
        dialog.findViewById<TextView>(ViewIds.tvSend).performClick()

        AppRun.idleUntil { RoomFeatureCalls.of(run.server).gifts(room.id).isNotEmpty() }
        assertEquals(listOf("${owner.id}:1"), RoomFeatureCalls.of(run.server).gifts(room.id))
        assertEquals(99L, RoomFeatureCalls.of(run.server).gold(owner.id))
        AppRun.idleUntil { AppServices.accountService.getCoin().value == 99L }
        assertEquals(99L, AppServices.accountService.getCoin().value)
        // The room's gift event comes through a plain main-thread post, which a pending frame holds back
        // until the (paused) clock moves.
        AppRun.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runCatching { activity.roomRunwayUiController.currentGift }.isSuccess }
        assertEquals(1, activity.roomRunwayUiController.currentGift.giftid)
        // The runway's sender and receiver names stand apart, not run together.
        val runway = activity.roomRunwayUiController
        assertTrue(AppRun.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            runway.senderName.width > 0 && runway.receiverName.text.isNotBlank() && !runway.receiverName.isLayoutRequested })
        assertTrue(runway.receiverName.left >= runway.senderName.right + 4 * activity.resources.displayMetrics.density)

        // A gift beyond the gold left: the room link refuses it and the room offers recharge.
        RoomFeatureCalls.of(run.server).setGold(owner.id, 0)
        Thread.sleep(600) // the gift button drops a tap within 500 ms (wall clock) of the last one
        activity.findViewById<View>(RoomRes.ViewIds.ivGift).performClick()
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(ViewIds.tvSend).performClick()
        // The window's pending frame holds the main queue back until the (paused) clock moves.
        val text = activity.getString(StringIds.room_Insufficient_golds)
        assertTrue(AppRun.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            ShadowDialog.getLatestDialog()?.findViewById<TextView>(ViewIds.tvDialogContent)?.text?.toString() == text })
        ShadowDialog.getLatestDialog().findViewById<View>(ViewIds.tvDialogConfirm).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component?.className)
        assertEquals(1, RoomFeatureCalls.of(run.server).gifts(room.id).size)
        activity.exitRoom()
    }
}
