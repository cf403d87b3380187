/*
 * An observer whose single method is called when an observed Lifecycle reaches ON_DESTROY, once it
 * has been added to that Lifecycle.
 */
package app.ui;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public interface LifecycleDestroyObserver extends LifecycleObserver {
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onDestory();
}
