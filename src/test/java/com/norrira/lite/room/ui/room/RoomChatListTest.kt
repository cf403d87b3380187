/*
 * Checks the room chat's input and list. A blank message is not sent. A face from the emoji panel
 * goes into the input. A flood of 160 lines from another client is trimmed to 150 entries. A
 * tapped line's text reaches the clipboard through the copy dialog. texts() keeps only the text
 * entries of RoomStateService's chat list, so the welcome line and other types are left out of the
 * order checks.
 */
package com.norrira.lite.room.ui.room

import android.content.ClipboardManager
import android.view.View
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.res4.RoomRes
import com.norrira.lite.R
import com.norrira.lite.app_base.view.view.EmojiFaceView
import com.norrira.lite.room.model.RoomChatModel
import com.norrira.lite.room.service.RoomStateService
import com.norrira.lite.room.ui.RoomTestSetup
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.RoomCalls
import java.io.DataOutputStream
import java.net.Socket
import java.time.Duration

// The cocos2d-x shadow comes from robolectric.properties, as for every run.
@RunWith(RobolectricTestRunner::class)
class RoomChatListTest {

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

    /**
     * Every entry is cast to RoomChatModel, so an entry of any other class would throw. TYPE_TEXT
     * entries must carry a textMessage, since it is read with !!.
     */
    private fun texts() = RoomStateService.instance.chatMessages
        .filter { (it as RoomChatModel).type == RoomChatModel.TYPE_TEXT }
        .map { (it as RoomChatModel).textMessage!!.message }

    @Test
    fun theChatKeeps150LinesAndATappedLineIsCopied() {
        val owner = AppRun.logIn(run.server, "201000000141")
        val talker = run.server.registerUser("201000000142", "secret1")
        val room = RoomCalls.of(run.server).createRoom(owner, "Chatty", null)
        val activity = RoomTestSetup.openRoom(room.id)
        // The first room entered greets the user with the welcome line.
        RoomTestSetup.waitFor("the welcome line") {
            RoomStateService.instance.chatMessages.any {
                (it as RoomChatModel).systemMessage?.message == activity.getString(R.string.room_enter_welcome)
            }
        }

        // An empty message sends nothing and stays in the input.
        activity.roomBottomUiController.etMessage.setText("   ")
        activity.findViewById<View>(RoomRes.ViewIds.ivSend).performClick()
        // Three spaces count as empty, so nothing is sent and the text stays in the input
        // unchanged.
        assertEquals("   ", activity.roomBottomUiController.etMessage.text.toString())

        // The emoji button opens the panel with the app's faces; a tapped face goes into the input.
        activity.roomBottomUiController.etMessage.setText("")
        activity.findViewById<View>(RoomRes.ViewIds.ivEmoji).performClick()
        assertEquals(View.VISIBLE, activity.findViewById<View>(RoomRes.ViewIds.plFace).visibility)
        val faces = activity.findViewById<EmojiFaceView>(RoomRes.ViewIds.emojiFaceView)
        // The face adapter holds 93 faces.
        assertEquals(93, faces.adapter.data.size)
        val grid = faces.getChildAt(0) as RecyclerView
        // The grid is measured at an exact width of 1080 with a height spec of 0 (unspecified),
        // then laid out. This creates the view holder at position 0 for the click.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0)
        grid.layout(0, 0, 1080, grid.measuredHeight)
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The first face is inserted into the cleared input as its text, "face1".
        assertEquals("face1", activity.roomBottomUiController.etMessage.text.toString())

        // Another user's app in the room sends 160 lines (10003).
        val address = RoomCalls.of(run.server).link().address()
        val other = Socket(address.substringBeforeLast(':'), address.substringAfterLast(':').toInt())
        val out = DataOutputStream(other.getOutputStream())
        val frames = listOf(10001 to "{\"barid\":${room.id},\"userid\":\"${talker.id}\"}") +
            (1..160).map { 10003 to "{\"message\":\"line $it\",\"lang\":\"en\"}" }
        for ((type, json) in frames) {
            val bytes = json.toByteArray()
            out.writeInt(8 + bytes.size); out.writeInt(type); out.write(bytes)
        }
        out.flush()
        RoomTestSetup.waitFor("the 160 lines") { texts().lastOrNull() == "line 160" }
        // A second after the list passed 150 the oldest are dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(150, RoomStateService.instance.chatMessages.size)
        assertEquals("line 160", texts().last())

        // A tap on a line's text opens the copy dialog; its tap copies the line.
        val list = activity.findViewById<RecyclerView>(R.id.rvRoomChat)
        // The list is laid out so that it has child views to tap.
        RoomTestSetup.layOut(list)
        val first = list.getChildAt(0)
        val line = first.findViewById<android.widget.TextView>(R.id.tvMessage)
        val copied = line.text.toString()
        line.performClick()
        // The dialog's content view holds the copy layout as its first child, and that layout's
        // first child is the TextView reading Copy.
        ShadowDialog.getLatestDialog().window!!.decorView.findViewById<View>(android.R.id.content).let {
            val copy = (it as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
            // The dialog's one button reads Copy.
            assertEquals("Copy", (copy.getChildAt(0) as android.widget.TextView).text.toString())
            copy.performClick()
        }
        val clipboard = run.app.getSystemService(ClipboardManager::class.java)
        // The clipboard's first item must hold exactly the text of the tapped line.
        assertEquals(copied, clipboard.primaryClip!!.getItemAt(0).text.toString())
        other.close()
        activity.exitRoom()
    }
}
