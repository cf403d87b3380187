/*
 * Sends gifts from a chat opened straight with the friend's user info; gift 2 costs 10 gold each.
 * The first case sends 3 from 100 gold, leaving 70, and checks the queued 2105, the balance and
 * the message status. The second sends 1000 after the balance is raised to 10070, leaving 70
 * again. A third send of 8 would cost 80 and is refused, which shows the recharge offer; its
 * confirm starts RechargeActivity. Last, the gift panel is opened and laid out by hand, because
 * the selected gift's pulse keeps the looper from going idle.
 */
package com.norrira.lite.chat.ui.act

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.norrira.lite.users.view.act.RechargeActivity
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import androidx.recyclerview.widget.RecyclerView
import app.account.AppServices
import com.norrira.lite.R
import com.norrira.lite.app_base.model.ChatModel
import com.norrira.lite.protobuf.main.MessageIM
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
import stubserver.RoomFeatureCalls

/** A gift sent from the chat's gift panel: /SendGift takes its price, the friend gets a 2105, the balance shows what is left. */
@RunWith(RobolectricTestRunner::class)
class ChatGiftTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aGiftIsPaidForSentAndTheBalanceUpdated() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230081")
        val friend = run.server.registerUser("201001230082", "secret2")
        RoomFeatureCalls.of(run.server).setGold(me.id, 100)
        // The chat is opened directly with a ChatModel.UserInfo carried under "chat_user_key", not
        // through a conversation row.
        val intent = Intent(run.app, ChatActivity::class.java).putExtra("chat_user_key",
            ChatModel.UserInfo().apply { uid = friend.id.toLong(); nickname = friend.nickname })
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()


        // The panel's send button: 3 of gift 2 (10 gold each).
        ChatRequestAction(chat).invoke(3, 2)

        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).isNotEmpty() })
        val queued = ChatCalls.of(run.server).pending(friend.id.toLong()).single()
        assertEquals(2105, queued.head)
        // The queued body parses as Message2105 with a number field of 3.
        assertEquals(3, MessageIM.Message2105.parseFrom(queued.body).number)
        assertEquals(70L, RoomFeatureCalls.of(run.server).gold(me.id))
        assertTrue(AppRun.idleUntil { AppServices.accountService.getCoin().value == 70L })
        // A msgStatus of 1 on the newest chat line is what the test checks after a send succeeds.
        assertEquals(1, chat.chatAdapter.data.last().msgStatus)

        // A four-digit amount is sent and its line drawn too; 70 gold are left again.
        RoomFeatureCalls.of(run.server).setGold(me.id, 10070)
        ChatRequestAction(chat).invoke(1000, 2)
        // The second gift is queued beside the first, making 2 pending.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).size == 2 })
        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.last().msgStatus == 1 })
        assertEquals(1000, chat.chatAdapter.data.last().number)
        assertTrue(AppRun.idleUntil { AppServices.accountService.getCoin().value == 70L })

        // 8 more (80 gold) is beyond the 70 left: /SendGift is refused 609 and the recharge offer shows.
        ChatRequestAction(chat).invoke(8, 2)
        assertTrue(AppRun.idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        val offer = ShadowDialog.getLatestDialog()
        assertEquals(run.app.getString(R.string.room_Insufficient_golds),
            offer.findViewById<TextView>(R.id.tvDialogContent).text.toString())
        // Its Cancel reads on one line.
        assertEquals(1, offer.findViewById<TextView>(R.id.tvDialogRefuse).lineCount)
        shadowOf(run.app).clearNextStartedActivities()
        // Confirming the offer must start RechargeActivity.
        offer.findViewById<View>(R.id.tvDialogConfirm).performClick()
        assertEquals(RechargeActivity::class.java.name, shadowOf(run.app).nextStartedActivity.component?.className)

        // The panel's amount opens the list of amounts to pick from (the selected gift pulses
        // from here on, so the looper is not idled again).
        assertTrue(AppRun.idleUntil { chat.giftConfigs != null })
        val giftButton = chat.mBinding.chatInputPanel.mBinding.giftButton
        // The button must have an image and be at least 40 px tall.
        assertTrue(giftButton.drawable != null && giftButton.height >= 40)
        giftButton.performClick()
        // The panel's amount starts at 1 and Send reads; the amount list is as wide as the amount.
        val panel = chat.giftPanel.binding
        // The decor view is measured and laid out at its current size with EXACTLY specs, so the
        // panel's views get sizes without idling the looper.
        chat.window.decorView.let { it.measure(View.MeasureSpec.makeMeasureSpec(it.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(it.height, View.MeasureSpec.EXACTLY)); it.layout(0, 0, it.width, it.height) }
        assertEquals("1", panel.numberText.text.toString())
        assertEquals(run.app.getString(R.string.send), panel.sendButton.text.toString())
        assertTrue(panel.sendButton.height >= 40 && panel.giftPager.width > 0)
        panel.numberText.performClick()
        val popup = shadowOf(run.app).latestPopupWindow
        assertTrue(popup.isShowing)
        // The amount popup is exactly as wide as the amount text, and at least 64 px.
        assertEquals(panel.numberText.width, popup.width)
        assertTrue(popup.width >= 64)
        // A width of 320 is fixed, and a spec of 0 is UNSPECIFIED, so the list takes whatever
        // height it needs.
        popup.contentView.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), 0)
        popup.contentView.layout(0, 0, 320, popup.contentView.measuredHeight)
        val amounts = popup.contentView.findViewById<RecyclerView>(R.id.spinner_item_list)
        // After layout, the first amount row must show some text.
        assertTrue(amounts.getChildAt(0).findViewById<TextView>(R.id.itemGiftPopWindow).text.isNotEmpty())
    }
}
