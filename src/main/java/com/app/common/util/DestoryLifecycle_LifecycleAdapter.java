/*
 * Relays lifecycle events to the wrapped LifecycleDestroyObserver and calls its onDestory method
 * when an ON_DESTROY event arrives.
 */
package com.app.common.util;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

import app.ui.LifecycleDestroyObserver;

public class DestoryLifecycle_LifecycleAdapter implements GeneratedAdapter {
    
    public final LifecycleDestroyObserver target;

    public DestoryLifecycle_LifecycleAdapter(LifecycleDestroyObserver lifecycleDestroyObserver) {
        this.target = lifecycleDestroyObserver;
    }

    @Override
    public final void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean anyEvent, 
            MethodCallsLogger methodCallsLogger) {
        boolean hasLogger = methodCallsLogger != null;
        // Calls made for the any-event pass are ignored, so only the event-specific pass can reach
        // the observer.
        if (!anyEvent) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Without a logger the call always goes ahead; with one, the call runs only if
                // approveCall returns true for this method name.
                if (!hasLogger || methodCallsLogger.approveCall("onDestory", 1)) {
                    this.target.onDestory();
                }
            }
        }
    }
}
