/*
 * Checks the two ways the chat input declines a text. With an empty input, the click only shows
 * the illegal_empty_msg toast and adds no row. With text to a user whose blocked set holds the
 * sender, the row is added, /Say refuses it, the row turns to status -1 and the in_heblack_tips
 * toast shows. The chat is opened straight from an Intent carrying ChatModel.UserInfo under
 * chat_user_key. The wait of more than 600 ms between the two clicks keeps the second send from
 * being dropped by the double-click guard.
 */
package com.norrira.lite.chat.ui.act

import android.content.Intent
import app.res.StringIds
import app.ui3.ResourceUtils
import com.norrira.lite.app_base.model.ChatModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun
import stubserver.ChatCalls

/**
 * The chat input's refusals: an empty text is not sent (illegal_empty_msg); a text to a user who
 * blocked the sender is refused by /Say (604), its row marked failed with the blacklist tip.
 */
@RunWith(RobolectricTestRunner::class)
class ChatSendRefusedTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun anEmptyTextAndATextToAUserWhoBlockedMeAreRefused() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230081")
        val friend = run.server.registerUser("201001230082", "secret2")
        val intent = Intent(run.app, ChatActivity::class.java).putExtra("chat_user_key",
            ChatModel.UserInfo().apply { uid = friend.id.toLong(); nickname = friend.nickname })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val panel = chat.mBinding.chatInputPanel.mBinding

        panel.giftButton.isChecked = true
        panel.giftButton.callOnClick()
        assertEquals(ResourceUtils.getString2(StringIds.illegal_empty_msg), ShadowToast.getTextOfLatestToast())
        assertTrue(chat.chatAdapter.data.isEmpty())

        // computeIfAbsent creates the friend's set on first use, so the block holds even when the
        // friend had blocked nobody before.
        run.server.state.blocked.computeIfAbsent(friend.id) { mutableSetOf() }.add(me.id)
        panel.inputEdit.setText("are you there")
        val clicked = System.currentTimeMillis()
        AppRun.idleUntil { System.currentTimeMillis() - clicked > 600 } // past the double-click guard
        panel.giftButton.callOnClick()

        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.singleOrNull()?.msgStatus == -1 })
        assertEquals(ResourceUtils.getString2(StringIds.in_heblack_tips), ShadowToast.getTextOfLatestToast())
        // An empty pending queue shows the refused text never reached the friend.
        assertTrue(ChatCalls.of(run.server).pending(friend.id.toLong()).isEmpty())
    }
}
