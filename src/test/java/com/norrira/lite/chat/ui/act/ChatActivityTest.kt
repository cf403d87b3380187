/*
 * Seeds the local database with 25 messages, a friend row and a conversation with 3 unread. The
 * friend is befriended on the stub server and placed inside a room he created. The Message tab is
 * hosted in a bare FragmentActivity and added the way MainActivity adds a tab. Tapping its first
 * conversation starts ChatActivity. The chat must show the 20 newest messages, grow to 25 on
 * refresh and clear the unread count. It must also confirm the friendship and show the in-room tip
 * after 5 s of looper time. A final check opens the emoji panel.
 */
package com.norrira.lite.chat.ui.act

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.RouteNavigator
import app.chat.conversation.ConversationListFragment
import app.chat.conversation.MessageFragment
import app.chat.listener.ChatRoomListeners
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.ChatMessage
import com.norrira.lite.app_base.storage.db.entities.Conversation
import com.norrira.lite.app_base.storage.db.entities.FriendsList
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
import stubserver.MainCalls
import java.time.Duration

/**
 * A chat opened from its conversation row: the newest 20 messages, 20 more on pull, the unread
 * count cleared, the friend check, and after 5 s the tip that the friend is in a room.
 */
@RunWith(RobolectricTestRunner::class)
class ChatActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aChatShowsItsHistoryByPagesClearsUnreadAndTipsTheFriendsRoom() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230021")
        val friend = run.server.registerUser("201001230022", "secret2")
        val friendId = friend.id.toLong()
        // Befriending and entering the friend's room give the later friend check and in-room tip
        // real data to find.
        ChatCalls.of(run.server).befriend(me.id.toLong(), friendId)
        val room = MainCalls.of(run.server).createRoom(friend.id, "Friend's room", "", "1")
        MainCalls.of(run.server).enter(room.id, friend.id)
        runBlocking {
            // Messages h1 to h25 have dTime 1001 to 1025, so text 25 is the newest. The DAO names
            // do not match what they store; they are used as they stand.
            for (i in 1..25) LiteDB.db.errorCodeDao().insertMessage(ChatMessage().apply {
                mid = "h$i"; lid = me.id; from = friendId; to = me.id.toLong(); type = 2103; msg = "text $i"
                dTime = 1000L + i; msgStatus = 1
            })
            LiteDB.db.conversationDao().insertFriend(FriendsList().apply {
                loginId = me.id; userid = friendId; nickname = friend.nickname
            })
            LiteDB.db.countryInfoDao().insertConversation(Conversation().apply {
                // The conversation id is the friend id, an underscore and the user id. unreadNum 3
                // is there so its clearing can be checked.
                mid = "${friendId}_${me.id}"; fromId = friendId; to = me.id.toLong(); title = friend.nickname
                message = "text 25"; status = 1; unreadNum = 3; dTime = 1025L
            })
        }

        // The Message page, its row tapped.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val tab = RouteNavigator.openRoute(host, "/chat/msg_frag") as MessageFragment
        // As MainActivity.showTab adds a tab the first time: add, signal it shown, show.
        val transaction = host.supportFragmentManager.beginTransaction().add(android.R.id.content, tab, "Message")
        // onHiddenChanged(false) comes before show and commitNow, matching the order MainActivity
        // uses.
        tab.onHiddenChanged(false)
        transaction.show(tab).commitNow()
        // Runs the main-looper tasks the commit queued, so the child ConversationListFragment
        // exists.
        shadowOf(Looper.getMainLooper()).idle()
        // single fails unless exactly one ConversationListFragment is attached.
        val list = tab.childFragmentManager.fragments.filterIsInstance<ConversationListFragment>().single()
        assertTrue(AppRun.idleUntil { list.conversationListAdapter.items.isNotEmpty() })
        shadowOf(run.app).clearNextStartedActivities()
        list.conversationListAdapter.getOnItemClickListener()!!.onItemClick(list.conversationListAdapter, View(host), 0)
        val intent = shadowOf(host).nextStartedActivity
        val chat = Robolectric.buildActivity(ChatActivity::class.java, intent).setup().get()

        assertEquals(friend.nickname, chat.pageHeader!!.title)
        // The first page holds 20 of the 25 messages, newest last, so its last message is text 25.
        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.size == 20 })
        assertEquals("text 25", chat.chatAdapter.data.last().msg)
        // A refresh loads the 5 older messages, bringing the list to 25.
        ChatRoomListeners(chat).onRefresh()
        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.size == 25 })
        assertTrue(AppRun.idleUntil {
            // Reads the stored conversation on each poll until the chat has reset its unread count
            // to 0.
            runBlocking { LiteDB.db.countryInfoDao().getConversation(friendId, me.id.toLong()) }?.unreadNum == 0
        })
        assertTrue(AppRun.idleUntil { chat.userInfo.isfriend == 1 })
        assertEquals(View.GONE, chat.mBinding.chatInputPanel.mBinding.notFriendTips.visibility)

        assertEquals(View.GONE, chat.mBinding.inRoomTips.root.visibility)
        // Advances the main looper's clock by 5 s so the delayed in-room tip can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertTrue(AppRun.idleUntil { chat.mBinding.inRoomTips.root.visibility == View.VISIBLE })

        // The emoji button opens the panel with the app's faces.
        chat.mBinding.chatInputPanel.mBinding.emojiButton.performClick()
        // Tapping the emoji button must fill the face panel's adapter.
        assertTrue(AppRun.idleUntil { chat.mBinding.emojiFaceView.adapter.data.isNotEmpty() })
    }
}
