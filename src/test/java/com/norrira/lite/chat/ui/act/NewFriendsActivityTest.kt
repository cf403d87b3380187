/*
 * Checks accepting a friend request from the new-friends screen. A NewFriends row in State_New is
 * written to the local database for the logged-in user, and the screen lists it with an Agree
 * button. The agree is driven through FriendRequestClickListener with a new View that carries the
 * button's id. The first agree is made before the server holds the request and must leave loaded
 * false; the second succeeds only after ChatCalls.request registers it. The server then records
 * the friendship and queues a 2112 for the sender, and a conversation and a 2103 follow.
 */
package com.norrira.lite.chat.ui.act

import android.view.View
import android.widget.TextView
import app.account.AppServices
import app.chat.listener.FriendRequestClickListener
import app.res2.ViewIdRegistry
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NewFriends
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

/** Friend requests: the stored request listed, agreed with /FriendApply; its sender hears 2112. */
@RunWith(RobolectricTestRunner::class)
class NewFriendsActivityTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun anAgreedRequestMakesFriendsOnTheServerAndTellsTheSender() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230041")
        val friend = run.server.registerUser("201001230042", "secret2")
        runBlocking {
            LiteDB.db.norriraTeamDao().insertNewFriend(NewFriends().apply {
                // lid ties the row to the logged-in user and id to the requester, so the row
                // belongs to this user's list.
                lid = me.id; id = friend.id; name = friend.nickname; head = ""; time = 1L; message = "Hi"; state = NewFriends.State_New
            })
        }

        val intent = AppServices.chatService.getChatIntent(run.app)
        val screen = Robolectric.buildActivity(NewFriendsActivity::class.java, intent).setup().get()
        assertTrue(AppRun.idleUntil { screen.newFriendsAdapter.data.isNotEmpty() })
        // The request's row reads Agree, at a finger's size.
        assertTrue(AppRun.idleUntil { screen.binding.recyclerView.findViewHolderForAdapterPosition(0) != null })
        val agreeButton = screen.binding.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
            .findViewById<TextView>(ViewIdRegistry.btn_request_user_agree)
        assertEquals(screen.getString(com.norrira.lite.R.string.chat_agree), agreeButton.text.toString())
        // The button must be shown and at least 40 px high to count as a finger-sized target.
        assertTrue(agreeButton.isShown && agreeButton.height >= 40)
        // onItemChildClick goes by the view's id, so a new View given the agree id reaches the
        // agree branch without the row's real button.
        val agree = View(screen).apply { id = ViewIdRegistry.btn_request_user_agree }
        // Before the server holds the request, the agree is refused; the buttons stay usable.
        FriendRequestClickListener(screen).onItemChildClick(screen.newFriendsAdapter, agree, 0)
        // loaded going back to false after the refusal shows the screen is not left waiting, so it
        // can take the second click.
        assertTrue(AppRun.idleUntil { !screen.loaded })
        ChatCalls.of(run.server).request(friend.id.toLong(), me.id.toLong())
        FriendRequestClickListener(screen).onItemChildClick(screen.newFriendsAdapter, agree, 0)

        // The server makes them friends, then queues the sender's 2112.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).isNotEmpty() })
        assertTrue(ChatCalls.of(run.server).areFriends(me.id.toLong(), friend.id.toLong()))
        // first() is the 2112, because it is queued before the 2103 that the new conversation
        // sends.
        assertEquals(2112, ChatCalls.of(run.server).pending(friend.id.toLong()).first().head)
        // The new friend's profile makes the conversation, and its first message goes out (2103).
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.countryInfoDao().getConversation(friend.id.toLong(), me.id.toLong()) } != null
        })
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).any { it.head == 2103 } })
    }
}
