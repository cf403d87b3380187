/*
 * Ties a SavedStateRegistry's permission to save state to the lifecycle: saving is allowed from
 * ON_START and turned off at ON_STOP, and every other event leaves it unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.savedstate.SavedStateRegistry

class StartStopObserver(@JvmField val isStarted: SavedStateRegistry) :
    LifecycleEventObserver {

    override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_START) {
            isStarted.isAllowingSavingState = true
        } else if (event == Lifecycle.Event.ON_STOP) {
            isStarted.isAllowingSavingState = false
        }
    }
}
