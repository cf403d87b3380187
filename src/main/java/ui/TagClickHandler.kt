/*
 * Notification.Builder.setChannelId exists only from API 26, hence the annotation; callers must
 * check the SDK level first.
 */
package ui

import android.app.Notification
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * Notification set-up the room service runs on API 26+: the room notification goes to the
 * "yallalite_room" channel that NotificationHelper.createNotificationChannels makes.
 */
object TagClickHandler {
    @RequiresApi(Build.VERSION_CODES.O)
    fun setupNotificationChannel(builder: Notification.Builder) {
        // The id must match a channel that was created earlier, because from API 26 a notification
        // posted to a channel that does not exist is not shown.
        builder.setChannelId("yallalite_room")
    }
}
