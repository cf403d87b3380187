/*
 * Gives activity lifecycle listeners empty, final versions of five callbacks, so a subclass writes
 * only the two it still must supply: onActivityCreated and onActivityResumed.
 */
package app.lifecycle4

import android.app.Activity
import android.app.Application
import android.os.Bundle

abstract class ActivityLifecycleAdapter : Application.ActivityLifecycleCallbacks {

    final override fun onActivityPaused(act: Activity) {
    }

    final override fun onActivityStarted(act: Activity) {

    }

    final override fun onActivityDestroyed(act: Activity) {

    }

    final override fun onActivitySaveInstanceState(act: Activity, bundle: Bundle) {

    }

    final override fun onActivityStopped(act: Activity) {

    }
}
