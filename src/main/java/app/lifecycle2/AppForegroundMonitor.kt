/*
 * One lazily created instance owns the observer. init may be called from any thread, and any
 * number of times.
 */
package app.lifecycle2

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.common.support.applifecycle.AppLifecycleObserver

/**
 * Follows the app's process lifecycle (foreground, background ...) and tells the observers
 * registered on [observer]. init registers once, on the main thread as the lifecycle requires.
 */
class AppForegroundMonitor private constructor() {

    val observer = AppLifecycleObserver()

    private var registered = false

    fun init() {
        // Posting to the main looper runs both the flag check and addObserver on one thread.
        // Repeated init calls therefore add the observer only once.
        Handler(Looper.getMainLooper()).post {
            if (!registered) {
                registered = true
                ProcessLifecycleOwner.get().lifecycle.addObserver(observer)
            }
        }
    }

    companion object {
        @JvmStatic
        val instance: AppForegroundMonitor by lazy { AppForegroundMonitor() }
    }
}
