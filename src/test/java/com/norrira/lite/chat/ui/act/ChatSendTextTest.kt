/*
 * Sends a text that mixes typed words and an emoji face through the chat screen, then follows it
 * to the server, the local database and the drawn row. The face is put in at the cursor as an
 * ImageSpan over its name, so the content sent is plain text while the input and the chat row show
 * a picture. The test waits on three places in turn: the friend's pending queue on the server, the
 * stored message's status turning to 1, and the conversation row holding the same text.
 */
package com.norrira.lite.chat.ui.act

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ImageSpan
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.norrira.lite.R
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.AppRun
import stubserver.ChatCalls

/**
 * A text typed in the chat's input panel, with a face from the emoji panel: sent with /Say, its row
 * turns from sending to sent.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSendTextTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aTypedTextIsSentAndMarkedSent() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230071")
        val friend = run.server.registerUser("201001230072", "secret2")
        val intent = Intent(run.app, ChatActivity::class.java).putExtra("chat_user_key",
            ChatModel.UserInfo().apply { uid = friend.id.toLong(); nickname = friend.nickname })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

        val panel = chat.mBinding.chatInputPanel.mBinding
        panel.inputEdit.setText("I'm here ")
        // The cursor is moved to the end so the face goes after the trailing space rather than at
        // offset 0.
        panel.inputEdit.setSelection(panel.inputEdit.length())
        // A face picked from the emoji panel shows as its picture and is sent as its name.
        panel.emojiButton.performClick()
        assertTrue(AppRun.idleUntil { chat.mBinding.emojiFaceView.adapter.data.isNotEmpty() })
        shadowOf(Looper.getMainLooper()).idle()
        (chat.mBinding.emojiFaceView.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(listOf(9 to 14), panel.inputEdit.text!!.let { t -> t.getSpans(0, t.length, ImageSpan::class.java).map { t.getSpanStart(it) to t.getSpanEnd(it) } })
        panel.giftButton.isChecked = true
        panel.giftButton.callOnClick()

        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).isNotEmpty() })
        val queued = ChatCalls.of(run.server).pending(friend.id.toLong()).single()
        assertEquals("I'm here face3", MessageIM.Message2103.parseFrom(queued.body).content)
        assertTrue(AppRun.idleUntil {
            // Waiting for the single stored row to reach status 1 confirms that the change from
            // sending to sent was written to the database, not only drawn.
            runBlocking { LiteDB.db.errorCodeDao().getRecentMessages(friend.id.toLong(), me.id, 20) }!!
                .singleOrNull()?.msgStatus == 1
        })
        assertEquals("I'm here face3", chat.chatAdapter.data.last().msg)
        shadowOf(Looper.getMainLooper()).idle()
        val row = chat.chatAdapter.getViewByPosition(chat.chatAdapter.data.size - 1, R.id.tv_chat_private_text) as TextView
        // The chat row turns the face name back into one ImageSpan, so a face sent as text is
        // shown as a picture again.
        assertEquals(1, (row.text as Spanned).getSpans(0, row.text.length, ImageSpan::class.java).size)
        // The conversation row keeps the text as typed (the DAO binds it).
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.countryInfoDao().getConversation(friend.id.toLong(), me.id.toLong()) }?.message == "I'm here face3"
        })
    }
}
