/*
 * Turns lifecycle events into the matching onAct callbacks of an ILifeCycleObserver, following the
 * androidx GeneratedAdapter contract. The lifecycle runtime calls callMethods for each event, and
 * each of the six standard events selects exactly one observer method. An optional logger can
 * block a method by declining its name.
 */
package com.norrira.lite.room.ui.room;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class ILifeCycleObserver_LifecycleAdapter implements GeneratedAdapter {

    /**
     * Is set only in the constructor. Each callback below goes to this one observer.
     */
    public final ILifeCycleObserver observer;

    public ILifeCycleObserver_LifecycleAdapter(ILifeCycleObserver receiver) {
        this.observer = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean z, MethodCallsLogger logger) {
        boolean z2 = logger != null;
        // When the third argument is true, nothing runs, because no callback here is registered
        // for that any-event pass.
        if (!z) {
            if (event == Lifecycle.Event.ON_CREATE) {
                // If a logger is present, the method runs only after the logger approves its name,
                // which keeps one callback from repeating. Without a logger, every matching event
                // calls it.
                if (!z2 || logger.approveCall("onActCreate", 1)) {
                    this.observer.onActCreate();
                }
            } else if (event == Lifecycle.Event.ON_START) {
                if (!z2 || logger.approveCall("onActStart", 1)) {
                    this.observer.onActStart();
                }
            } else if (event == Lifecycle.Event.ON_RESUME) {
                if (!z2 || logger.approveCall("onActResume", 1)) {
                    this.observer.onActResume();
                }
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (!z2 || logger.approveCall("onActPause", 1)) {
                    this.observer.onActPause();
                }
            } else if (event == Lifecycle.Event.ON_STOP) {
                if (!z2 || logger.approveCall("onActStop", 1)) {
                    this.observer.onActStop();
                }
            } else if (event == Lifecycle.Event.ON_DESTROY) {
                if (!z2 || logger.approveCall("onActDestroy", 1)) {
                    this.observer.onActDestroy();
                }
            }
        }
    }
}
