/*
 * Gives every activity lifecycle callback except onActivityResumed an empty final body. Subclasses
 * therefore implement only onActivityResumed and cannot override the other callbacks.
 */
package app.ui2

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class EmptyActivityCallbacks : Application.ActivityLifecycleCallbacks {
    final override fun onActivityCreated(act: Activity, savedInstanceState: Bundle?) {
    }

    final override fun onActivityStarted(act: Activity) {
    }

    final override fun onActivityPaused(act: Activity) {
    }

    final override fun onActivityStopped(act: Activity) {
    }

    final override fun onActivitySaveInstanceState(act: Activity, outState: Bundle) {
    }

    final override fun onActivityDestroyed(act: Activity) {
    }
}
