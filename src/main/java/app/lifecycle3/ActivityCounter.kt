/*
 * Tracks whether the app has any started activity through lifecycle callbacks registered on the
 * Application passed in. Each start increments startedCount and each stop decrements it; when the
 * count drops to zero, inBackground becomes true, and the next start clears it again.
 */
package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

class ActivityCounter(context: Context) {
    private var startedCount = 0
    private var inBackground = false

    /**
     * The context must be the Application itself; any other Context fails this cast at
     * construction.
     */
    init {
        (context as Application).registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityStarted(activity: Activity) {
                startedCount++
                if (inBackground) {
                    inBackground = false
                }
            }

            override fun onActivityStopped(activity: Activity) {
                startedCount--
                if (startedCount == 0) {
                    inBackground = true
                }
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
