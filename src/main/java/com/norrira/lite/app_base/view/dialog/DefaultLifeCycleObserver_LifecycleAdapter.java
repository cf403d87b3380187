/*
 * Forwards lifecycle events to the same-named no-argument callbacks of a DefaultLifeCycleObserver
 * through the androidx GeneratedAdapter contract. The lifecycle runtime calls callMethods once per
 * event, and the adapter picks one observer method from the event. If a logger is given, the
 * adapter asks it to approve the method name first.
 */
package com.norrira.lite.app_base.view.dialog;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class DefaultLifeCycleObserver_LifecycleAdapter implements GeneratedAdapter {

    /**
     * Receives every forwarded callback. It is set once in the constructor and never replaced.
     */
    public final DefaultLifeCycleObserver observer;

    public DefaultLifeCycleObserver_LifecycleAdapter(DefaultLifeCycleObserver receiver) {
        this.observer = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger logger) {
        boolean z2 = logger != null;
        // A true third argument marks the pass for handlers of any event, and this adapter maps
        // none, so that pass calls nothing.
        if (!z) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // With a logger, the method runs only when the logger approves its name. With no
                // logger, each matching event calls it directly.
                if (!z2 || logger.approveCall("onCreate", 1)) {
                    this.observer.onCreate();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!z2 || logger.approveCall("onStart", 1)) {
                    this.observer.onStart();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!z2 || logger.approveCall("onResume", 1)) {
                    this.observer.onResume();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!z2 || logger.approveCall("onPause", 1)) {
                    this.observer.onPause();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!z2 || logger.approveCall("onStop", 1)) {
                    this.observer.onStop();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!z2 || logger.approveCall("onDestroy", 1)) {
                    this.observer.onDestroy();
                }
            }
        }
    }
}
