/*
 * Exercises the record panel's gestures that must end without sending a voice. A press released at
 * once is refused with the Too_short_record toast. A press held past a second, slid 200 px above
 * the mic and released is cancelled. A press slid up and then left until the 20-second cap, or one
 * ended by ACTION_CANCEL, is cancelled too. The loop writes 3000 bytes into the record file each
 * time, so the file is not empty when each gesture ends. The final checks require no chat row and
 * nothing queued for the friend.
 */
package com.norrira.lite.chat.ui.act

import android.os.Looper
import android.view.MotionEvent
import app.chat.ChatTestSupport
import com.norrira.lite.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.AppRun
import stubserver.ChatCalls
import java.io.File
import java.time.Duration

/** The record panel's other ends: a release under a second is refused; a slide up, the time cap
 *  while slid up and a cancelled gesture cancel; nothing is sent. */
@RunWith(RobolectricTestRunner::class)
class ChatVoiceRefusedTest {

    private val run = AppRun()

    @Before
    fun setUp() = run.prepare()

    @After
    fun tearDown() = run.stop()

    @Test
    fun aVoiceReleasedUnderASecondOrSlidUpIsNotSent() {
        AppRun.startApp()
        val me = AppRun.logIn(run.server, "201001230093")
        val friend = run.server.registerUser("201001230094", "secret1")
        ChatCalls.of(run.server).befriend(me.id.toLong(), friend.id.toLong())
        val chat = ChatTestSupport.openChat(friend)
        ChatTestSupport.openRecordPanel(chat)

        val (x, y) = ChatTestSupport.pressMic(chat)
        ChatTestSupport.touch(chat, MotionEvent.ACTION_UP, x, y)
        assertEquals(run.app.getString(R.string.Too_short_record), ShadowToast.getTextOfLatestToast())

        ChatTestSupport.pressMic(chat)
        val pressed = System.currentTimeMillis()
        AppRun.idleUntil { System.currentTimeMillis() - pressed >= 1100 }
        // Slid above the icon: cancelled on release.
        ChatTestSupport.touch(chat, MotionEvent.ACTION_MOVE, x, y - 200f)
        ChatTestSupport.touch(chat, MotionEvent.ACTION_UP, x, y - 200f)

        // Still slid up when the 20 s cap ends it, or taken away by the system: cancelled too.
        for (end in listOf(MotionEvent.ACTION_MOVE, MotionEvent.ACTION_CANCEL)) {
            ChatTestSupport.pressMic(chat)
            File(chat.recordFilePath).writeBytes(ByteArray(3000))
            ChatTestSupport.touch(chat, end, x, y - 200f)
            // idleFor moves the main looper's clock forward 21 seconds, past the 20 s cap, so the
            // timed end fires without real waiting.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        }

        assertTrue(chat.chatAdapter.data.isEmpty())
        assertTrue(ChatCalls.of(run.server).pending(friend.id.toLong()).isEmpty())
    }
}
