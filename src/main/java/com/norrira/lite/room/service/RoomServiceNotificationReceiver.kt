/*
 * Receives a broadcast and returns the user to the app. When AppState reports no current activity,
 * it routes to the main screen. Otherwise it moves the first running task whose top activity
 * belongs to this package to the front.
 */
package com.norrira.lite.room.service

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.common.util.AppState
import com.alibaba.android.arouter.launcher.ARouter as RouteNavigator

class RoomServiceNotificationReceiver : BroadcastReceiver() {
    // With no live activity the main screen is opened, otherwise this app's task is brought to the front
    @SuppressLint("NewApi")
    override fun onReceive(context: Context?, intent: Intent?) {
        if (AppState.getCurrentActivity() == null) {
            RouteNavigator.getInstance().build("/main/main_act").navigation(context)
        } else {
            val am = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?
            val tasks: List<ActivityManager.RunningTaskInfo>? = am?.getRunningTasks(100)
            tasks?.let {
                for (task: ActivityManager.RunningTaskInfo in tasks) {
                    if (task.topActivity!!.packageName == context?.packageName) {
                        am?.moveTaskToFront(task.id, 0)
                        // Stopping at the first match brings exactly one task forward.
                        break
                    }
                }
            }
        }
    }
}
