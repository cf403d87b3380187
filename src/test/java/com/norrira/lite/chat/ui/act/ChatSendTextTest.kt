package com.norrira.lite.chat.ui.act

import android.content.Intent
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
import stubserver.AppRun
import stubserver.ChatCalls

/** A text typed in the chat's input panel: sent with /Say, its row turns from sending to sent. */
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
        panel.inputEdit.setText("I'm here")
        panel.giftButton.isChecked = true
        panel.giftButton.callOnClick()

        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).isNotEmpty() })
        val queued = ChatCalls.of(run.server).pending(friend.id.toLong()).single()
        assertEquals("I'm here", MessageIM.Message2103.parseFrom(queued.body).content)
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.errorCodeDao().getRecentMessages(friend.id.toLong(), me.id, 20) }!!
                .singleOrNull()?.msgStatus == 1
        })
        assertEquals("I'm here", chat.chatAdapter.data.last().msg)
        // The conversation row keeps the text as typed (the DAO binds it).
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.countryInfoDao().getConversation(friend.id.toLong(), me.id.toLong()) }?.message == "I'm here"
        })
    }
}
