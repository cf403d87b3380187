/*
 * Sends texts through ChatMessageSender as the chat input panel does, then checks the stub
 * server's queue for the friend. A valid text must return resultType 0 with a positive time. It
 * must also queue one message with head 2103 whose body parses as Message2103 with the same
 * content. An empty text must return resultType 1 and leave the queue at one message.
 */
package app.friends

import stubserver.AppRun

import android.os.Looper
import app.chat.ChatTestSupport
import com.norrira.lite.app_base.model.ChatTextMsgModel
import com.norrira.lite.protobuf.main.MessageIM
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ChatCalls
import stubserver.StubServer

/** A text as the chat input panel sends it (POST /Say): queued for the friend; an empty one refused. */
@RunWith(RobolectricTestRunner::class)
class ChatMessageSenderTest {

    private lateinit var server: StubServer

    @After
    fun stop() { if (::server.isInitialized) ChatTestSupport.stop(server) }

    /**
     * Builds the text model and sends it, then polls the returned holder up to 100 times, 50 ms
     * apart, idling the main looper on each pass because the result arrives asynchronously. It
     * returns the value, and the !! fails if none arrived.
     */
    private fun send(to: Long, text: String, mid: String) = ChatMessageSender.sendTextMessage(
        ChatTextMsgModel().apply { toId = to; msg = text; msgId = mid }).also { result ->
        for (i in 0 until 100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (result.value != null) break
            Thread.sleep(50)
        }
    }.value!!

    @Test
    fun aTextReachesTheFriendsQueueAndAnEmptyOneIsRefused() {
        server = ChatTestSupport.start()
        AppRun.logIn(server, "201001230004")
        val friend = server.registerUser("201001230005", "secret2")
        val friendId = friend.id.toLong()

        val sent = send(friendId, "hello there", "mid-1")
        assertEquals(0, sent.resultType)
        assertTrue(sent.data!!.time > 0)
        // single() also proves that exactly one message was queued for the friend.
        val queued = ChatCalls.of(server).pending(friendId).single()
        assertEquals(2103, queued.head)
        assertEquals("hello there", MessageIM.Message2103.parseFrom(queued.body).content)

        assertEquals(1, send(friendId, "", "mid-2").resultType)
        // The queue still holds one message, so the empty text was never queued.
        assertEquals(1, ChatCalls.of(server).pending(friendId).size)
    }
}
