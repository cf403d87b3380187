/*
 * Builds and posts Android notifications on two channels, branching on SDK level so that older
 * devices skip channels and grouping. createNotificationChannels registers a group with a message
 * channel "1" and a quieter room channel "yallalite_room" on API 26+. It should run before either
 * channel is used, since posts to an unregistered channel are not shown. createNotificationBuilder
 * hands back a bare builder tied to the room channel, while showNotification fills a builder for
 * the message channel and passes it to a coroutine on the main scope.
 */
package app.base.util

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import app.common.util.AppState
import app.res.DrawableResIds
import java.util.regex.Pattern
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope

object NotificationHelper {

    fun createNotificationBuilder() : Notification.Builder {
        val context = AppState.appContext.applicationContext
        // This channel id must match the one registered in createNotificationChannels.
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(context, "yallalite_room")
        } else {
            Notification.Builder(context)
        }
        // Grouping under "NorriraLite" is applied only on API 24 and up.
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setGroupSummary(false).setGroup("NorriraLite")
        }
        return builder
    }

    fun createNotificationChannels(context : Context) {
        val notificationManager = 
            context.getSystemService("notification") as NotificationManager
        // Below API 26 the method does nothing, since channels do not exist there.
        if (Build.VERSION.SDK_INT >= 26) {
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup("NorriraLite", "Notifications")
            )
            // Importance 3 is IMPORTANCE_DEFAULT, and the 2 used below is IMPORTANCE_LOW, so room
            // notifications make no sound.
            val msgChannel = NotificationChannel("1", "message", 3)
            msgChannel.enableLights(true)
            msgChannel.setLightColor(Color.GREEN)
            msgChannel.setShowBadge(true)
            notificationManager.createNotificationChannel(msgChannel)
            
            val roomChannel = NotificationChannel("yallalite_room", "room", 2)
            roomChannel.enableLights(false)
            roomChannel.setShowBadge(true)
            roomChannel.enableVibration(false)
            // Vibration and sound are cleared explicitly so the room channel stays silent.
            roomChannel.setVibrationPattern(null)
            roomChannel.setSound(null, null)
            notificationManager.createNotificationChannel(roomChannel)
        }
    }

    fun showNotification(
        notificationId: Int,
        title: String,
        msg: String,
        ticker: String,
        clickIntent: Intent
    ) {
        val context = AppState.appContext.applicationContext
        // FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT on API 23+, otherwise FLAG_UPDATE_CURRENT
        val flags = if (Build.VERSION.SDK_INT >= 23) {
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            PendingIntent.FLAG_UPDATE_CURRENT
        }
        // Every call shares request code 0, so with FLAG_UPDATE_CURRENT a later intent's extras
        // overwrite those of the earlier pending one.
        val pendingIntent = PendingIntent.getActivity(context, 0, clickIntent, flags)
        val builder = if (Build.VERSION.SDK_INT >= 26) {
            Notification.Builder(context, "1")
        } else {
            Notification.Builder(context)
        }
        
        if (Build.VERSION.SDK_INT >= 24) {
            builder.setGroupSummary(false).setGroup("NorriraLite")
        }
        
        // Replace face codes in the message text with a placeholder
        val pattern = Pattern.compile("/\\[MRF_[0-9]{6}")
        // Each "/[MRF_" followed by exactly six digits becomes the placeholder; for example,
        // "a/[MRF_000123b" turns into "a[face]b", while shorter digit runs are left as they are.
        val processedMsg = pattern.matcher(msg).replaceAll("[face]")
        
        // Defaults 2 is DEFAULT_VIBRATE and priority 1 is PRIORITY_HIGH; auto-cancel dismisses the
        // notification when it is tapped.
        builder.setContentTitle(title)
            .setContentText(processedMsg)
            .setTicker(ticker)
            .setDefaults(2)
            .setSmallIcon(DrawableResIds.icon_notification_small)
            .setLargeIcon(BitmapFactory.decodeResource(
                context.getResources(), DrawableResIds.yl_ic_launcher))
            .setAutoCancel(true)
            .setOngoing(false)
            .setPriority(1)
            .setContentIntent(pendingIntent)
        
        val notification = builder
        
        // The block runs in a new coroutine on the main dispatcher, so this method returns before
        // it executes.
        MainScope().launch(block = NotificationPoster(notificationId, notification))
    }
}
