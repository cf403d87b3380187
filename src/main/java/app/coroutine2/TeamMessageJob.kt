/*
 * Inserts a team into the room join history and posts 8 on bus channel "3". When chat is not
 * enabled it also shows notification 2005, which opens the group chat intent, and posts 18 on
 * channel "17".
 */
package app.coroutine2

import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.app_base.storage.db.entities.NorriraTeam
import app.account.AppServices
import app.ui3.ResourceUtils
import app.res.StringIds

internal class TeamMessageJob(
    private val chatHolder: MessageNotifier,
    private val team: NorriraTeam,
    private val messageText: String
) {

    suspend fun run() {
        LiteDB.db.roomJoinHistoryDao()
            .insert(team)

        LiveEventBus.get<Any>("3").post(8)

        if (!AppServices.chatService.isChatEnabled()) {
            // The context comes from the notifier's own weak reference, not from a constructor
            // argument. If it is gone, only the notification is skipped.
            val ctx = chatHolder.contextRef?.get()
            if (ctx != null) {
                chatHolder.showNotification(
                    2005,
                    ResourceUtils.getString2(StringIds.chat_norrira_team),
                    messageText,
                    "",
                    AppServices.chatService.getGroupChatIntent(ctx)
                )
            }

            LiveEventBus.get<Any>("17")
                .post(18)
        }
    }
}
