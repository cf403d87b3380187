/*
 * Records each resumed activity in AppState through a weak reference, and moves the shared
 * connection state to 3 unless it already holds 3 or 4.
 */
package app.common.util

import android.app.Activity
import app.ui2.EmptyActivityCallbacks
import java.lang.ref.WeakReference

class ActivityLifecycleTracker : EmptyActivityCallbacks() {

    override fun onActivityResumed(act: Activity) {
        val context = AppState.appContext

        AppState.currentActivityRef = WeakReference(act)
        val connectionState = AppState.connectionState
        // Any other value, including an unset null, is replaced by 3.
        if (connectionState.value != 3 && connectionState.value != 4) {
            connectionState.value = 3
        }
    }
}
