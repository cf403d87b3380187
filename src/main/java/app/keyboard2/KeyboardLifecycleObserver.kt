/*
 * Once added to an activity's lifecycle, an implementation gets onDestory at ON_DESTROY and
 * onPause at ON_PAUSE through the annotated methods.
 */
package app.keyboard2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

/**
 * Lifecycle callbacks the keyboard helper needs from its activity.
 */
interface KeyboardLifecycleObserver : LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestory()

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause()
}
