// Stand-in for the Facebook Android SDK (no registry serves it here): only the members the app calls.
package com.facebook.internal;

/** The SDK's feature switches; the app only implements the check's callback. */
public final class FeatureManager {
    private FeatureManager() {}

    public interface Callback {
        void onCompleted(boolean enabled);
    }
}
