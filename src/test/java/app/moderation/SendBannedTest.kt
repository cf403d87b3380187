/*
 * Checks what a banned user sees when sending a text. The server bans the user, and a text sent
 * from the chat input panel is refused by /Say. A dialog that shows the ban reason must then
 * appear, and the account's login state must move to 2. MainService is bound through Robolectric
 * and MainActivity is started first, so the main screen is there to show the prompt.
 */
package app.moderation

import android.content.ComponentName
import android.content.Intent
import android.widget.TextView
import app.account.AppServices
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.chat.ui.act.ChatActivity
import com.norrira.lite.main.view.act.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.AppRun
import stubserver.ChatCalls

/**
 * A banned user's text: /Say refuses it (618), the app asks /BanStatus and the main screen's
 * prompt shows the ban's reason and logs the user out.
 */
@RunWith(RobolectricTestRunner::class)
class SendBannedTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aBannedUsersTextShowsTheBanReasonAndLogsOut() {
        AppRun.startApp()
        shadowOf(run.app).clearNextStartedActivities()
        val me = AppRun.logIn(run.server, "201001230131")
        val friend = run.server.registerUser("201001230132", "secret2")
        val service = Robolectric.buildService(MainService::class.java).create().get()
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            ComponentName(run.app, MainService::class.java), service.onBind(null))
        run.startReaches(MainActivity::class.java, "main-for-ban")
        // The ban is recorded before the text is sent, with the reason that the dialog must later
        // contain.
        ChatCalls.of(run.server).ban(me.id, "Spam reported")

        // Opens the chat screen for the friend by passing a ChatModel.UserInfo under the
        // "chat_user_key" extra.
        val intent = Intent(run.app, ChatActivity::class.java).putExtra("chat_user_key",
            ChatModel.UserInfo().apply { uid = friend.id.toLong(); nickname = friend.nickname })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()
        val panel = chat.mBinding.chatInputPanel.mBinding
        panel.inputEdit.setText("buy now")
        // The gift button is set checked and its listener is run with callOnClick, without any
        // touch handling.
        panel.giftButton.isChecked = true
        panel.giftButton.callOnClick()

        assertTrue(AppRun.idleUntil {
            // Only the latest dialog counts, and only while it is showing; its whole decor view is
            // searched for the reason.
            val shown = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            shown != null && allTexts(shown).contains("Spam reported")
        })
        // Polls until the account's login state reads 2.
        assertTrue(AppRun.idleUntil { AppServices.accountService.getLoginState().value == 2 })
    }

    /**
     * Walks the view tree depth first and collects every TextView's text; other leaf views add
     * nothing.
     */
    private fun allTexts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { allTexts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
