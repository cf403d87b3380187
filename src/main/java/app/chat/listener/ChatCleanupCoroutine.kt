package app.chat.listener

import android.app.NotificationManager
import android.content.Context
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrira.lite.app_base.storage.db.LiteDB
import com.norrira.lite.chat.ui.act.ChatActivity
import app.common.util.AppState
import app.ui3.SpanTextUtils
import util.event.FriendEventData

/**
 * The unread count is cleared before the refresh events are posted, so listeners run after the
 * write. Notification 2000 is then cancelled.
 */
suspend fun ChatActivity.cleanupChat() {
    // 标记为已读
    LiteDB.db.countryInfoDao().clearUnreadCount(userInfo.uid, SpanTextUtils.toLongOrDefault(self))

    // 发送刷新事件
    LiveEventBus.get<Any>("2").post(FriendEventData(13, null))
    LiveEventBus.get<Any>("17").post(18)
    // 清理消息通知
    (AppState.appContext.applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).cancel(2000)
}
