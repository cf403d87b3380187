/*
 * Follows a voice clip end to end: recorded on the sender's chat, uploaded to the server's file
 * store and sent as a 2109. The friend, logged in on the same device, then receives it, downloads
 * it, marks it read and plays it. setUp points the main link at the server's mainLink address
 * through a system property, and tearDown clears that property. A text is queued before the voice
 * so that the friend's pull handles two messages in one batch, which the unread count and the
 * conversation type rely on. On the friend's side, a MainService is built by hand and bound
 * through the shadow application before MainActivity starts.
 */
package com.norrira.lite.chat.ui.act

import android.content.ComponentName
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import app.account.AppServices
import app.chat.ChatTestSupport
import app.common.util.AppState
import com.norrira.lite.R
import com.norrira.lite.account.export.AccountModule
import com.norrira.lite.app_base.service.main.MainService
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.main.view.act.MainActivity
import com.norrira.lite.protobuf.main.MessageIM
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import stubserver.AppRun
import stubserver.ChatCalls
import stubserver.StubServer
import java.io.File

/**
 * A voice held on the chat's record panel: recorded (ApiVersion on the shadow MediaRecorder),
 * uploaded with the voice token (Qiniu stand-in into the server's storage), sent with /SendVoice;
 * the friend pulls the 2109, taps it, and the clip is downloaded, marked read and played.
 */
@RunWith(RobolectricTestRunner::class)
class ChatVoiceMessageTest {

    private val run = AppRun()

    @Before
    fun setUp() {
        run.prepare()
        System.setProperty("norrira.mainlink", ChatCalls.of(run.server).mainLink().address())
    }

    @After
    fun tearDown() {
        System.clearProperty("norrira.mainlink")
        run.stop()
    }

    @Test
    fun aHeldVoiceIsUploadedSentAndPlayedByTheFriend() {
        AppRun.startApp()
        // Drops the activities queued by the app's start so they are not read as ones started by
        // later steps.
        shadowOf(run.app).clearNextStartedActivities()
        val me = AppRun.logIn(run.server, "201001230091")
        val friend = run.server.registerUser("201001230092", "secret1")
        ChatCalls.of(run.server).befriend(me.id.toLong(), friend.id.toLong())
        // A text before the voice: both reach the friend in one /Receive batch.
        ChatCalls.of(run.server).say(me, friend.id.toLong(), "listen", "t1")
        val chat = ChatTestSupport.openChat(friend)
        ChatTestSupport.openRecordPanel(chat)

        val (x, y) = ChatTestSupport.pressMic(chat)
        // The shadow MediaRecorder writes no audio: the clip the microphone would have recorded.
        val clip = ByteArray(3000) { (it % 251).toByte() }
        File(chat.recordFilePath).writeBytes(clip)
        val pressed = System.currentTimeMillis()
        // The press is held at least 1100 ms so the clip passes the one-second minimum that
        // ChatVoiceRefusedTest shows is refused below; the duration then reads 1.
        AppRun.idleUntil { System.currentTimeMillis() - pressed >= 1100 }
        ChatTestSupport.touch(chat, MotionEvent.ACTION_UP, x, y)

        // Two entries are expected: the earlier text t1 and then the voice, which is why last() is
        // the voice.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).size == 2 })
        val queued = ChatCalls.of(run.server).pending(friend.id.toLong()).last()
        assertEquals(2109, queued.head)
        val voice = MessageIM.Message2109.parseFrom(queued.body)
        assertEquals(1, voice.duration)
        // The bytes the server stored under the message's url must equal the clip written to
        // recordFilePath.
        assertArrayEquals(clip, ChatCalls.of(run.server).file(voice.url))
        assertTrue(AppRun.idleUntil { chat.chatAdapter.data.last().msgStatus == 1 })

        // The friend logs in on this device; the main link tells MainService to pull the 2109.
        val login = runBlocking {
            AccountModule.instance.loginByAccount("201001230092", StubServer.md5("secret1"), AppState.tag,
                AppState.appContext.packageName, "", "2", "1")
        }
        // Saving the friend's login makes this device act as the friend from here on.
        AppServices.accountService.saveLogin(login)
        shadowOf(Looper.getMainLooper()).idle()
        val service = Robolectric.buildService(MainService::class.java).create().get()
        // Registering the service's binder under its component name makes the app's bindService
        // for MainService reach this hand-built instance.
        shadowOf(run.app).setComponentNameAndServiceForBindService(
            ComponentName(run.app, MainService::class.java), service.onBind(null))
        run.startReaches(MainActivity::class.java, "main-for-voice")
        // An empty queue shows the friend's client pulled both messages.
        assertTrue(AppRun.idleUntil { ChatCalls.of(run.server).pending(friend.id.toLong()).isEmpty() })
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.errorCodeDao().getRecentMessages(me.id.toLong(), friend.id, 20) }!!.size == 2
        })
        // The conversation row keeps the batch's newest message, the voice, and counts both unread.
        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.countryInfoDao().getConversation(me.id.toLong(), friend.id.toLong()) }?.unreadNum == 2
        })
        // Type 2109 shows that the conversation row took the voice, the newer of the two.
        assertEquals(2109, runBlocking { LiteDB.db.countryInfoDao().getConversation(me.id.toLong(), friend.id.toLong()) }!!.type)

        // Every MediaPlayer data source reports a 1000 ms clip with no preparation delay, so
        // playback can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(1000, 0) }
        val friendChat = ChatTestSupport.openChat(me)
        // Position 1 is the voice, after the earlier text at position 0.
        val row = friendChat.mBinding.chatList.findViewHolderForAdapterPosition(1)!!
        row.itemView.findViewById<View>(R.id.ll_private_chat_item_bg_voice).performClick()

        assertTrue(AppRun.idleUntil {
            runBlocking { LiteDB.db.errorCodeDao().getRecentMessages(me.id.toLong(), friend.id, 20) }!!.single { it.type == 2109 }.isRead == 1
        })
        // filename is set only once the clip has been downloaded; its bytes must then match what
        // the sender recorded.
        assertTrue(AppRun.idleUntil { friendChat.chatAdapter.data.last().filename != null })
        assertArrayEquals(clip, File(friendChat.chatAdapter.data.last().filename!!).readBytes())
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(friendChat.voicePlayer.mediaPlayer).state)
    }
}
