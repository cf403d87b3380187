/*
 * Stores a system message, then posts 19 on bus channel "3". When voice is not enabled it also
 * shows notification 2002, which opens the voice chat intent, and posts 18 on channel "17". The
 * insert finishes before any event is posted.
 */
package app.coroutine2

import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.SystemMessage
import java.lang.ref.WeakReference
import app.account.AppServices
import app.res.StringIds
import app.ui3.ResourceUtils

internal class SystemMessageJob(
    private val contextRef: WeakReference<Context>?,
    private val systemMessage: SystemMessage,
    private val chatHolder: MessageNotifier,
    private val messageText: String
) {

    suspend fun run() {
        LiteDB.db.friendsListDao()
            .insertSystemMessage(systemMessage)

        LiveEventBus.get<Any>("3").post(19)

        if (!AppServices.chatService.isVoiceEnabled()) {
            // The context is held weakly and may already be collected. In that case the
            // notification is skipped, but the "17" event is still posted.
            val ctx = contextRef?.get()
            if (ctx != null) {
                chatHolder.showNotification(
                    2002,
                    ResourceUtils.getString2(StringIds.New_message),
                    messageText,
                    "",
                    AppServices.chatService.getVoiceChatIntent(ctx)
                )
            }

            LiveEventBus.get<Any>("17")
                .post(18)
        }
    }
}
