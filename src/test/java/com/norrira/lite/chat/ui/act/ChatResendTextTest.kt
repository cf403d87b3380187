/*
 * Drives a chat screen against the in-process server to check that a text refused by /Say can be
 * sent again from its row's error mark. The server's blocked map is filled before the first send,
 * so /Say fails and the row reaches status -1. The map is emptied before the resend, so the second
 * attempt lands in the friend's pending queue. Order matters: the block must be lifted before the
 * dialog's confirm, or the resend would be refused again and the status would never reach 1.
 */
package com.norrira.lite.chat.ui.act

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.chat.ChatTestSupport
import com.norrira.lite.R
import com.norrira.lite.protobuf.main.MessageIM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ChatCalls

/** A text whose /Say failed shows its error mark; the resend dialog's confirm sends it again and it turns sent. */
@RunWith(RobolectricTestRunner::class)
class ChatResendTextTest {

    /**
     * setUp and tearDown call prepare and stop on this one instance around the test, and every
     * server call goes through its server.
     */
    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aFailedTextIsResentFromItsErrorMark() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230101")
        val friend = run.server.registerUser("201001230102", "secret2")
        // The friend has blocked me: /Say is refused.
        run.server.state.blocked.computeIfAbsent(friend.id) { java.util.concurrent.ConcurrentHashMap.newKeySet() }.add(me.id)
        val chat = ChatTestSupport.openChat(friend)
        val panel = chat.mBinding.chatInputPanel.mBinding
        panel.inputEdit.setText("are you there")
        // callOnClick runs giftButton's click listener directly, with no touch event, and that
        // listener is what sends the typed text here.
        panel.giftButton.callOnClick()

        // idleUntil drives the looper until the only row's msgStatus is -1, the failed state that
        // shows vSendError. singleOrNull keeps the check false while the list is still empty.
        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.singleOrNull()?.msgStatus == -1 })
        val error = chat.mBinding.chatList.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.vSendError)
        assertEquals(View.VISIBLE, error.visibility)

        // Unblocked; the error mark opens the resend dialog, whose confirm sends the text again.
        run.server.state.blocked.getValue(friend.id).remove(me.id)
        error.performClick()
        // The click only posts the dialog, so the main looper is idled before getLatestDialog
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals(run.app.getString(R.string.resend), dialog.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        dialog.findViewById<View>(R.id.tvDialogConfirm).performClick()

        // Only the resent text is expected in the friend's queue, because the first /Say was
        // refused; the single() below fails if anything else was queued.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).isNotEmpty() })
        assertEquals("are you there",
            MessageIM.Message2103.parseFrom(ChatCalls.of(run.server).pending(friend.id.toLong()).single().body).content)
        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.single().msgStatus == 1 })
    }
}
