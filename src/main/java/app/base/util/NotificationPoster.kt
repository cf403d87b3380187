/*
 * Posts a prepared notification from a coroutine block. The notification is built only when the
 * block runs, and a later post with the same id replaces the earlier one.
 */
package app.base.util

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import app.common.util.AppState
import kotlinx.coroutines.CoroutineScope

/**
 * Posts the notification built by NotificationHelper.showNotification under its id.
 */
class NotificationPoster(
    private val notificationId: Int,
    private val builder: Notification.Builder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The manager comes from the app-wide context in AppState, so the block needs no Context
        // of its own.
        val manager = AppState.appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        manager.notify(notificationId, builder.build())
    }
}
